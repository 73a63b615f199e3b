// Stand-in for the OpenVPN engine's service, not the real OpenVPN engine: binding with action
// START_SERVICE gives the IOpenVpnService binder, whose stopVpn closes the stand-in tunnel.
package com.dorrelor.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class OpenVPNService extends Service {
    public static final String START_SERVICE = "com.dorrelor.openvpn.START_SERVICE";

    private final IOpenVpnService.Stub binder = new IOpenVpnService.Stub() {
        @Override
        public boolean stopVpn(boolean replaceConnection) {
            VpnLauncher.stop();
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && START_SERVICE.equals(intent.getAction())) {
            return binder;
        }
        return null;
    }
}
