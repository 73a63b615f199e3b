// Stand-in for the OpenVPN engine's launcher, not the real OpenVPN engine: no tunnel is built.
// start() runs a plain handshake on a background thread: each connection of the profile in order
// (TCP connect, or for UDP one datagram and its reply) within its timeout. The first that answers
// is kept: every second a small keepalive goes over it and the bytes that crossed are reported.
// Levels: START, then SERVER_REPLIED and CONNECTED; or, when every connection fails,
// AUTH_FAILED (the level the app's adapter maps to CONNECT_FAIL) then NOTCONNECTED.
package com.dorrelor.openvpn.core;

import android.content.Context;

import com.dorrelor.openvpn.VpnProfile;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

public class VpnLauncher {

    private static Tunnel current;

    public static void start(VpnProfile profile, Context context) {
        Tunnel tunnel = new Tunnel(profile);
        Tunnel old;
        synchronized (VpnLauncher.class) {
            old = current;
            current = tunnel;
        }
        if (old != null && old.close()) {
            VpnStatus.updateState("NOPROCESS", "replaced by a new connect", ConnectionStatus.LEVEL_NOTCONNECTED);
        }
        tunnel.start();
    }

    /** Called by OpenVPNService's binder (stopVpn): closes the tunnel, reports NOTCONNECTED. */
    static void stop() {
        Tunnel tunnel;
        synchronized (VpnLauncher.class) {
            tunnel = current;
            current = null;
        }
        if (tunnel != null) tunnel.close();
        VpnStatus.updateState("NOPROCESS", "stopped", ConnectionStatus.LEVEL_NOTCONNECTED);
    }

    private static class Tunnel implements Runnable {
        private static final byte[] HELLO = "openvpn-standin hello".getBytes(StandardCharsets.US_ASCII);
        private static final byte[] KEEPALIVE = "keepalive".getBytes(StandardCharsets.US_ASCII);

        private final VpnProfile profile;
        private Thread thread;
        private boolean stopped;
        private Closeable socket;

        // the open connection (one of the two is set)
        private Socket tcp;
        private DatagramSocket udp;
        private int timeoutMs;
        private long totalIn;
        private long totalOut;

        Tunnel(VpnProfile profile) {
            this.profile = profile;
        }

        void start() {
            thread = new Thread(this, "openvpn-standin");
            thread.setDaemon(true);
            thread.start();
        }

        /** Stops the tunnel; nothing is reported by it afterwards. Returns true if it was live. */
        boolean close() {
            synchronized (this) {
                if (stopped) return false;
                stopped = true;
                closeQuietly(socket);
            }
            if (thread != null) thread.interrupt();
            return true;
        }

        /** Reports unless stopped; holding the lock keeps reports ordered with close(). */
        private synchronized boolean report(String state, String msg, ConnectionStatus level) {
            if (stopped) return false;
            VpnStatus.updateState(state, msg, level);
            return true;
        }

        private synchronized void register(Closeable s) throws IOException {
            if (stopped) {
                closeQuietly(s);
                throw new IOException("stopped");
            }
            socket = s;
        }

        @Override
        public void run() {
            if (!report("START", "connecting", ConnectionStatus.LEVEL_START)) return;
            Connection[] connections = profile.mConnections != null ? profile.mConnections : new Connection[0];
            for (Connection c : connections) {
                String where = c.mServerName + ":" + c.mServerPort + (c.mUseUdp ? "/udp" : "/tcp");
                try {
                    open(c);
                } catch (IOException | RuntimeException e) {
                    closeQuietly(socket);
                    tcp = null;
                    udp = null;
                    synchronized (this) {
                        if (stopped) return;
                    }
                    continue;
                }
                if (!report("CONNECTING", "server replied: " + where, ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED)
                        || !report("CONNECTED", "connected: " + where, ConnectionStatus.LEVEL_CONNECTED)) {
                    return;
                }
                keepAlive();
                return;
            }
            synchronized (this) {
                if (stopped) return;
                stopped = true;
                VpnStatus.updateState("AUTH_FAILED", "no server answered (" + connections.length + " tried)",
                        ConnectionStatus.LEVEL_AUTH_FAILED);
                VpnStatus.updateState("NOPROCESS", "not connected", ConnectionStatus.LEVEL_NOTCONNECTED);
            }
        }

        private void open(Connection c) throws IOException {
            timeoutMs = (c.mConnectTimeout > 0 ? c.mConnectTimeout : 5) * 1000;
            String port = c.mServerPort == null || c.mServerPort.trim().isEmpty() ? "1194" : c.mServerPort.trim();
            InetSocketAddress address = new InetSocketAddress(c.mServerName, Integer.parseInt(port));
            if (address.isUnresolved()) throw new IOException("unresolved " + c.mServerName);
            if (c.mUseUdp) {
                DatagramSocket s = new DatagramSocket();
                register(s);
                s.setSoTimeout(timeoutMs);
                s.connect(address);
                s.send(new DatagramPacket(HELLO, HELLO.length));
                byte[] buf = new byte[2048];
                DatagramPacket reply = new DatagramPacket(buf, buf.length);
                s.receive(reply);
                totalOut += HELLO.length;
                totalIn += reply.getLength();
                udp = s;
            } else {
                Socket s = new Socket();
                register(s);
                s.connect(address, timeoutMs);
                s.setSoTimeout(timeoutMs);
                tcp = s;
            }
        }

        private void keepAlive() {
            long lastIn = 0;
            long lastOut = 0;
            byte[] buf = new byte[2048];
            while (true) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
                try {
                    if (tcp != null) {
                        OutputStream out = tcp.getOutputStream();
                        out.write(KEEPALIVE);
                        out.flush();
                        totalOut += KEEPALIVE.length;
                        InputStream in = tcp.getInputStream();
                        int n = in.read(buf);
                        if (n < 0) throw new EOFException("server closed the connection");
                        totalIn += n;
                    } else {
                        udp.send(new DatagramPacket(KEEPALIVE, KEEPALIVE.length));
                        totalOut += KEEPALIVE.length;
                        DatagramPacket reply = new DatagramPacket(buf, buf.length);
                        udp.receive(reply);
                        totalIn += reply.getLength();
                    }
                } catch (SocketTimeoutException e) {
                    // no answer this round; what was sent is still counted
                } catch (IOException e) {
                    synchronized (this) {
                        if (stopped) return;
                        stopped = true;
                        closeQuietly(socket);
                        VpnStatus.updateState("NOPROCESS", "connection lost: " + e.getMessage(),
                                ConnectionStatus.LEVEL_NOTCONNECTED);
                    }
                    return;
                }
                synchronized (this) {
                    if (stopped) return;
                    VpnStatus.updateByteCount(totalIn, totalOut, totalIn - lastIn, totalOut - lastOut);
                }
                lastIn = totalIn;
                lastOut = totalOut;
            }
        }

        private static void closeQuietly(Closeable c) {
            if (c == null) return;
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
