/*
 * Tests for using the aircraft item and for interacting with a placed aircraft, on World's terrain
 * with stone for x below 8 and water beyond. Placement follows where the player looks.
 * Right-clicking with a burnable item fuels the tank, sneaking opens the engine menu, and
 * otherwise the first player boards as pilot. Results are read from entities in a fixed box, from
 * the player's hand and stats, and from the level's recorded events.
 */
package fr.zalvilio.aircraft;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import fr.zalvilio.aircraft.aircraft.*;
import fr.zalvilio.aircraft.registry.AircraftItems;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.Test;

class AircraftUseTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private final ServerLevel level = World.build(new ServerLevel());

    @Test
    void placesAnAircraftWhereThePlayerLooks() {
        ServerPlayer player = World.player(this.level, new ItemStack(AircraftItems.AIRCRAFT));
        // Looking straight down with yaw 30 places the aircraft on the stone top at y 64, facing
        // the player's yaw.
        player.setXRot(90.0F);
        player.setYRot(30.0F);
        assertEquals(InteractionResult.SUCCESS, this.use(player));
        Entity aircraft = this.entities(this.level).get(0);
        assertEquals(64.0D, aircraft.getY(), 0.011D);
        // Checks for one entity, an emptied hand, one placement game event and one use stat.
        assertEquals(List.of(1, 30.0F, true, List.of(GameEvent.ENTITY_PLACE), 1), List.of(this.entities(this.level).size(), aircraft.getYRot(),
                player.getItemInHand(HAND).isEmpty(), this.level.events, player.stats.get(Stats.ITEM_USED.get(AircraftItems.AIRCRAFT))));
    }

    @Test
    void placingRules() {
        ServerPlayer player = World.player(this.level, new ItemStack(AircraftItems.AIRCRAFT));
        player.getAbilities().instabuild = true;
        player.setXRot(-90.0F);
        // Looking straight up gives PASS.
        assertEquals(InteractionResult.PASS, this.use(player));
        player.setXRot(90.0F);
        player.setPos(10.5D, 64.0D, 0.5D);
        // Over water at x 10.5, all 200 uses succeed in creative mode.
        for (int use = 0; use < 200; use++) {
            assertEquals(InteractionResult.SUCCESS, this.use(player));
        }
        // The first aircraft rests on the water top at 63.89.
        assertEquals(63.89D, this.entities(this.level).get(0).getY(), 0.011D);
        // The 200 placed aircraft span six distinct entity types.
        assertEquals(6, this.entities(this.level).stream().map(Entity::getType).distinct().count());
        // Creative mode keeps the held item.
        assertEquals(1, player.getItemInHand(HAND).getCount());
        player.setPos(0.5D, 64.0D, 0.5D);
        this.level.setSolid(new BlockPos(1, 64, 0));
        // With a solid block at 1, 64, 0 beside the landing point, the use gives FAIL.
        assertEquals(InteractionResult.FAIL, this.use(player));
        World.aircraft(this.level, 0.5D, 65.3D);
        // With an aircraft already placed at y 65.3 above the spot, the use gives PASS.
        assertEquals(InteractionResult.PASS, this.use(player));
    }

    @Test
    void onTheClientUsesOnlyReportSuccess() {
        Level client = World.build(new Level(true));
        LocalPlayer local = new LocalPlayer(client);
        local.setPos(0.5D, 64.0D, 0.5D);
        local.setXRot(90.0F);
        local.setShiftKeyDown(true);
        // On a client level, the use reports SUCCESS but spawns nothing.
        assertEquals(InteractionResult.SUCCESS, this.use(local));
        assertTrue(this.entities(client).isEmpty());
        // Interacting on the client also reports SUCCESS, but the player does not board.
        assertEquals(InteractionResult.SUCCESS, this.interact(World.aircraft(client, 0.5D, 64.0D), local));
        assertNull(local.getVehicle());
    }

    @Test
    void coalFuelsByHandUpToTheCapAndAFullTankOrANonFuelBoardsInstead() {
        AircraftEntity aircraft = World.aircraft(this.level, 0.5D, 64.0D);
        ServerPlayer player = World.player(this.level, new ItemStack(Items.COAL, 3));
        assertEquals(InteractionResult.SUCCESS, this.interact(aircraft, player));
        // One coal adds 6400 fuel to an empty tank, leaves 2 in hand and plays the furnace
        // crackle.
        assertEquals(List.of(6400, 2, List.of(SoundEvents.FURNACE_FIRE_CRACKLE)),
                List.of(World.fuel(aircraft), player.getItemInHand(HAND).getCount(), this.level.events));
        this.interact(World.fuelled(aircraft, 11000), player);
        // At 11000 fuel, one coal takes the tank to its 12000 cap and is still used up, from 2 to
        // 1.
        assertEquals(List.of(12000, 1), List.of(World.fuel(aircraft), player.getItemInHand(HAND).getCount()));
        player.getAbilities().instabuild = true;
        this.interact(World.fuelled(aircraft, 100), player);
        this.interact(World.fuelled(aircraft, 12000), player);
        // In creative mode, fuelling at 100 uses no coal. At a full 12000 the use boards the
        // player instead.
        assertEquals(List.of(1, aircraft), List.of(player.getItemInHand(HAND).getCount(), player.getVehicle()));
        // A lava bucket leaves its empty bucket in hand. That does not burn, so its use goes to boarding, which finds the seat taken.
        ServerPlayer holder = World.player(this.level, new ItemStack(Items.LAVA_BUCKET));
        this.interact(World.fuelled(aircraft, 100), holder);
        assertEquals(InteractionResult.PASS, this.interact(World.fuelled(aircraft, 100), holder));
        // Fuel is still the 100 loaded before the second use, and the hand holds the empty bucket.
        assertEquals(List.of(100, Items.BUCKET), List.of(World.fuel(aircraft), holder.getItemInHand(HAND).getItem()));
    }

    @Test
    void sneakingOpensTheEngineMenuWhoseScreenShowsTheFuel() {
        AircraftEntity aircraft = World.fuelled(World.aircraft(this.level, 0.5D, 64.0D), 6000);
        ServerPlayer player = World.player(this.level, ItemStack.EMPTY);
        player.setShiftKeyDown(true);
        assertEquals(InteractionResult.SUCCESS, this.interact(aircraft, player));
        AircraftEngineMenu menu = (AircraftEngineMenu) player.containerMenu;
        assertEquals(List.of(6000, 12000), List.of(menu.getFuel(), menu.getMaxFuel()));
        // 6000 of 12000 fuel draws a 50-pixel gauge under the title Aircraft Engine.
        assertEquals(List.of("Aircraft Engine", 50), this.drawn(menu, player, aircraft));
        assertFalse(menu.slots.get(0).mayPlace(new ItemStack(Items.BUCKET)));
        player.getInventory().setItem(9, new ItemStack(Items.COAL, 5));
        // Inventory slot 9 is menu slot 1, the first main-inventory slot, so shift-clicking it
        // moves all 5 coal into the fuel slot.
        menu.quickMoveStack(player, 1);
        assertEquals(List.of(5, 0), List.of(menu.slots.get(0).getItem().getCount(), player.getInventory().getItem(9).getCount()));
        menu.quickMoveStack(player, 0);
        // Shift-clicking the fuel slot fills from the end of the menu, so the coal lands in hotbar
        // slot 8.
        assertEquals(5, player.getInventory().getItem(8).getCount());
        assertTrue(menu.stillValid(player));
        player.setPos(9.0D, 64.0D, 0.5D);
        // At x 9 the player is too far away and the menu stops being valid. A discarded aircraft
        // also invalidates it.
        assertFalse(menu.stillValid(player));
        player.setPos(0.5D, 64.0D, 0.5D);
        aircraft.discard();
        assertFalse(menu.stillValid(player));
    }

    @Test
    void theEngineSlotRefuelsAnEmptyTank() {
        AircraftEntity aircraft = World.aircraft(this.level, 0.5D, 64.0D);
        Slot slot = World.engineSlot(aircraft);
        slot.set(new ItemStack(Items.COAL, 2));
        World.tick(aircraft, 3);
        // Two coal in the slot with an empty tank: after 3 ticks, one coal has burned for 6400
        // fuel.
        assertEquals(List.of(6400, 1), List.of(World.fuel(aircraft), slot.getItem().getCount()));
        World.fuelled(aircraft, 0);
        slot.set(new ItemStack(Items.LAVA_BUCKET));
        aircraft.tick();
        // A lava bucket refills an emptied tank to 12000 in one tick and leaves an empty bucket in
        // the slot.
        assertEquals(List.of(12000, Items.BUCKET), List.of(World.fuel(aircraft), slot.getItem().getItem()));
        aircraft.discard();
        // After discarding, the third recorded level event is the slot's bucket stack.
        assertEquals(Items.BUCKET, ((ItemStack) this.level.events.get(2)).getItem());
    }

    @Test
    void theFirstPlayerBoardsAtTheSeatAndPilots() {
        AircraftEntity aircraft = World.aircraft(this.level, 0.5D, 64.0D);
        aircraft.setYRot(90.0F);
        ServerPlayer pilot = World.player(this.level, ItemStack.EMPTY);
        ServerPlayer second = World.player(this.level, ItemStack.EMPTY);
        assertEquals(InteractionResult.SUCCESS, this.interact(aircraft, pilot));
        // The seat is taken, so the second player gets PASS and does not ride.
        assertEquals(InteractionResult.PASS, this.interact(aircraft, second));
        assertEquals(pilot, aircraft.getControllingPassenger());
        assertNull(second.getVehicle());
        // With yaw 90 at 0.5, 64, 0.5, the pilot ends at 2.15, 64.34, 0.5.
        assertEquals(0.0D, pilot.position().subtract(new Vec3(2.15D, 64.34D, 0.5D)).length(), 1.0E-6D);
    }

    private InteractionResult use(Player player) {
        return AircraftItems.AIRCRAFT.use(player.level(), player, HAND);
    }

    private InteractionResult interact(AircraftEntity aircraft, Player player) {
        // The hit location is always Vec3.ZERO in these tests.
        return aircraft.interact(player, HAND, Vec3.ZERO);
    }

    private List<Entity> entities(Level level) {
        // Collects every entity in the box from -50 to 50 on x and z and from 0 to 100 on y.
        return level.getEntities(null, new AABB(-50.0D, 0.0D, -50.0D, 50.0D, 100.0D, 50.0D), entity -> true);
    }

    // The title and gauge length that the menu's screen draws.
    private List<Object> drawn(AircraftEngineMenu menu, ServerPlayer player, AircraftEntity aircraft) {
        GuiGraphics graphics = new GuiGraphics();
        MenuScreens.create(menu, player.getInventory(), player.containerTitle).render(graphics, 0, 0, 0.0F);
        // The last recorded fill is taken as the gauge's orange bar, whose width is the drawn fuel
        // length.
        int[] gauge = graphics.fills.get(graphics.fills.size() - 1);
        // The first drawn string is taken as the title.
        return List.of(graphics.strings.get(0), gauge[2] - gauge[0]);
    }
}
