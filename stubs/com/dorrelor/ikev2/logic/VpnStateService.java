// Stand-in for the IKEv2 engine's state service, not the real IKEv2 engine: no IKE exchange.
// startConnect tries each profile with the given name in order (one UDP datagram to
// server:port, reply within 5 s); the first that answers is CONNECTED, none gives UNREACHABLE.
// State changes and stateChanged() calls happen on the main thread. No byte counts.
package com.dorrelor.ikev2.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.dorrelor.ikev2.VpnProfileManager;
import com.dorrelor.ikev2.data.VpnProfile;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStateService extends Service {

    public enum State { DISABLED, CONNECTING, CONNECTED, DISCONNECTING }

    public enum ErrorState { NO_ERROR, AUTH_FAILED, PEER_AUTH_FAILED, LOOKUP_FAILED, UNREACHABLE, GENERIC_ERROR }

    public interface StateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    private static final int REPLY_TIMEOUT_MS = 5000;
    private static final byte[] HELLO = "ikev2-standin hello".getBytes(StandardCharsets.US_ASCII);

    private final IBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<StateListener> listeners = new CopyOnWriteArrayList<>();

    private volatile State state = State.DISABLED;
    private volatile ErrorState error = ErrorState.NO_ERROR;
    /** Raised by every connect and disconnect; a finished attempt only applies if still current. */
    private volatile int attempt;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        attempt++;
        super.onDestroy();
    }

    public void addListener(StateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    public State getCurrentState() {
        return state;
    }

    public ErrorState getError() {
        return error;
    }

    public void startConnect(Bundle options, boolean fromScratch) {
        final String name = options.getString("PROFILE_NAME");
        final String username = options.getString("username");
        onMain(() -> {
            final int id = ++attempt;
            set(State.CONNECTING, ErrorState.NO_ERROR);
            Thread t = new Thread(() -> {
                ErrorState result = tryProfiles(name, username);
                handler.post(() -> {
                    if (id != attempt) return;
                    if (result == ErrorState.NO_ERROR) {
                        set(State.CONNECTED, ErrorState.NO_ERROR);
                    } else {
                        set(State.DISABLED, result);
                    }
                });
            }, "ikev2-standin");
            t.setDaemon(true);
            t.start();
        });
    }

    public void disconnect() {
        onMain(() -> {
            attempt++;
            set(State.DISCONNECTING, ErrorState.NO_ERROR);
            handler.post(() -> set(State.DISABLED, ErrorState.NO_ERROR));
        });
    }

    private ErrorState tryProfiles(String name, String username) {
        List<VpnProfile> profiles = name == null
                ? java.util.Collections.emptyList()
                : VpnProfileManager.getInstance().getProfilesByName(name);
        if (profiles.isEmpty()) return ErrorState.GENERIC_ERROR;
        for (VpnProfile p : profiles) {
            String user = username != null ? username : p.getUsername();
            if (user == null || user.isEmpty()) return ErrorState.AUTH_FAILED;
            if (answers(p)) return ErrorState.NO_ERROR;
        }
        return ErrorState.UNREACHABLE;
    }

    private static boolean answers(VpnProfile p) {
        try (DatagramSocket s = new DatagramSocket()) {
            InetSocketAddress address = new InetSocketAddress(p.getServer(), p.getPort());
            if (address.isUnresolved()) return false;
            s.setSoTimeout(REPLY_TIMEOUT_MS);
            s.connect(address);
            s.send(new DatagramPacket(HELLO, HELLO.length));
            byte[] buf = new byte[2048];
            s.receive(new DatagramPacket(buf, buf.length));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Main thread only. */
    private void set(State newState, ErrorState newError) {
        state = newState;
        error = newError;
        for (StateListener l : listeners) l.stateChanged();
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else handler.post(r);
    }
}
