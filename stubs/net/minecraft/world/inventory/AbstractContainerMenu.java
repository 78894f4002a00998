// Host stand-in.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return this.menuType; }

    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);

    protected Slot addSlot(Slot slot) { this.slots.add(slot); return slot; }

    protected void addStandardInventorySlots(Container inventory, int left, int top) {
        // 27 inventory slots in three rows, then the hotbar below.
        for (int slot = 0; slot < 36; slot++) {
            this.addSlot(new Slot(inventory, (slot + 9) % 36, left + slot % 9 * 18, top + slot / 9 * 18 + (slot < 27 ? 0 : 4)));
        }
    }

    // The stand-in has no client to keep in step with the data.
    protected void addDataSlots(ContainerData data) { }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        int before = stack.getCount();
        // Minecraft first tops up matching stacks across the whole range and only then fills empty
        // slots; this stub does both in one pass, so an empty slot met before a matching one takes
        // the items.
        for (int offset = 0; offset < end - start && !stack.isEmpty(); offset++) {
            Slot slot = this.slots.get(reverse ? end - 1 - offset : start + offset);
            ItemStack target = slot.getItem();
            int room = Math.min(slot.getMaxStackSize(), stack.getMaxStackSize()) - target.getCount();
            if (slot.mayPlace(stack) && target.isEmpty()) {
                slot.set(stack.split(room));
            } else if (slot.mayPlace(stack) && ItemStack.isSameItem(target, stack)) {
                target.grow(stack.split(room).getCount());
                slot.setChanged();
            }
        }
        return stack.getCount() < before;
    }
}
