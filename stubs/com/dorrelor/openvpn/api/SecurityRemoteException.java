// Stand-in for the OpenVPN engine's remote-API exception, not the real OpenVPN engine.
package com.dorrelor.openvpn.api;

public class SecurityRemoteException extends Exception {
    public SecurityRemoteException() {
    }

    public SecurityRemoteException(String message) {
        super(message);
    }
}
