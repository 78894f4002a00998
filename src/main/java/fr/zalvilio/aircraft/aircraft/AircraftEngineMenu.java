/*
 * Builds the engine menu shared by server and client: one fuel slot whose placement rule comes
 * from the engine container, then the player's 36 inventory slots, then four synced integers. The
 * getters read only indices 0 and 1 as fuel and maximum fuel. The server passes the aircraft's own
 * container and data. The client constructor builds empty copies that data-slot syncing fills.
 * Shift-clicks move whole stacks between the fuel slot and the player slots.
 */
package fr.zalvilio.aircraft.aircraft;

import fr.zalvilio.aircraft.registry.AircraftMenus;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Menu du moteur de l'avion : l'emplacement de carburant et l'inventaire du joueur.
 */
public final class AircraftEngineMenu extends AbstractContainerMenu {
    /**
     * This is the index in both the engine container and the menu's slot list, because the fuel
     * slot is added before any player slot. quickMoveStack depends on that.
     */
    private static final int FUEL_SLOT = 0;
    private final Container engineInventory;
    private final ContainerData engineData;

    /**
     * The client's four data values are overwritten by index from the server. The getters read
     * only indices 0 and 1.
     */
    public AircraftEngineMenu(int containerId, Inventory inventory) {
        // The client copy starts empty; the server's updates fill it.
        this(containerId, inventory, new SimpleContainer(1), new SimpleContainerData(4));
    }

    public AircraftEngineMenu(int containerId, Inventory inventory, Container engineInventory, ContainerData engineData) {
        super(AircraftMenus.AIRCRAFT_ENGINE, containerId);
        this.engineInventory = engineInventory;
        this.engineData = engineData;
        // Hand placement and shift-click insertion both go through mayPlace, so the container's
        // canPlaceItem is the one rule for the fuel slot. The tests show that a bucket is refused.
        this.addSlot(new Slot(engineInventory, FUEL_SLOT, 80, 53) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return engineInventory.canPlaceItem(FUEL_SLOT, stack);
            }
        });
        // Adds the 27 main-inventory slots and then the 9 hotbar slots, as menu indices 1 to 36,
        // laid out from screen offset 8, 84.
        this.addStandardInventorySlots(inventory, 8, 84);
        // Registers the engine data so that changed values reach the client menu.
        this.addDataSlots(engineData);
    }

    /**
     * Data index 0. The screen divides it by index 1 to size the gauge.
     */
    public int getFuel() {
        return this.engineData.get(0);
    }

    public int getMaxFuel() {
        return this.engineData.get(1);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        ItemStack stack = slot.getItem();
        // The copy taken before moving is what a successful call returns, because moveItemStackTo
        // shrinks the live stack in place.
        ItemStack original = stack.copy();
        // The fuel slot empties into the player's 36 slots, hotbar first; the others feed the fuel slot.
        boolean moved = index == FUEL_SLOT
            ? this.moveItemStackTo(stack, FUEL_SLOT + 1, this.slots.size(), true)
            : this.moveItemStackTo(stack, FUEL_SLOT, FUEL_SLOT + 1, false);
        // Returning EMPTY ends the caller's repeated shift-click loop for this slot.
        if (!moved) {
            return ItemStack.EMPTY;
        }
        // Writing the slot back marks it changed, and an emptied stack becomes the EMPTY constant.
        // For example, 5 coal moved out of menu slot 1 leave a count of 0, so the slot is set to
        // EMPTY.
        slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        // Validity is the engine container's own. The tests show false once the player moves away
        // or the aircraft is discarded.
        return this.engineInventory.stillValid(player);
    }
}
