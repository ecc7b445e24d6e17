// Stand-in for Forge's ModLoadingContext: the mod being constructed, and the configs that mods register.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoadingContext {
    public static final List<ModConfig> CONFIGS = new ArrayList<>();
    protected static FMLJavaModLoadingContext current;

    public static ModLoadingContext get() {
        // Null before any context is made, unlike Forge, which always gives one.
        return current;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        CONFIGS.add(new ModConfig(type, spec, current));
    }
}
