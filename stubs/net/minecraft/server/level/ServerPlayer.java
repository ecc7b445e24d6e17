// Stand-in for Minecraft's ServerPlayer: a player on the server, with the connection to its client.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.Connection;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_;

    public ServerPlayer(GameProfile profile, Connection connection) {
        super(profile);
        this.f_8906_ = new ServerGamePacketListenerImpl(connection);
    }

    public static class ServerGamePacketListenerImpl {
        public final Connection f_9742_;

        ServerGamePacketListenerImpl(Connection connection) {
            this.f_9742_ = connection;
        }
    }
}
