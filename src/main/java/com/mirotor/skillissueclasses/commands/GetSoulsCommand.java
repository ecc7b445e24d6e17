/*
 * Registers /souls, which reads the calling server player's SoulData through
 * EventHandler.SOUL_CAPABILITY and reports its level and experience in the current level. A
 * non-player source makes the command fail. A player without the capability gets an error message.
 */
package com.mirotor.skillissueclasses.commands;

import com.mirotor.skillissueclasses.capability.SoulData;
import com.mirotor.skillissueclasses.events.EventHandler;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.util.LazyOptional;

public class GetSoulsCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("souls")
                        .requires(source -> source.m_6761_(0))
                        .executes(GetSoulsCommand::run)
        );
    }

    private static int run(CommandContext<CommandSourceStack> context) {
        // Only a ServerPlayer passes; other entities and the console take the failure branch.
        if (context.getSource().m_81373_() instanceof ServerPlayer player) {
            LazyOptional<SoulData> cap = player.getCapability(EventHandler.SOUL_CAPABILITY);
            if (cap.isPresent()) {
                // Guarded by isPresent, so this exception is never reached.
                SoulData soulData = cap.orElseThrow(() ->
                        new IllegalStateException("SoulData missing despite isPresent() check."));
                int level = soulData.getSoulLevel();
                // This is the experience inside the current level, not getTotalSoulExperience.
                int xp = soulData.getSoulExperience();
                context.getSource().m_288197_(
                        () -> Component.m_237113_("Soul Level: " + level + " | XP: " + xp), false);
            } else {
                // This branch still ends in the success return below.
                context.getSource().m_81352_(Component.m_237113_("No SoulData found on player."));
            }
        } else {
            context.getSource().m_81352_(Component.m_237113_("This command can only be used by a player."));
            // Returns 0 so the command counts as failed for non-players.
            return 0;
        }
        return Command.SINGLE_SUCCESS;
    }

}
