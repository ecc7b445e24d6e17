/*
 * Declares one creative-mode tab through a deferred register and fills it with every class guide,
 * followed by the five soul-coin tiers, when that tab's contents are built. register() attaches
 * the deferred register to the mod event bus; without that call the tab is never created and
 * CLASS_GUIDE_TAB.get() has nothing to return.
 */
package com.mirotor.skillissueclasses.items;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "skillissueclasses", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreativeTabRegistry {
    /**
     * Created with the creative-tab registry key and the mod id, so the tab's id becomes
     * skillissueclasses:class_guides.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "skillissueclasses");

    /**
     * The icon is given as a supplier, so COPPER_SOUL_COIN is read lazily and only needs to be
     * registered by the time the icon is built.
     */
    public static final RegistryObject<CreativeModeTab> CLASS_GUIDE_TAB =
            CREATIVE_MODE_TABS.register("class_guides",
                    () -> CreativeModeTab.builder()
                            .m_257941_(Component.m_237115_("itemGroup.skillissueclasses.class_guide_tab"))
                            .m_257737_(() -> new ItemStack(ItemRegistry.COPPER_SOUL_COIN.get()))
                            .m_257652_());

    public static void register() {
        CREATIVE_MODE_TABS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    @SubscribeEvent
    public static void onBuildTab(BuildCreativeModeTabContentsEvent event) {
        // Identity check against the registered tab instance, so every other tab's contents are
        // left untouched. Guides come first, in HashMap iteration order, which is not fixed.
        if (event.getTab() == CLASS_GUIDE_TAB.get()) {
            // Add class guides
            ItemRegistry.CLASS_GUIDES.values().forEach(item -> event.m_246326_(item.get()));

            // Add soul coins
            event.m_246326_(ItemRegistry.COPPER_SOUL_COIN.get());
            // Together with copper above, coins are listed in ascending value: 1, 5, 20, 100, 500
            // souls.
            event.m_246326_(ItemRegistry.IRON_SOUL_COIN.get());
            event.m_246326_(ItemRegistry.GOLD_SOUL_COIN.get());
            event.m_246326_(ItemRegistry.DIAMOND_SOUL_COIN.get());
            event.m_246326_(ItemRegistry.NETHERITE_SOUL_COIN.get());
        }
    }
}
