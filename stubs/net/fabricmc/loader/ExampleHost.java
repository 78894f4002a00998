// Stand-in of the host: an example host that starts the mod as the Fabric loader does.
package net.fabricmc.loader;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import com.google.gson.*;
import net.fabricmc.api.*;

public final class ExampleHost {
    private static final Set<String> STARTED = new HashSet<>();

    public static void main(String[] args) {
        start("main");
        start("client");
    }

    // Starts the "main" or "client" entrypoints of fabric.mod.json, once per run.
    public static synchronized void start(String kind) {
        if (!STARTED.add(kind)) {
            return;
        }
        try (Reader reader = new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement name : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                if (entrypoint instanceof ModInitializer initializer) {
                    initializer.onInitialize();
                } else {
                    ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot start the " + kind + " entrypoints", e);
        }
    }
}
