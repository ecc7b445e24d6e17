/*
 * Tracks a player's soul level and the experience gathered toward the next level, and saves both
 * as NBT. Level costs come from the common config. addSoulExperience moves experience between
 * levels in either direction. getTotalSoulExperience rebuilds the lifetime total from the same
 * costs.
 */
package com.mirotor.skillissueclasses.capability;

import com.mirotor.skillissueclasses.SkillIssueClasses;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;
import net.minecraftforge.common.util.INBTSerializable;

@AutoRegisterCapability
public class SoulData implements INBTSerializable<CompoundTag> {
    private int soulLevel = 0;
    private int soulExperience = 0;

    public int getSoulLevel() {
        return soulLevel;
    }

    public int getSoulExperience() {
        return soulExperience;
    }

    /**
     * Adds the amount, then rolls levels up while the pool covers the next cost, or down while it
     * is negative; e.g. with base 100 and multiplier 1.5, level 0 plus 200 XP pays floor(150) and
     * leaves level 1 with 50, since 225 is needed next.
     */
    public void addSoulExperience(int amount) {
        soulExperience += amount;

        // Level up loop (for positive gain)
        while (soulExperience >= getExperienceForLevel(soulLevel + 1)) {
            soulExperience -= getExperienceForLevel(soulLevel + 1);
            soulLevel++;
        }

        // De-level loop (for negative amounts)
        while (soulLevel > 0 && soulExperience < 0) {
            soulLevel--;
            // Refunds the cost of the level just lost, so -30 XP at level 1 (cost 150) becomes
            // level 0 with 120.
            soulExperience += getExperienceForLevel(soulLevel + 1); // Add required XP back to get floor XP
        }

        // Clamp experience at zero for lowest level
        if (soulLevel == 0 && soulExperience < 0) {
            soulExperience = 0;
        }
    }

    //Implement formula: baseCost * costMultiplier^level, rounded down
    private int getExperienceForLevel(int level) {
        return (int) Math.floor(
                SkillIssueClasses.COMMON_CONFIG.getBaseSoulCost() *
                        Math.pow(SkillIssueClasses.COMMON_CONFIG.getSoulCostMultiplier(), level));
    }


    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("SoulLevel", soulLevel);
        tag.m_128405_("SoulExperience", soulExperience);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        this.soulLevel = nbt.m_128451_("SoulLevel");
        this.soulExperience = nbt.m_128451_("SoulExperience");
    }

    public static void syncToClient(Player player) {
    }

    /**
     * Adds the cost of each level already reached (1 through soulLevel) to the current pool; level
     * 2 with 10 XP under the costs above gives 10+150+225=385.
     */
    public int getTotalSoulExperience() {
        int total = soulExperience; // Start with current XP in this level

        for (int i = 0; i < soulLevel; i++) {
            total += getExperienceForLevel(i + 1);
        }

        return total;
    }
}
