// Host stand-in.
package net.minecraft.world.inventory;

import java.util.Set;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

public record MenuType<T extends AbstractContainerMenu>(MenuSupplier<T> constructor, Set<Identifier> requiredFeatures) {
    public interface MenuSupplier<T extends AbstractContainerMenu> { T create(int containerId, Inventory inventory); }
}
