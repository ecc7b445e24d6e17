// Stand-in for Minecraft's Connection: a server's link to one client, which is this game's own client or not.
package net.minecraft.network;

public class Connection {
    public final boolean local;

    public Connection(boolean local) {
        this.local = local;
    }
}
