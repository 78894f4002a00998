/*
 * Draws the engine menu with flat colour fills instead of a texture: a grey panel, a darker square
 * behind each menu slot, and a horizontal fuel gauge whose orange length scales with fuel over
 * maximum fuel.
 */
package fr.zalvilio.aircraft.client.gui;

import fr.zalvilio.aircraft.aircraft.AircraftEngineMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/**
 * Ecran du moteur de l'avion : emplacements et jauge de carburant, sans texture.
 */
public final class AircraftEngineScreen extends AbstractContainerScreen<AircraftEngineMenu> {
    private static final int GAUGE_WIDTH = 100;

    public AircraftEngineScreen(AircraftEngineMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = this.leftPos;
        int y = this.topPos;
        graphics.fill(x, y, x + this.imageWidth, y + this.imageHeight, 0xFFC6C6C6);
        for (Slot slot : this.menu.slots) {
            // Each square runs from one pixel before the slot to 17 pixels past it, framing the
            // slot's 16-pixel item area.
            graphics.fill(x + slot.x - 1, y + slot.y - 1, x + slot.x + 17, y + slot.y + 17, 0xFF8B8B8B);
        }
        // The client copy reads a maximum of 0 until its first data update.
        int length = this.menu.getMaxFuel() > 0 ? this.menu.getFuel() * GAUGE_WIDTH / this.menu.getMaxFuel() : 0;
        // The dark full-width track is drawn first so that the orange bar overlays it.
        graphics.fill(x + 38, y + 30, x + 38 + GAUGE_WIDTH, y + 38, 0xFF373737);
        // Integer division truncates the length. For example, 6000 of 12000 fuel gives 6000 * 100
        // / 12000 = 50 pixels.
        graphics.fill(x + 38, y + 30, x + 38 + length, y + 38, 0xFFE0A020);
    }
}
