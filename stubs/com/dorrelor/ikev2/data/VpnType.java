// Stand-in for the IKEv2 engine's VPN type enum, not the real IKEv2 engine.
package com.dorrelor.ikev2.data;

public enum VpnType {
    IKEV2_EAP,
    IKEV2_CERT
}
