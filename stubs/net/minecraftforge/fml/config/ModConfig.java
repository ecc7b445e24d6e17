// Stand-in for Forge's ModConfig: a mod's config spec, its file and the mod's bus.
package net.minecraftforge.fml.config;

import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModConfig {
    private final ForgeConfigSpec spec;
    private final String fileName;
    private final FMLJavaModLoadingContext context;

    public ModConfig(Type type, ForgeConfigSpec spec, FMLJavaModLoadingContext context) {
        this.spec = spec;
        this.fileName = context.getModId() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
        this.context = context;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public String getFileName() {
        return fileName;
    }

    public FMLJavaModLoadingContext getContext() {
        return context;
    }

    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
