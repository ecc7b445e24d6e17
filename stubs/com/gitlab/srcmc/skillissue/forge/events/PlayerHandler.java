// Stand-in for Skill Issue's player handlers; PlayerHandlerMixin overwrites these two.
package com.gitlab.srcmc.skillissue.forge.events;

import com.gitlab.srcmc.skillissue.forge.api.milestones.Milestones;
import com.gitlab.srcmc.skillissue.forge.capabilities.IPlayerLevelCapability;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skillissue")
public class PlayerHandler {
    @SubscribeEvent
    public static void onPlayerXpLevelChange(PlayerXpEvent.LevelChange event) {
        Player player = event.getEntity();
        int playerLevel = player.f_36078_ + event.getLevels();
        if (IPlayerLevelCapability.updateMaxPlayerLevel(player, playerLevel)) {
            Milestones.updateRewards(player, playerLevel - event.getLevels() + 1, '\u0001');
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        event.getOriginal().reviveCaps();
        IPlayerLevelCapability.setMaxPlayerLevel(event.getEntity(), IPlayerLevelCapability.getMaxPlayerLevel(event.getOriginal()));
        event.getOriginal().invalidateCaps();
    }
}
