// Stand-in for Skill Issue's player level capability: the highest level a player has reached.
package com.gitlab.srcmc.skillissue.forge.capabilities;

import com.gitlab.srcmc.skillissue.forge.ModCapabilities;

import net.minecraft.world.entity.player.Player;

public interface IPlayerLevelCapability {
    int getMaxLevel();

    void setMaxLevel(int level);

    static int getMaxPlayerLevel(Player player) {
        return player.getCapability(ModCapabilities.LEVEL).map(IPlayerLevelCapability::getMaxLevel).orElse(0);
    }

    /** Raises the player's highest level to this one; says whether it rose. */
    static boolean updateMaxPlayerLevel(Player player, int level) {
        if (level <= getMaxPlayerLevel(player)) {
            return false;
        }
        setMaxPlayerLevel(player, level);
        return true;
    }

    static void setMaxPlayerLevel(Player player, int level) {
        player.getCapability(ModCapabilities.LEVEL).ifPresent(cap -> cap.setMaxLevel(level));
    }
}
