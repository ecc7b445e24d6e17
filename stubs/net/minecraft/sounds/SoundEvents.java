// Stand-in for Minecraft's SoundEvents: the vanilla sound that soul coins play.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12404_ = new SoundEvent(new ResourceLocation("entity.experience_orb.pickup"));
}
