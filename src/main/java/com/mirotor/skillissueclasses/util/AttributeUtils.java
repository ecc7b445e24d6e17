package com.mirotor.skillissueclasses.util;

import com.mirotor.skillissueclasses.SkillIssueClasses;
import com.mirotor.skillissueclasses.capability.IPlayerClass;
import com.mirotor.skillissueclasses.capability.PlayerClassCapability;
import com.mirotor.skillissueclasses.capability.SoulData;
import com.mirotor.skillissueclasses.config.ClassModel;
import com.mirotor.skillissueclasses.config.Common;
import com.mirotor.skillissueclasses.events.EventHandler;
import com.mirotor.skillissueclasses.network.NetworkHandler;
import com.gitlab.srcmc.skillissue.forge.ModCapabilities;
import com.gitlab.srcmc.skillissue.forge.api.milestones.Milestones;
import com.gitlab.srcmc.skillissue.forge.capabilities.IPlayerLevelCapability;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;

public class AttributeUtils
{
    public static void setPlayerClass(Player player, String className) {
        LazyOptional<IPlayerClass> cap = player.getCapability(PlayerClassCapability.PLAYER_CLASS_CAPABILITY);
        cap.ifPresent(playerClass ->
        {
            playerClass.setClassCap(className);
            SkillIssueClasses.LOGGER.info("✅ Class set to '{}'", className);
            reapplyAttributes(player);

        });
    }

    public static void removePlayerClass(Player player) {
        LazyOptional<IPlayerClass> cap = player.getCapability(PlayerClassCapability.PLAYER_CLASS_CAPABILITY);
        cap.ifPresent(playerClass -> {
            playerClass.setClassCap("none");
            reapplyAttributes(player);
            SkillIssueClasses.LOGGER.info("🧹 Cleared class and reset attributes for player {}", player.m_7755_().getString());
        });
    }

    public static String getPlayerClass(Player player) {
        return player.getCapability(PlayerClassCapability.PLAYER_CLASS_CAPABILITY)
                .map(IPlayerClass::getClassCap)
                .orElse("none");
    }

    public static ClassModel.Class getClassDefinition(Player player) {
        String className = getPlayerClass(player);
        return SkillIssueClasses.COMMON_CONFIG.getClassModel().getClassById(className);
    }


    // Function for reapplying the Attributes for purposes such as reapplying whilst the player level changes
    public static void reapplyAttributes(Player player) {
        int playerLevel;

        if (SkillIssueClasses.COMMON_CONFIG.getSoulLevelling())
            playerLevel = getSoulData(player).getSoulLevel();
        else playerLevel = IPlayerLevelCapability.getMaxPlayerLevel(player);

        player.getCapability(PlayerClassCapability.PLAYER_CLASS_CAPABILITY).ifPresent(playerClass -> {
            for (var attMod : Common.getAttributeModifications(player)) {
                attMod.apply(player, playerLevel);
            }
        });
    }

    public static void updateSouls(Player player, int soulValue) {
        IPlayerLevelCapability cap = player.getCapability(ModCapabilities.LEVEL).orElse(null);
        if (cap == null) {
            SkillIssueClasses.LOGGER.warn("Level capability missing for {}", player.m_36316_().getName());
            return;
        }

        player.getCapability(EventHandler.SOUL_CAPABILITY).ifPresent(soulData ->
        {
            int startLevel = soulData.getSoulLevel();

            soulData.addSoulExperience(soulValue);

            if (player instanceof ServerPlayer sp) {
                int lvl  = soulData.getSoulLevel();
                int xp   = soulData.getSoulExperience();
                int next = (int)Math.floor(SkillIssueClasses.COMMON_CONFIG.getBaseSoulCost() * Math.pow(SkillIssueClasses.COMMON_CONFIG.getSoulCostMultiplier(), lvl + 1));
                NetworkHandler.sendSoulSync(sp, lvl, xp, next);
            }

            reapplyAttributes(player);
            cap.setMaxLevel(soulData.getSoulLevel());
            if (startLevel < soulData.getSoulLevel()) {
                Milestones.updateRewards(player, startLevel, '\u0001');
            }
        });
    }

    public static SoulData getSoulData(Player player)
    {
        LazyOptional<SoulData> cap = player.getCapability(EventHandler.SOUL_CAPABILITY);
        return cap.orElse(null);
    }

}
