// Host stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    public final int x;
    public final int y;
    private final int slot;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public ItemStack getItem() { return this.container.getItem(this.slot); }
    /**
     * Unlike Minecraft's Slot.set, this does not call setChanged afterwards.
     */
    public void set(ItemStack stack) { this.container.setItem(this.slot, stack); }
    public void setChanged() { this.container.setChanged(); }
    public boolean mayPlace(ItemStack stack) { return true; }
    public int getMaxStackSize() { return this.container.getMaxStackSize(); }
}
