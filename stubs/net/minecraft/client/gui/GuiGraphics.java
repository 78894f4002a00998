// Host stand-in.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;

public final class GuiGraphics {
    // Each filled rectangle as x1, y1, x2, y2, colour.
    public final List<int[]> fills = new ArrayList<>();
    public final List<String> strings = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) { this.fills.add(new int[] {x1, y1, x2, y2, color}); }
    public void drawString(Component text, int x, int y, int color) { this.strings.add(text.getString()); }
}
