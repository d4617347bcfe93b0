// Stands in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/**
 * Holds no width, height or visibility, unlike Minecraft's AbstractWidget.
 */
public abstract class AbstractWidget {
    protected int x, y;
    private final Component message;

    protected AbstractWidget(Component message) { this.message = message; }
    public Component getMessage() { return message; }
    public void extractRenderState(GuiGraphicsExtractor graphics, Font font) { graphics.text(font, message, x, y, 0xFFFFFFFF); }
}
