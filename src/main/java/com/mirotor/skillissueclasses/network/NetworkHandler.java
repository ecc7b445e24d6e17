/*
 * Creates one channel for server-to-client soul sync messages and sends them to a single player.
 * init must run before sendSoulSync, since it registers the message type that sendSoulSync relies
 * on.
 */
package com.mirotor.skillissueclasses.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkHandler {
    private static final String PROTOCOL = "1";

    /**
     * Both sides must report the same protocol string, or the connection is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("skillissueclasses", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    private static int id = 0;

    /**
     * Hands out ids 0, 1, 2 in call order, so registration order decides each message's id.
     */
    private static int next() {
        return id++;
    }

    public static void init() {
        CHANNEL.registerMessage(
                next(),
                S2CSyncSoulData.class,
                S2CSyncSoulData::encode,
                S2CSyncSoulData::decode,
                S2CSyncSoulData::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
    }

    public static void sendSoulSync(ServerPlayer player, int level, int xp, int nextCost) {
        CHANNEL.sendTo(new S2CSyncSoulData(level, xp, nextCost),
                player.f_8906_.f_9742_,
                NetworkDirection.PLAY_TO_CLIENT);
    }
}
