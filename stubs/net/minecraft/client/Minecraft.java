// Host stand-in.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

public final class Minecraft {
    public final Options options = new Options();
    public LocalPlayer player;

    public static final class Options {
        public final KeyMapping keyJump = new KeyMapping();
    }

    public static final class KeyMapping {
        private boolean down;

        public boolean isDown() { return this.down; }
        public void setDown(boolean down) { this.down = down; }
    }
}
