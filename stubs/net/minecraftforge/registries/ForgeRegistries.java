// Stand-in for Forge's ForgeRegistries: items, and the vanilla player attributes with their default base values.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final ForgeRegistry<Attribute> ATTRIBUTES = new ForgeRegistry<>();

    static {
        // Vanilla defaults movement_speed and attack_damage to 0.7 and 2; these are player bases.
        vanilla("max_health", 20);
        vanilla("knockback_resistance", 0);
        vanilla("movement_speed", 0.1);
        vanilla("armor", 0);
        vanilla("armor_toughness", 0);
        vanilla("attack_damage", 1);
        vanilla("attack_speed", 4);
        vanilla("luck", 0);
    }

    private static void vanilla(String name, double defaultValue) {
        ATTRIBUTES.register(new ResourceLocation("generic." + name), new Attribute(defaultValue));
    }
}
