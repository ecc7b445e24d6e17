// Stand-in for Skill Issue's capabilities: the highest level each player has reached.
package com.gitlab.srcmc.skillissue.forge;

import com.gitlab.srcmc.skillissue.forge.capabilities.IPlayerLevelCapability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skillissue")
public class ModCapabilities {
    public static final Capability<IPlayerLevelCapability> LEVEL = CapabilityManager.get(new CapabilityToken<>() {});

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation("skillissue", "level"), new PlayerLevel());
        }
    }

    private static class PlayerLevel implements IPlayerLevelCapability, ICapabilitySerializable<CompoundTag> {
        private final LazyOptional<IPlayerLevelCapability> instance = LazyOptional.of(() -> this);
        private int maxLevel;

        @Override
        public int getMaxLevel() {
            return maxLevel;
        }

        @Override
        public void setMaxLevel(int level) {
            maxLevel = level;
        }

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            return cap == LEVEL ? instance.cast() : LazyOptional.empty();
        }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag tag = new CompoundTag();
            tag.m_128405_("MaxLevel", maxLevel);
            return tag;
        }

        @Override
        public void deserializeNBT(CompoundTag nbt) {
            maxLevel = nbt.m_128451_("MaxLevel");
        }
    }
}
