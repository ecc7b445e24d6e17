/*
 * Holds the shared capability handle that the class commands pass to player.getCapability to reach
 * each player's IPlayerClass instance.
 */
package com.mirotor.skillissueclasses.capability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class PlayerClassCapability {
    /**
     * Resolved from the anonymous token's generic type, so it stands for IPlayerClass.
     */
    public static final Capability<IPlayerClass> PLAYER_CLASS_CAPABILITY =
            CapabilityManager.get(new CapabilityToken<>() {});

}
