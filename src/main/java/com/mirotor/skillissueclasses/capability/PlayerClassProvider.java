/*
 * Gives each owner one PlayerClass as a serializable capability. Lookups for
 * PLAYER_CLASS_CAPABILITY return that same object, and its class string is saved and read back
 * under the "PlayerClass" tag key.
 */
package com.mirotor.skillissueclasses.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class PlayerClassProvider implements ICapabilitySerializable<CompoundTag> {
    private final PlayerClass playerClass = new PlayerClass();
    /**
     * The wrapper is made once per provider, so every lookup shares it and the object it holds.
     */
    private final LazyOptional<IPlayerClass> instance = LazyOptional.of(() -> playerClass);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Any other capability gets an empty optional.
        return cap == PlayerClassCapability.PLAYER_CLASS_CAPABILITY ? instance.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("PlayerClass", playerClass.getClassCap());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        playerClass.setClassCap(nbt.m_128461_("PlayerClass"));
    }
}
