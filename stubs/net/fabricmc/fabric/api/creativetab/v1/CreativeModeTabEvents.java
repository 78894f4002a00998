// Host stand-in.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.*;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;

public final class CreativeModeTabEvents {
    private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyOutput>> EVENTS = new HashMap<>();

    public static synchronized Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
        return EVENTS.computeIfAbsent(tab, key -> new Event<>(
                listeners -> output -> listeners.forEach(listener -> listener.modifyOutput(output))));
    }

    public interface ModifyOutput { void modifyOutput(Output output); }

    public static final class Output {
        public final List<Item> items;

        public Output(List<Item> items) { this.items = items; }

        public void insertAfter(Item anchor, Item item) {
            int index = this.items.indexOf(anchor);
            this.items.add(index < 0 ? this.items.size() : index + 1, item);
        }
    }
}
