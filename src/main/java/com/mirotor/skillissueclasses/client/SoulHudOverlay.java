/*
 * Draws the soul level and progress in the top-right corner from ClientSoulData's cached values.
 * Nothing is drawn while the GUI is hidden or no local player exists.
 */
package com.mirotor.skillissueclasses.client;

import com.mirotor.skillissueclasses.network.ClientSoulData;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public final class SoulHudOverlay {
        public static final IGuiOverlay OVERLAY = (gui, g, partialTick, w, h) -> {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91066_.f_92062_ || mc.f_91074_ == null) return; // respect F1 and no-player

        int level = ClientSoulData.soulLevel;
        int xp = ClientSoulData.soulExperience;
        int cost = Math.max(1, ClientSoulData.nextLevelCost); // show at least 1

        String lvlText = "Soul Lv. " + level;
        String xpText  = xp + " / " + cost;

        int pad = 5;
        int y = pad;

        // Right-aligns each line: width minus padding minus text width, e.g. 320-5-60 gives x=255.
        int x1 = w - pad - mc.f_91062_.m_92895_(lvlText);
        int x2 = w - pad - mc.f_91062_.m_92895_(xpText);

        g.m_280056_(mc.f_91062_, lvlText, x1, y, 0xFFD700, true);
        // Second line sits 10 pixels below the gold level line, in white.
        g.m_280056_(mc.f_91062_, xpText, x2, y + 10, 0xFFFFFF, true);
    };
}
