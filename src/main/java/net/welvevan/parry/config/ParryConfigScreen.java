/*
 * Settings screen for the parry window. It has a text box filled with the current value, a Save
 * button that parses the entry, stores it in ParryConfig and writes the file, and a Cancel button.
 * Both buttons return to the screen that opened this one, and the labels above the box are drawn
 * every frame.
 */
package net.welvevan.parry.config;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ParryConfigScreen extends Screen {

    private final Screen parent;
    private EditBox windowField;

    public ParryConfigScreen(Screen parent) {
        super(Component.literal("Parry Config"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Every widget is placed relative to the screen centre, and init runs again on resize, so
        // the layout follows the new size.
        int centerX = this.width / 2;
        int centerY = this.height / 2;

        this.windowField = new EditBox(
                this.font,
                centerX - 75,
                centerY - 20,
                150, 20,
                Component.literal("Parry Window")
        );
        this.windowField.setValue(String.valueOf(ParryConfig.parryWindowMs));
        this.addRenderableWidget(this.windowField);

        this.addRenderableWidget(Button.builder(Component.literal("Save"), button -> {
            saveAndClose();
        }).bounds(centerX - 50, centerY + 10, 100, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Cancel"), button -> {
            returnToParent();
        }).bounds(centerX - 50, centerY + 35, 100, 20).build());
    }

    private void saveAndClose() {
        try {
            long value = Long.parseLong(this.windowField.getValue());
            // Zero and negative entries are dropped in the same way as unparseable text; for
            // example, entering "0" or "-5" closes the screen without saving.
            if (value > 0) {
                ParryConfig.parryWindowMs = value;
                ParryConfig.save();
            }
        } catch (NumberFormatException ignored) {
            // invalid input leaves the current value unchanged
        }
        returnToParent();
    }

    private void returnToParent() {
        if (this.minecraft != null) {
            // Restores the screen that was passed in at construction.
            this.minecraft.gui.setScreen(this.parent);
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);

        int centerX = this.width / 2;
        int centerY = this.height / 2;

        // nextStratum is called after the superclass has extracted the widgets, so the labels are
        // layered after them.
        graphics.nextStratum();
        graphics.centeredText(this.font, Component.literal("Parry Config"), centerX, centerY - 60, 0xFFFFFFFF);
        graphics.centeredText(this.font, Component.literal("Parry Window Duration (ms)"), centerX, centerY - 45, 0xFFAAAAAA);
        graphics.centeredText(this.font, Component.literal("Time before taking damage to press parry"), centerX, centerY - 32, 0xFF888888);
    }
}
