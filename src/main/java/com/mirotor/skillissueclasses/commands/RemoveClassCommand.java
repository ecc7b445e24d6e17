/*
 * Registers /removeclass, which calls AttributeUtils.removePlayerClass on the calling player and
 * reports that class and attributes were reset.
 */
package com.mirotor.skillissueclasses.commands;

import com.mirotor.skillissueclasses.util.AttributeUtils;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class RemoveClassCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("removeclass")
                .executes(context -> {
                    CommandSourceStack source = context.getSource();
                    Entity entity = source.m_81373_();
                    if (entity instanceof Player player) {
                        // The reset is entirely inside AttributeUtils.removePlayerClass; nothing
                        // here checks whether a class was set.
                        AttributeUtils.removePlayerClass(player);
                        // The true flag also lets the message reach other operators.
                        source.m_288197_(() -> Component.m_237113_("Class removed. Attributes reset to default."), true);
                    } else {
                        source.m_81352_(Component.m_237113_("Only players can use this command."));
                    }
                    // Non-player sources also get a success count, though only an error message is
                    // sent.
                    return Command.SINGLE_SUCCESS;
                })
        );
    }
}
