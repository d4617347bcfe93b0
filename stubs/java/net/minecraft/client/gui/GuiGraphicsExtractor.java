// Stands in for Minecraft's GuiGraphicsExtractor: prints each text it is given to draw.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public void text(Font font, Component text, int x, int y, int color) {
        // The colour is ARGB, and text whose alpha is 0 is not drawn.
        if (color >>> 24 != 0) System.out.printf("text \"%s\" %d %d %08x%n", text.text(), x, y, color);
    }

    public void centeredText(Font font, Component text, int x, int y, int color) { text(font, text, x - font.width(text) / 2, y, color); }
    // Text prints in the order it is drawn, so the strata need nothing more.
    public void nextStratum() { }
}
