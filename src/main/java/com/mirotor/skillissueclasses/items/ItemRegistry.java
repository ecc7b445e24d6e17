/*
 * Holds the mod's deferred item register: five soul-coin items worth 1, 5, 20, 100 and 500 souls,
 * plus one class-guide item for each class in the loaded class config. register(modEventBus)
 * attaches the register to the bus and then adds the guides. CLASS_GUIDES maps each lowercased
 * class id to its guide so CreativeTabRegistry can list them.
 */
package com.mirotor.skillissueclasses.items;

import com.mirotor.skillissueclasses.SkillIssueClasses;
import com.mirotor.skillissueclasses.config.ClassModel;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemRegistry {
    // Registry setup
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "skillissueclasses");

    // Map class ID → its guide item
    public static final Map<String, RegistryObject<Item>> CLASS_GUIDES = new HashMap<>();
    // Soul-coins
    public static final RegistryObject<Item> COPPER_SOUL_COIN =
            ITEMS.register("copper_soul_coin",
                    () -> new SoulCoinItem(1, new Item.Properties().m_41487_(64))); // stack size 64
    public static final RegistryObject<Item> IRON_SOUL_COIN =
            ITEMS.register("iron_soul_coin",
                    () -> new SoulCoinItem(5, new Item.Properties().m_41487_(64))); // stack size 64
    public static final RegistryObject<Item> GOLD_SOUL_COIN  =
            ITEMS.register("gold_soul_coin",
                    () -> new SoulCoinItem(20, new Item.Properties().m_41487_(64))); // stack size 64
    public static final RegistryObject<Item> DIAMOND_SOUL_COIN =
            ITEMS.register("diamond_soul_coin",
                    () -> new SoulCoinItem(100, new Item.Properties().m_41487_(64))); // stack size 64
    public static final RegistryObject<Item> NETHERITE_SOUL_COIN =
            ITEMS.register("netherite_soul_coin",
                    () -> new SoulCoinItem(500, new Item.Properties().m_41487_(64))); // stack size 64
    /**
     * Guides are added after ITEMS is attached to the bus, which works because a DeferredRegister
     * still accepts entries until its registry event fires. The class model must already be loaded
     * into COMMON_CONFIG at this point, or no guides are created.
     */
    public static void register(IEventBus modEventBus) {
        // First hook the item register into the event bus
        ITEMS.register(modEventBus);

        // Then dynamically register class guides based on config
        ClassModel classModel = SkillIssueClasses.COMMON_CONFIG.getClassModel();
        // A null model leaves only the five coins registered.
        if (classModel != null) {
            for (ClassModel.Class clazz : classModel.getClasses()) {
                // Registry names must be lowercase, so the id is lowercased for the key and the
                // item name, e.g. "Warrior" gives warrior_guide while the guide itself still
                // stores "Warrior".
                String id = clazz.id.toLowerCase();
                // Ids differing only in case share one key: the first one gets the guide and later
                // ones get none, which also keeps the same item name from being registered twice.
                if (!CLASS_GUIDES.containsKey(id)) {
                    RegistryObject<Item> guide = ITEMS.register(id + "_guide",
                            () -> new ClassGuideItem(new Item.Properties().m_41487_(1), clazz.id));
                    CLASS_GUIDES.put(id, guide);
                }
            }
        }
    }
}
