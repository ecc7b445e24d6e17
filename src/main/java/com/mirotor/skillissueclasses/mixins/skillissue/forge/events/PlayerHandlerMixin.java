package com.mirotor.skillissueclasses.mixins.skillissue.forge.events;

import com.mirotor.skillissueclasses.SkillIssueClasses;
import com.mirotor.skillissueclasses.util.AttributeUtils;
import com.gitlab.srcmc.skillissue.forge.api.milestones.Milestones;
import com.gitlab.srcmc.skillissue.forge.capabilities.IPlayerLevelCapability;
import com.gitlab.srcmc.skillissue.forge.events.PlayerHandler;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

//Overwrites certain functions that are unwanted with Classes/Soul Leveling

@Mixin(PlayerHandler.class)
public abstract class PlayerHandlerMixin {

    @Overwrite(remap = false)
    private static void updateAttributes(Player player)
    {
        AttributeUtils.reapplyAttributes(player);
    }

    @Overwrite(remap = false)
    public static void onPlayerXpLevelChange(PlayerXpEvent.LevelChange event) {
        if(!SkillIssueClasses.COMMON_CONFIG.getSoulLevelling())
        {
            final var player = event.getEntity();

            if (player.m_6084_()) {
                final var playerLevel = player.f_36078_ + event.getLevels();
                if (IPlayerLevelCapability.updateMaxPlayerLevel(player, playerLevel)) {
                    Milestones.updateRewards(player, playerLevel - event.getLevels() + 1, '\u0001');
                    AttributeUtils.reapplyAttributes(player);
                }
            }
        }
    }

    @Overwrite(remap = false)
    public static void onPlayerClone(final PlayerEvent.Clone event) {
    }
}
