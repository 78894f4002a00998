package fr.zalvilio.aircraft.aircraft;

import fr.zalvilio.aircraft.AircraftMod;

import net.minecraft.resources.Identifier;

public enum AircraftColor {
    /**
     * RED keeps the bare path of the item, so entity paths cannot be built from the id.
     */
    RED("red", "aircraft"),
    GREEN("green", "aircraft_green"),
    BLUE("blue", "aircraft_blue"),
    CYAN("cyan", "aircraft_cyan"),
    MAGENTA("magenta", "aircraft_magenta"),
    YELLOW("yellow", "aircraft_yellow");

    private final String id;
    private final String entityPath;

    AircraftColor(String id, String entityPath) {
        this.id = id;
        this.entityPath = entityPath;
    }

    public String id() {
        return this.id;
    }

    public String entityPath() {
        return this.entityPath;
    }

    /**
     * BLUE gives aircraft:textures/entity/aircraft_blue.png.
     */
    public Identifier entityTexture() {
        return AircraftMod.id("textures/entity/aircraft_" + this.id + ".png");
    }
}
