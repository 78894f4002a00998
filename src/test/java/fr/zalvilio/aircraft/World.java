/*
 * Shared test fixture. On class load it starts the main and client entrypoints once. It then
 * offers helpers that build terrain, spawn aircraft and players, seat a pilot with fixed input,
 * open the engine's fuel slot, and read or set fuel. Fuel is read and set only through the saved
 * FuelTicks value, via saveWithoutId and load, so these helpers exercise the save format.
 */
package fr.zalvilio.aircraft;

import fr.zalvilio.aircraft.aircraft.AircraftEntity;
import fr.zalvilio.aircraft.registry.AircraftEntityTypes;

import net.fabricmc.loader.ExampleHost;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

/**
 * Monde de test : sol, bassin et mod charge par l'hote.
 */
final class World {
    static {
        // The static block runs before any helper, so the registries and event listeners exist in
        // every test that touches World.
        ExampleHost.start("main");
        ExampleHost.start("client");
    }

    // Stone topped at y 64 for x below 8, then water up to y 63.89.
    static <L extends Level> L build(L level) {
        // The terrain spans x -40 to 23 and z -8 to 7, enough for the flight runs that pass below
        // x -10.
        for (int x = -40; x < 24; x++) {
            for (int z = -8; z < 8; z++) {
                level.setSolid(new BlockPos(x, x < 8 ? 63 : 62, z));
                if (x >= 8) {
                    level.setWater(new BlockPos(x, 63, z));
                }
            }
        }
        return level;
    }

    static AircraftEntity aircraft(Level level, double x, double y) {
        // Spawned with the item-use reason at z 0.5, the middle of a block column. Callers choose
        // only x and y.
        AircraftEntity aircraft = AircraftEntityTypes.AIRCRAFT.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
        aircraft.setPos(x, y, 0.5D);
        level.addFreshEntity(aircraft);
        return aircraft;
    }

    static ServerPlayer player(Level level, ItemStack inHand) {
        // The cast needs a server level, and any other Level throws ClassCastException.
        ServerPlayer player = new ServerPlayer((ServerLevel) level);
        player.setPos(0.5D, 64.0D, 0.5D);
        player.setItemInHand(InteractionHand.MAIN_HAND, inHand);
        return player;
    }

    static ServerPlayer pilot(AircraftEntity aircraft, boolean forward, boolean back, boolean left, boolean right, boolean jump) {
        ServerPlayer pilot = player(aircraft.level(), ItemStack.EMPTY);
        // The pilot boards before the input is set. That input then stays fixed until a test
        // replaces it.
        pilot.startRiding(aircraft);
        pilot.setLastClientInput(new Input(forward, back, left, right, jump));
        return pilot;
    }

    // The fuel slot of the engine menu, opened by sneaking.
    static Slot engineSlot(AircraftEntity aircraft) {
        ServerPlayer player = player(aircraft.level(), ItemStack.EMPTY);
        player.setShiftKeyDown(true);
        // A fresh sneaking player opens the menu, and its slot 0 reads and writes the aircraft's
        // engine container.
        aircraft.interact(player, InteractionHand.MAIN_HAND, Vec3.ZERO);
        return player.containerMenu.slots.get(0);
    }

    static int fuel(AircraftEntity aircraft) {
        ValueOutput output = new ValueOutput();
        aircraft.saveWithoutId(output);
        // Returns -1 if the save holds no FuelTicks.
        return output.toInput().getIntOr("FuelTicks", -1);
    }

    // Loads a save of only this fuel, which also empties the engine slot.
    static AircraftEntity fuelled(AircraftEntity aircraft, int fuel) {
        ValueOutput output = new ValueOutput();
        // For example, fuelled(aircraft, 20000) loads as 12000, because loading caps fuel.
        output.putInt("FuelTicks", fuel);
        aircraft.load(output.toInput());
        return aircraft;
    }

    static void tick(AircraftEntity aircraft, int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            aircraft.tick();
        }
    }
}
