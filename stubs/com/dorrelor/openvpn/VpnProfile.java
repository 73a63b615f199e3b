// Stand-in for the OpenVPN engine's profile class, not the real OpenVPN engine: only the fields
// the app and the stand-in ConfigParser use.
package com.dorrelor.openvpn;

import com.dorrelor.openvpn.core.Connection;

public class VpnProfile {
    public Connection[] mConnections = new Connection[0];
    public String mName = "";
    public String mUsername;
    public String mPassword;
    public boolean mCheckRemoteCN;
    /** 0 = certificates only, 5 = user/password plus certificates. */
    public int mAuthenticationType;

    // Inline blocks of the config text, kept as read (null when absent).
    public String mCaText;
    public String mCertText;
    public String mKeyText;
    public String mTlsAuthText;
}
