// Host stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

// Slots 0 to 8 are the hotbar, 9 to 35 the rest; the first hotbar slot is the one in hand.
public final class Inventory extends SimpleContainer {
    public Inventory(Player player) { super(36); }
    public ItemStack getSelectedItem() { return this.getItem(0); }
}
