// Stand-in for Minecraft's AttributeInstance: an entity's base value plus named modifiers that add to it.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeInstance {
    private final double baseValue;
    private final Map<String, Double> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.baseValue = attribute.getDefaultValue();
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void setModifier(String name, double amount) {
        modifiers.put(name, amount);
    }

    /**
     * Only adds; Minecraft also multiplies and clamps.
     */
    public double getValue() {
        return baseValue + modifiers.values().stream().mapToDouble(Double::doubleValue).sum();
    }
}
