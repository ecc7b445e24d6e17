/*
 * Defines the default classes, each a list of attribute ids paired with a grade letter, stored by
 * lower-cased class id. Common loads this model from classes.json or falls back to this
 * constructor, and its getAttributeModifications resolves each letter against
 * AttributeScalesModel.
 */
package com.mirotor.skillissueclasses.config;

import com.gitlab.srcmc.skillissue.forge.config.models.IModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class ClassModel implements IModel<List<ClassModel.Class>> {

    /**
     * Lookups lower-case the requested id, so an entry can only be found if its key is in lower
     * case. addClass ensures that for the defaults.
     */
    protected Map<String, Class> classes;

    public ClassModel() {
        this.classes = new HashMap<>();

        // The fallback class grades only max_health. Common gives every other attribute in the
        // scale table a neutral modifier.
        addClass(new Class("none", List.of(
            new AttributeScale("minecraft:generic.max_health", 'B')
        )));

        addClass(new Class("fighter", List.of(
        	    new AttributeScale("minecraft:generic.max_health", 'B'),
        	    new AttributeScale("minecraft:generic.movement_speed", 'B'),
        	    new AttributeScale("minecraft:generic.attack_damage", 'A')
        	)));

        	addClass(new Class("rogue", List.of(
        	    new AttributeScale("minecraft:generic.max_health", 'F'),
        	    new AttributeScale("minecraft:generic.movement_speed", 'A'),
        	    new AttributeScale("minecraft:generic.attack_damage", 'S')
        	)));

        	addClass(new Class("barbarian", List.of(
        	    new AttributeScale("minecraft:generic.max_health", 'S'),
        	    new AttributeScale("minecraft:generic.movement_speed", 'B'),
        	    new AttributeScale("minecraft:generic.attack_damage", 'B')
        	)));


    }

    /**
     * A later class whose id lower-cases to the same key replaces the earlier one.
     */
    private void addClass(Class clazz) {
        this.classes.put(clazz.id.toLowerCase(), clazz);
    }

    @Override
    public void mapToEntity(List<Class> entity) { }

    public static class Class {
        public final String id;
        public final List<AttributeScale> attributeScales;

        public Class(String id, List<AttributeScale> attributeScales) {
            this.id = id;
            this.attributeScales = attributeScales;
        }
    }

    public static class AttributeScale {
        public final String key;
        public final char scaling;

        public AttributeScale(String key, char scaling) {
            this.key = key;
            this.scaling = scaling;
        }
    }

    /**
     * Matching ignores case. An unknown id returns null, and a null id throws at toLowerCase.
     */
    public Class getClassById(String id) {
        return classes.get(id.toLowerCase());
    }

    /**
     * Returns a view of the map's values, in no set order because the map is a HashMap.
     */
    public Iterable<Class> getClasses() {
        return classes.values();
    }
}
