// Host stand-in.
package net.minecraft.network.chat;

import java.io.*;
import java.nio.charset.StandardCharsets;
import com.google.gson.*;

public final class Component {
    private final String key;

    private Component(String key) { this.key = key; }
    public static Component translatable(String key) { return new Component(key); }

    // The key's text in en_us.json of the namespace it names second, or the key itself.
    public String getString() {
        // Reads only en_us.json of the key's second segment, while the game uses its loaded
        // language.
        String[] parts = this.key.split("\\.");
        InputStream in = parts.length < 2 ? null : Component.class.getResourceAsStream("/assets/" + parts[1] + "/lang/en_us.json");
        if (in == null) {
            return this.key;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonElement text = JsonParser.parseReader(reader).getAsJsonObject().get(this.key);
            return text == null ? this.key : text.getAsString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
