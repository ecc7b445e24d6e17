/*
 * The loader builds this class once, and its constructor sets the mod up in a fixed order: config
 * registration, a manual JSON load, item registration on the mod bus, then creative-tab and
 * network setup.
 */
package com.mirotor.skillissueclasses;

import com.mirotor.skillissueclasses.config.Common;
import com.mirotor.skillissueclasses.items.CreativeTabRegistry;
import com.mirotor.skillissueclasses.items.ItemRegistry;
import com.mirotor.skillissueclasses.network.NetworkHandler;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("skillissueclasses")
public class SkillIssueClasses {
    public static final Logger LOGGER = LoggerFactory.getLogger("skillissueclasses");
    public static final Common COMMON_CONFIG = new Common();

    public SkillIssueClasses() {
        COMMON_CONFIG.register(this);
        // The item registry reads the class model while the mod is built, before the config event
        COMMON_CONFIG.loadJsonsManually();
        // get() returns the context of the mod being built, so this call belongs in the
        // constructor.
        ItemRegistry.register(FMLJavaModLoadingContext.get().getModEventBus());
        CreativeTabRegistry.register();
        NetworkHandler.init();
    }
}
