// Stand-in for Minecraft's AttributeSupplier: the attributes an entity type starts with.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> baseValues;

    private AttributeSupplier(Map<Attribute, Double> baseValues) {
        this.baseValues = baseValues;
    }

    public static class Builder {
        private final Map<Attribute, Double> baseValues = new HashMap<>();

        public Builder m_22266_(Attribute attribute) {
            baseValues.put(attribute, attribute.getDefaultValue());
            return this;
        }

        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(baseValues);
        }
    }
}
