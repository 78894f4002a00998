// Host stand-in.
package net.minecraft.world.item;

import java.util.Map;
import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    public static final Codec<ItemStack> OPTIONAL_CODEC = new Codec<>(
            stack -> stack.isEmpty() ? Map.of() : Map.of("id", BuiltInRegistries.ITEM.getKey(stack.item), "count", stack.count),
            data -> ((Map<?, ?>) data).isEmpty() ? EMPTY : new ItemStack(
                    BuiltInRegistries.ITEM.getValue((Identifier) ((Map<?, ?>) data).get("id")), (Integer) ((Map<?, ?>) data).get("count")));
    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public static boolean isSameItem(ItemStack first, ItemStack second) { return first.getItem() == second.getItem(); }
    public boolean isEmpty() { return this.item == null || this.count <= 0; }
    /**
     * Gives null for an empty stack, where Minecraft gives the air item.
     */
    public Item getItem() { return this.isEmpty() ? null : this.item; }
    public int getCount() { return this.isEmpty() ? 0 : this.count; }
    public int getMaxStackSize() { return this.item.getDefaultMaxStackSize(); }
    public void grow(int amount) { this.count += amount; }
    public void shrink(int amount) { this.count -= amount; }

    public ItemStack split(int amount) {
        ItemStack part = new ItemStack(this.item, Math.min(amount, this.count));
        this.shrink(part.count);
        return part;
    }

    public void consume(int amount, LivingEntity entity) {
        if (!(entity instanceof Player player && player.getAbilities().instabuild)) {
            this.shrink(amount);
        }
    }

    /**
     * An empty stack is copied as a new object, where Minecraft returns EMPTY.
     */
    public ItemStack copy() { return new ItemStack(this.item, this.count); }
}
