/*
 * Stores two sets of package names, an allow set and a block set, in one private SharedPreferences
 * file reached through getPrefs. Both setters use apply(), so writes are queued and stored in the
 * background. Only the block-list methods catch Throwable: the getter then logs and returns null,
 * and the setter logs and drops the write.
 */
package com.dorrelor.vpncore;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrelor.vpncore.util.DebugLog;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public class AppFilter {
    public static final String PREFS_NAME = "app_filter";
    public static final String KEY_ALLOW_APPS = "allow_apps";
    public static final String KEY_BLACK_LIST = "app_black_list";

    public static Set<String> getAllowApps(Context context){
        // A missing key yields a new empty set, so callers never get null here.
        return getPrefs(context).getStringSet(KEY_ALLOW_APPS, new HashSet<String>());
    }

    public static Set<String> getBlackApps(Context context){
        try {
            return getPrefs(context).getStringSet(KEY_BLACK_LIST, new HashSet<String>());
        }catch(Throwable ex){
            DebugLog.log("getBlackApps : " + ex);
            // Callers must handle null on failure, unlike getAllowApps, which never catches
            // anything.
            return null;
        }
    }

    public static SharedPreferences getPrefs(Context context){
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setAllowApps(Set<String> value, Context context) {
        getPrefs(context).edit().putStringSet(KEY_ALLOW_APPS, value).apply();
    }

    public static void setBlackApps(@NonNull Context context, Set<String> pkgs) {
        try {
            SharedPreferences.Editor editor = getPrefs(context).edit();
            editor.putStringSet(KEY_BLACK_LIST, pkgs);
            editor.apply();
        }catch(Throwable ex){
            DebugLog.log("setBlackApps : " + ex);
        }
    }
}
