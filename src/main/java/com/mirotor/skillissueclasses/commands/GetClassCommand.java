/*
 * Registers /getclass, which reads the caller's IPlayerClass through the shared capability and
 * reports its name. A player without the capability is logged on the server and told the info is
 * unavailable. Non-player sources are turned away.
 */
package com.mirotor.skillissueclasses.commands;

import com.mirotor.skillissueclasses.SkillIssueClasses;
import com.mirotor.skillissueclasses.capability.IPlayerClass;
import com.mirotor.skillissueclasses.capability.PlayerClassCapability;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;

public class GetClassCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("getclass")
                .executes(context -> {
                    CommandSourceStack source = context.getSource();
                    Entity entity = source.m_81373_();

                    if (entity instanceof Player player) {
                        LazyOptional<IPlayerClass> classCap = player.getCapability(PlayerClassCapability.PLAYER_CLASS_CAPABILITY);
                        // The isPresent check comes first, so the orElseThrow below cannot throw.
                        if (classCap.isPresent()) {
                            String className = classCap.orElseThrow(() -> new IllegalArgumentException("Value is missing")).getClassCap();
                            // The false flag keeps the reply to the caller only.
                            source.m_288197_(() -> Component.m_237113_("Your class is: " + className), false);
                        } else {
                            // Logs with the player's display name so a missing attachment can be
                            // traced.
                            SkillIssueClasses.LOGGER.warn("\u274c Class capability missing for player {}", player.m_7755_().getString());
                            source.m_81352_(Component.m_237113_("Could not retrieve class info."));
                        }
                    } else {
                        source.m_81352_(Component.m_237113_("Only players can use this command."));
                    }

                    // Every branch, including both error paths, reports a single success.
                    return Command.SINGLE_SUCCESS;
                })
        );
    }
}
