// Stand-in for the OpenVPN engine's connection entry, not the real OpenVPN engine.
package com.dorrelor.openvpn.core;

public class Connection {
    public String mServerName = "";
    /** Port as text, e.g. "1194". */
    public String mServerPort = "1194";
    public boolean mUseUdp = true;
    /** Connect timeout in seconds; 0 or less means the default of 5 s. */
    public int mConnectTimeout = 0;
}
