// Stand-in for Forge's RegisterGuiOverlaysEvent: mods add the overlays that the HUD draws.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    private final List<IGuiOverlay> overlays;

    public RegisterGuiOverlaysEvent(List<IGuiOverlay> overlays) {
        this.overlays = overlays;
    }

    /** The vanilla overlays are not drawn here, so each overlay goes last, above all that came before. */
    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        overlays.add(overlay);
    }
}
