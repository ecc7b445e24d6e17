/*
 * Registers the soul HUD overlay on the client mod bus when the game asks for GUI overlays.
 */
package com.mirotor.skillissueclasses.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "skillissueclasses", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientOverlays {

    /**
     * Layers "soul_hud" directly above vanilla's debug text, so it is drawn after it.
     */
    @SubscribeEvent
    public static void register(RegisterGuiOverlaysEvent e) {
        // Draw just above vanilla's debug text

        e.registerAbove(VanillaGuiOverlay.DEBUG_TEXT.id(), "soul_hud", SoulHudOverlay.OVERLAY);
    }
}
