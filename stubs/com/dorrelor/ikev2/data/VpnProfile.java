// Stand-in for the IKEv2 engine's profile, not the real IKEv2 engine: plain fields with setters
// and getters.
package com.dorrelor.ikev2.data;

public class VpnProfile {
    private int id;
    private int flags;
    private VpnType vpnType = VpnType.IKEV2_EAP;
    private String username;
    private String password;
    private String remoteId;
    private String name;
    private String server;
    private int port = 500;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    public int getFlags() { return flags; }
    public void setFlags(int flags) { this.flags = flags; }

    public VpnType getVpnType() { return vpnType; }
    public void setVpnType(VpnType vpnType) { this.vpnType = vpnType; }

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }

    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }

    public String getRemoteId() { return remoteId; }
    public void setRemoteId(String remoteId) { this.remoteId = remoteId; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getServer() { return server; }
    public void setServer(String server) { this.server = server; }

    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
}
