// Stand-in for the Skill Issue mod's main class and its common config.
package com.gitlab.srcmc.skillissue.forge;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("skillissue")
public class ModForge {
    public static final Common COMMON_CONFIG = new Common();

    public ModForge() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, COMMON_CONFIG.spec);
    }

    public static class Common {
        private final ForgeConfigSpec spec;
        private final ForgeConfigSpec.ConfigValue<Double> deathPenaltyLevelFactor;
        private final ForgeConfigSpec.ConfigValue<Integer> maxLevel;

        private Common() {
            ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
            deathPenaltyLevelFactor = builder.comment("The share of a player's level kept on death.")
                    .defineInRange("death_penalty_level_factor", 0.8, 0.0, 1.0);
            maxLevel = builder.comment("The level at which attribute modifications reach their maximum factor.")
                    .defineInRange("max_level", 100, 1, 10000);
            spec = builder.build();
        }

        public double getDeathPenaltyLevelFactor() {
            return deathPenaltyLevelFactor.get();
        }

        public int getMaxLevel() {
            return maxLevel.get();
        }
    }
}
