// Stand-in of the host: an example host that starts the mod as the Fabric loader does.
package net.fabricmc.loader;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import com.google.gson.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;

public final class ExampleHost {
    private static final Set<String> STARTED = new HashSet<>();

    public static void main(String[] args) {
        start("main");
        start("client");
        System.out.println("Entity types: " + BuiltInRegistries.ENTITY_TYPE.keySet() + "\nItems: " + BuiltInRegistries.ITEM.keySet()
                + "\nMenus: " + BuiltInRegistries.MENU.keySet() + "\nPayload types: " + PayloadTypeRegistry.serverboundPlay().codecs.keySet()
                + "\nRenderers: " + EntityRendererRegistry.PROVIDERS.keySet().stream().map(BuiltInRegistries.ENTITY_TYPE::getKey).toList()
                + "\nScreens: " + MenuScreens.SCREENS.keySet().stream().map(BuiltInRegistries.MENU::getKey).toList());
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
