// Stand-in for Minecraft's GuiGraphics: prints each string it draws with its position and colour.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiGraphics {
    public int m_280056_(Minecraft.Font font, String text, int x, int y, int colour, boolean shadow) {
        System.out.printf("hud \"%s\" at %d,%d colour #%06X%s%n", text, x, y, colour, shadow ? " shadow" : "");
        return x + font.m_92895_(text);
    }
}
