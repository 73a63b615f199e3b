// Stand-in for the OpenVPN engine's profile store, not the real OpenVPN engine: keeps the
// current profile in memory.
package com.dorrelor.openvpn.core;

import android.content.Context;

import com.dorrelor.openvpn.VpnProfile;

public class ProfileManager {
    private static ProfileManager instance;

    private volatile VpnProfile profile;

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) instance = new ProfileManager();
        return instance;
    }

    public VpnProfile getProfile() {
        return profile;
    }

    public void setProfile(VpnProfile profile) {
        this.profile = profile;
    }

    /** Nothing to prepare in the stand-in. */
    public void prepareContext(Context context) {
    }

    public void saveProfile(Context context, VpnProfile profile) {
        this.profile = profile;
    }
}
