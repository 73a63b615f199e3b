/*
 * Keeps a set of package names in the default shared preferences under one key and checks callers
 * against it. Reads load the stored set each time; add, remove and clear rewrite the whole set
 * through saveAllowedApps, which also bumps a counter stored beside it. findCallingApp ties a set
 * entry to the uid of the current binder caller.
 */
package app.vpn;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.dorrelor.openvpn.api.SecurityRemoteException;
import com.dorrelor.openvpn.core.Preferences;

import java.util.HashSet;
import java.util.Set;

public class AllowedAppsStore {
    public final String allowedAppsKey = "allowed_apps";
    public Context context;

    public AllowedAppsStore(Context context) {
        this.context = context;
    }

    public Set<String> getAllowedApps(){
        SharedPreferences pref = Preferences.getDefaultSharedPreferences(context);
        // A missing key yields a new empty set, so the first add on a fresh store starts from
        // empty.
        return pref.getStringSet(allowedAppsKey, new HashSet<String>());
    }

    public boolean isAllowed(String packagename){
        return this.getAllowedApps().contains(packagename);
    }

    public void add(String packagename) {
        Set<String> allowedapps = getAllowedApps();
        allowedapps.add(packagename);
        saveAllowedApps(allowedapps);
    }

    public void remove(String packagename) {
        Set<String> allowedapps = getAllowedApps();
        allowedapps.remove(packagename);

        saveAllowedApps(allowedapps);
    }

    public final void saveAllowedApps(Set<String> allowedapps) {
        SharedPreferences pref = Preferences.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putStringSet(allowedAppsKey, allowedapps);
        // Each save stores the previous counter plus one under "counter" in the same edit,
        // starting at 1 when none was stored; apply queues the write and returns before it reaches
        // storage.
        int counter = pref.getInt("counter",0);

        editor.putInt("counter",counter+1);
        editor.apply();
    }

    public void clear() {
        this.saveAllowedApps(new HashSet<>());
    }

    public boolean isCallerAllowed(Context context, String callerpackagename){
        boolean allowed = false;
        if(isAllowed(callerpackagename))
            allowed = true;

        return allowed;
    }

    public String findCallingApp(PackageManager apkm) throws SecurityRemoteException {


        // Matching uses Binder.getCallingUid, which gives the caller's uid only while an incoming
        // binder call is being handled. Entries whose package is no longer installed are dropped
        // from the store along the way, so the loop runs over a copy.
        for (String packagename : new HashSet<>(getAllowedApps()))
        {
            try {
                ApplicationInfo allowedApplication = apkm.getApplicationInfo(packagename, 0);

                if (Binder.getCallingUid() == allowedApplication.uid)
                    return packagename;
            } catch (PackageManager.NameNotFoundException e) {
                remove(packagename);
            }

        }

        // Reached when no remaining entry's uid matches the caller, including when the set is
        // empty.
        throw new SecurityException("Unauthorized OpenVPN API Caller");
    }
}
