// Host stand-in.
package net.minecraft.server.level;

import java.util.OptionalInt;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;

public final class ServerPlayer extends Player {
    public AbstractContainerMenu containerMenu;
    public Component containerTitle;
    private Input lastClientInput = Input.EMPTY;
    private int containerCounter;

    public ServerPlayer(ServerLevel level) { super(level); }
    public Input getLastClientInput() { return this.lastClientInput; }

    // Called as the host does when the client's input packet arrives.
    public void setLastClientInput(Input input) { this.lastClientInput = input; }

    public OptionalInt openMenu(SimpleMenuProvider provider) {
        // The counter only grows here, while Minecraft wraps it within 1 to 100 and closes any
        // open menu before it opens the new one.
        this.containerCounter++;
        this.containerMenu = provider.createMenu(this.containerCounter, this.getInventory(), this);
        this.containerTitle = provider.getDisplayName();
        return OptionalInt.of(this.containerCounter);
    }
}
