/*
 * Registers /chooseclass with one class-id argument. The id is checked against the config's class
 * model before AttributeUtils.setPlayerClass applies it to the calling player. Unknown ids are
 * reported without changing anything.
 */
package com.mirotor.skillissueclasses.commands;

import com.mirotor.skillissueclasses.SkillIssueClasses;
import com.mirotor.skillissueclasses.config.ClassModel;
import com.mirotor.skillissueclasses.util.AttributeUtils;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ChooseClassCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // StringArgumentType.word() accepts one unquoted token, so class ids with spaces cannot be
        // typed here.
        dispatcher.register(Commands.m_82127_("chooseclass")
                .then(Commands.m_82129_("className", StringArgumentType.word())
                        .executes(context -> {
                            CommandSourceStack source = context.getSource();
                            Entity entity = source.m_81373_();
                            if (entity instanceof Player player) {
                                String className = StringArgumentType.getString(context, "className");
                                // A null result means the config has no class with this id.
                                ClassModel.Class clazz = SkillIssueClasses.COMMON_CONFIG.getClassModel().getClassById(className);
                                if (clazz == null) {
                                    source.m_81352_(Component.m_237113_("\u26a0 Unknown class: " + className));
                                    // Returning 0 marks the command as failed, so no class is
                                    // applied.
                                    return 0;
                                }
                                AttributeUtils.setPlayerClass(player, className);
                                // The true flag also lets the success message reach other
                                // operators.
                                source.m_288197_(() -> Component.m_237113_("\u2705 Class set to '" + className + "'."), true);
                            } else {
                                // A non-player source gets an error here but still falls through
                                // to the success return below.
                                source.m_81352_(Component.m_237113_("Only players can use this command."));
                            }
                            return Command.SINGLE_SUCCESS;
                        }))
        );
    }
}
