// Stand-in for Skill Issue's AttributeModification: (base + bonus) x a factor growing from min to max up to the level cap.
package com.gitlab.srcmc.skillissue.forge.api.attributes;

import com.gitlab.srcmc.skillissue.forge.ModForge;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;

public class AttributeModification {
    private final Attribute attribute;
    private final double bonus;
    private final double minFactor;
    private final double maxFactor;

    public AttributeModification(Attribute attribute, double bonus, double minFactor, double maxFactor) {
        this.attribute = attribute;
        this.bonus = bonus;
        this.minFactor = minFactor;
        this.maxFactor = maxFactor;
    }

    public void apply(Player player, int level) {
        int maxLevel = ModForge.COMMON_CONFIG.getMaxLevel();
        double factor = minFactor + (maxFactor - minFactor) * Math.min(level, maxLevel) / maxLevel;
        AttributeInstance instance = player.getAttribute(attribute);
        instance.setModifier("skillissue", (instance.getBaseValue() + bonus) * factor - instance.getBaseValue());
    }
}
