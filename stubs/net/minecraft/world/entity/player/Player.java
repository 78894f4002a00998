// Host stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public final Map<Object, Integer> stats = new HashMap<>();
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private ItemStack offhandItem = ItemStack.EMPTY;
    private boolean shiftKeyDown;

    protected Player(Level level) { super(EntityType.PLAYER, level); }
    public Inventory getInventory() { return this.inventory; }
    public Abilities getAbilities() { return this.abilities; }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? this.inventory.getSelectedItem() : this.offhandItem;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            // Always slot 0, since this stub takes the first hotbar slot as the one in hand;
            // Minecraft writes the currently selected hotbar slot.
            this.inventory.setItem(0, stack);
        } else {
            this.offhandItem = stack;
        }
    }

    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean isSecondaryUseActive() { return this.shiftKeyDown; }
    public void awardStat(Object stat) { this.stats.merge(stat, 1, Integer::sum); }

    public static final class Abilities {
        public boolean instabuild;
    }
}
