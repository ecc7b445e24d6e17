/*
 * Carries soul level, experience and next-level cost from the server and copies them into
 * ClientSoulData on the client.
 */
package com.mirotor.skillissueclasses.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record S2CSyncSoulData(int level, int xp, int nextCost) {

    public static void encode(S2CSyncSoulData pkt, FriendlyByteBuf buf) {
        buf.m_130130_(pkt.level);
        buf.m_130130_(pkt.xp);
        buf.m_130130_(pkt.nextCost);
    }

    /**
     * Reads the fields in the same order encode writes them, because Java evaluates constructor
     * arguments left to right.
     */
    public static S2CSyncSoulData decode(FriendlyByteBuf buf) {
        return new S2CSyncSoulData(
                buf.m_130242_(),
                buf.m_130242_(),
                buf.m_130242_()
        );
    }

    public static void handle(S2CSyncSoulData msg, Supplier<NetworkEvent.Context> ctx) {
        // The field writes are deferred to the main thread rather than run on the network thread.
        ctx.get().enqueueWork(() -> {
            ClientSoulData.soulLevel = msg.level();
            ClientSoulData.soulExperience = msg.xp();
            ClientSoulData.nextLevelCost = msg.nextCost();
        });
        ctx.get().setPacketHandled(true);
    }
}
