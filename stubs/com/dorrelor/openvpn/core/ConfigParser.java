// Stand-in for the OpenVPN engine's config parser, not the real OpenVPN engine: reads only the
// directives the app's configs use (client, dev, proto, remote, auth-user-pass, connect-timeout,
// inline <ca>/<cert>/<key>/<tls-auth>); anything else is a ConfigParseError.
package com.dorrelor.openvpn.core;

import com.dorrelor.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigParser {

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    private static final String[] INLINE_TAGS = {"ca", "cert", "key", "tls-auth"};

    /** One remote line: host, port (null = default), proto (null = from `proto`). */
    private static class Remote {
        final String host;
        final String port;
        final Boolean udp;

        Remote(String host, String port, Boolean udp) {
            this.host = host;
            this.port = port;
            this.udp = udp;
        }
    }

    private final List<Remote> remotes = new ArrayList<>();
    private final Map<String, String> inline = new HashMap<>();
    private boolean defaultUdp = true;
    private boolean authUserPass;
    private int connectTimeout;

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader in = new BufferedReader(reader);
        String line;
        int lineNo = 0;
        while ((line = in.readLine()) != null) {
            lineNo++;
            String text = line.trim();
            if (text.isEmpty() || text.startsWith("#") || text.startsWith(";")) continue;

            if (text.startsWith("<") && text.endsWith(">") && !text.startsWith("</")) {
                String tag = text.substring(1, text.length() - 1);
                if (!isInlineTag(tag)) throw new ConfigParseError("line " + lineNo + ": unknown inline block " + text);
                StringBuilder body = new StringBuilder();
                boolean closed = false;
                while ((line = in.readLine()) != null) {
                    lineNo++;
                    if (line.trim().equals("</" + tag + ">")) {
                        closed = true;
                        break;
                    }
                    body.append(line).append('\n');
                }
                if (!closed) throw new ConfigParseError("unterminated inline block <" + tag + ">");
                inline.put(tag, body.toString());
                continue;
            }

            String[] args = text.split("\\s+");
            switch (args[0]) {
                case "client":
                case "dev":
                    break;
                case "proto":
                    need(args, 2, lineNo);
                    defaultUdp = parseUdp(args[1], lineNo);
                    break;
                case "remote":
                    need(args, 2, lineNo);
                    String port = args.length > 2 ? args[2] : null;
                    if (port != null) parsePort(port, lineNo);
                    Boolean udp = args.length > 3 ? parseUdp(args[3], lineNo) : null;
                    remotes.add(new Remote(args[1], port, udp));
                    break;
                case "auth-user-pass":
                    authUserPass = true;
                    break;
                case "connect-timeout":
                    need(args, 2, lineNo);
                    try {
                        connectTimeout = Integer.parseInt(args[1]);
                    } catch (NumberFormatException e) {
                        throw new ConfigParseError("line " + lineNo + ": bad connect-timeout " + args[1]);
                    }
                    break;
                default:
                    throw new ConfigParseError("line " + lineNo + ": unknown directive " + args[0]);
            }
        }
        if (remotes.isEmpty()) throw new ConfigParseError("no remote line");
    }

    public VpnProfile convertProfile() {
        VpnProfile profile = new VpnProfile();
        Connection[] connections = new Connection[remotes.size()];
        for (int i = 0; i < remotes.size(); i++) {
            Remote r = remotes.get(i);
            Connection c = new Connection();
            c.mServerName = r.host;
            c.mServerPort = r.port != null ? r.port : "1194";
            c.mUseUdp = r.udp != null ? r.udp : defaultUdp;
            c.mConnectTimeout = connectTimeout;
            connections[i] = c;
        }
        profile.mConnections = connections;
        profile.mName = remotes.isEmpty() ? "" : remotes.get(0).host;
        profile.mAuthenticationType = authUserPass ? 5 : 0;
        profile.mCaText = inline.get("ca");
        profile.mCertText = inline.get("cert");
        profile.mKeyText = inline.get("key");
        profile.mTlsAuthText = inline.get("tls-auth");
        return profile;
    }

    private static boolean isInlineTag(String tag) {
        for (String t : INLINE_TAGS) if (t.equals(tag)) return true;
        return false;
    }

    private static void need(String[] args, int count, int lineNo) throws ConfigParseError {
        if (args.length < count) throw new ConfigParseError("line " + lineNo + ": " + args[0] + " needs an argument");
    }

    private static boolean parseUdp(String proto, int lineNo) throws ConfigParseError {
        switch (proto) {
            case "udp":
                return true;
            case "tcp":
            case "tcp-client":
                return false;
            default:
                throw new ConfigParseError("line " + lineNo + ": unknown proto " + proto);
        }
    }

    private static void parsePort(String port, int lineNo) throws ConfigParseError {
        try {
            int p = Integer.parseInt(port);
            if (p < 1 || p > 65535) throw new NumberFormatException();
        } catch (NumberFormatException e) {
            throw new ConfigParseError("line " + lineNo + ": bad port " + port);
        }
    }
}
