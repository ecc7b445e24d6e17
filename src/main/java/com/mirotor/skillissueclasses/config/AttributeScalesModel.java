/*
 * Keeps a default table that maps each full attribute id to letter grades S, A, B, C, D and F,
 * where each grade carries a flat bonus and a minimum and maximum scaling factor. Common loads
 * this model from attributescales.json through Gson, or builds it with this constructor when the
 * file can't be read. Common's getAttributeModifications reads the table through
 * getAttributeScales to turn a class's grade letters into attribute modifications. The defaults
 * give every attribute the same grade bands, with a bonus of 0.0 throughout.
 */
package com.mirotor.skillissueclasses.config;

import com.gitlab.srcmc.skillissue.forge.api.attributes.AttributeModification;
import com.gitlab.srcmc.skillissue.forge.config.models.IModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttributeScalesModel implements IModel<List<AttributeModification>> {

    /**
     * Outer key is the namespaced attribute id that class entries refer to; inner key is the grade
     * letter. Common upper-cases a class's letter before looking it up, so only upper-case letters
     * stored here can ever match.
     */
    protected Map<String, Map<Character, Attribute>> attributeScales;

    public AttributeScalesModel() {
        this.attributeScales = new HashMap<>();

        // Example: minecraft:generic.max_health
        Map<Character, Attribute> healthScales = new HashMap<>();
        // The inner key has no namespace, so when Common resolves it as a ResourceLocation it
        // falls in the minecraft namespace. Grade S here means a bonus of 0.0 and factors from 1.2
        // to 1.5, passed through unchanged.
        healthScales.put('S', new Attribute("generic.max_health", 0.0, 1.2, 1.5));
        healthScales.put('A', new Attribute("generic.max_health", 0.0, 1.1, 1.3));
        healthScales.put('B', new Attribute("generic.max_health", 0.0, 1.0, 1.1));
        healthScales.put('C', new Attribute("generic.max_health", 0.0, 0.9, 1.0));
        healthScales.put('D', new Attribute("generic.max_health", 0.0, 0.8, 0.9));
        healthScales.put('F', new Attribute("generic.max_health", 0.0, 0.7, 0.8));
        attributeScales.put("minecraft:generic.max_health", healthScales);

        // Example: minecraft:generic.attack_damage
        Map<Character, Attribute> damageScales = new HashMap<>();
        damageScales.put('S', new Attribute("generic.attack_damage", 0.0, 1.2, 1.5));
        damageScales.put('A', new Attribute("generic.attack_damage", 0.0, 1.1, 1.3));
        damageScales.put('B', new Attribute("generic.attack_damage", 0.0, 1.0, 1.1));
        damageScales.put('C', new Attribute("generic.attack_damage", 0.0, 0.9, 1.0));
        damageScales.put('D', new Attribute("generic.attack_damage", 0.0, 0.8, 0.9));
        damageScales.put('F', new Attribute("generic.attack_damage", 0.0, 0.7, 0.8));
        attributeScales.put("minecraft:generic.attack_damage", damageScales);

        // Example: minecraft:generic.movement_speed
        Map<Character, Attribute> speedScales = new HashMap<>();
        speedScales.put('S', new Attribute("generic.movement_speed", 0.0, 1.2, 1.5));
        speedScales.put('A', new Attribute("generic.movement_speed", 0.0, 1.1, 1.3));
        speedScales.put('B', new Attribute("generic.movement_speed", 0.0, 1.0, 1.1));
        speedScales.put('C', new Attribute("generic.movement_speed", 0.0, 0.9, 1.0));
        speedScales.put('D', new Attribute("generic.movement_speed", 0.0, 0.8, 0.9));
        speedScales.put('F', new Attribute("generic.movement_speed", 0.0, 0.7, 0.8));
        attributeScales.put("minecraft:generic.movement_speed", speedScales);

        // Add more attributes and letter scales as needed...
    }

    /**
     * Leaves the given list untouched; the data is read through getAttributeScales instead.
     */
    @Override
    public void mapToEntity(List<AttributeModification> entity) { }

    /**
     * Returns the live map, not a copy, so changes made by a caller show up in this model.
     */
    public Map<String, Map<Character, Attribute>> getAttributeScales() {
        return this.attributeScales;
    }

    /**
     * The field names double as the JSON keys Gson reads and writes. Common hands bonus,
     * min_factor and max_factor to AttributeModification in that order.
     */
    public static class Attribute {
        public final String key;
        public final double bonus;
        public final double min_factor;
        public final double max_factor;

        public Attribute(String key, double bonus, double min_factor, double max_factor) {
            this.key = key;
            this.bonus = bonus;
            this.min_factor = min_factor;
            this.max_factor = max_factor;
        }
    }
}
