// Stand-in for the IKEv2 engine's profile manager and CA store, not the real IKEv2 engine:
// profiles and CA certificates are kept in memory.
package com.dorrelor.ikev2;

import com.dorrelor.ikev2.data.VpnProfile;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public class VpnProfileManager {
    private static final VpnProfileManager instance = new VpnProfileManager();

    private final List<VpnProfile> profiles = new ArrayList<>();
    private final List<X509Certificate> caCertificates = new ArrayList<>();

    public static VpnProfileManager getInstance() {
        return instance;
    }

    public synchronized void clear() {
        profiles.clear();
    }

    public synchronized void setProfiles(List<VpnProfile> list) {
        profiles.clear();
        profiles.addAll(list);
    }

    /** Profiles with this name, in the order they were set. */
    public synchronized List<VpnProfile> getProfilesByName(String name) {
        List<VpnProfile> result = new ArrayList<>();
        for (VpnProfile p : profiles) {
            if (p.getName() != null && p.getName().equals(name)) result.add(p);
        }
        return result;
    }

    public synchronized void addCaCertificate(X509Certificate certificate) {
        if (!caCertificates.contains(certificate)) caCertificates.add(certificate);
    }

    public synchronized List<X509Certificate> getCaCertificates() {
        return new ArrayList<>(caCertificates);
    }
}
