// Stand-in for Skill Issue's milestones: logs which milestone levels are brought up to date.
package com.gitlab.srcmc.skillissue.forge.api.milestones;

import com.gitlab.srcmc.skillissue.forge.capabilities.IPlayerLevelCapability;

import net.minecraft.world.entity.player.Player;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Milestones {
    private static final Logger LOGGER = LoggerFactory.getLogger("skillissue");

    public static void updateRewards(Player player, int fromLevel, char kinds) {
        LOGGER.info("Milestone rewards (kinds {}) for {}: levels {} to {}", (int) kinds,
                player.m_7755_().getString(), fromLevel, IPlayerLevelCapability.getMaxPlayerLevel(player));
    }

    public static void updatePenalties(Player player, int fromLevel, char kinds) {
        LOGGER.info("Milestone penalties (kinds {}) for {}: levels above {}", (int) kinds,
                player.m_7755_().getString(), Math.max(fromLevel, IPlayerLevelCapability.getMaxPlayerLevel(player)));
    }
}
