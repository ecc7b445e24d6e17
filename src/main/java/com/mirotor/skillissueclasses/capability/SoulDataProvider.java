/*
 * Attaches one SoulData to its holder and exposes it through EventHandler.SOUL_CAPABILITY. Its NBT
 * save and load calls pass straight to that same instance.
 */
package com.mirotor.skillissueclasses.capability;

import com.mirotor.skillissueclasses.events.EventHandler;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class SoulDataProvider implements ICapabilitySerializable<CompoundTag> {
    private final SoulData soulData = new SoulData();
    /**
     * Wraps the single soulData, so every lookup sees the same object that is saved and loaded.
     */
    private final LazyOptional<SoulData> instance = LazyOptional.of(() -> soulData);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Any other capability, or a null one, yields an empty optional.
        return cap == EventHandler.SOUL_CAPABILITY ? instance.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        return soulData.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        soulData.deserializeNBT(nbt);
    }
}
