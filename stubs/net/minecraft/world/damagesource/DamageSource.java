// Stand-in for Minecraft's DamageSource: the entity that caused a death, if any.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity entity;

    public DamageSource(@Nullable Entity entity) {
        this.entity = entity;
    }

    public Entity m_7639_() {
        return entity;
    }
}
