// Host stand-in.
package net.minecraft.stats;

import java.util.List;

public final class Stats {
    public static final StatType ITEM_USED = new StatType("used");

    public record StatType(String name) {
        public List<Object> get(Object value) { return List.of(this.name, value); }
    }
}
