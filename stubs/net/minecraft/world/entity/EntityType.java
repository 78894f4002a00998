// Host stand-in.
package net.minecraft.world.entity;

import java.util.function.Consumer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(EntityFactory<T> factory, EntityDimensions dimensions) {
    public static final EntityType<Player> PLAYER = new EntityType<>(null, EntityDimensions.scalable(0.6F, 1.8F));

    public static <T extends Entity> Consumer<T> createDefaultStackConfig(ServerLevel level, ItemStack stack, Player player) {
        // Stand-in stacks carry no entity data.
        return entity -> { };
    }

    public T create(Level level, EntitySpawnReason reason) { return this.factory.create(this, level); }
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
}
