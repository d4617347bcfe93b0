// Stands in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(message);
        this.x = x;
        this.y = y;
    }

    /**
     * Keeps text of any length, unlike Minecraft's EditBox, which trims to its maximum.
     */
    public void setValue(String value) { this.value = value; }
    public String getValue() { return value; }
    @Override public void extractRenderState(GuiGraphicsExtractor graphics, Font font) { graphics.text(font, Component.literal(value), x, y, 0xFFE0E0E0); }
}
