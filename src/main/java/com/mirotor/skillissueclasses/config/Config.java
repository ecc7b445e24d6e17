/*
 * Ties a Forge config spec to a config type and connects the subclass's reload and login callbacks
 * to the event buses. Subclasses supply the built spec and the two handlers, and register wires
 * them up during mod loading.
 */
package com.mirotor.skillissueclasses.config;

import com.mirotor.skillissueclasses.SkillIssueClasses;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public abstract class Config {
    private ModConfig.Type configType;

    protected abstract void onConfigReload(ModConfigEvent event);

    protected abstract void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event);

    protected abstract ForgeConfigSpec getSpec();

    public Config(ModConfig.Type configType) {
        this.configType = configType;
    }

    /**
     * Registers the spec under the stored type. Config events are mod-bus events and login is a
     * game event, so the two listeners go on different buses.
     */
    public void register(SkillIssueClasses mod) {
        ModLoadingContext.get().registerConfig(this.configType, getSpec());

        final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        final IEventBus forgeBus = MinecraftForge.EVENT_BUS;

        modBus.addListener(this::onConfigReload);
        forgeBus.addListener(this::onPlayerLogin);
    }
}
