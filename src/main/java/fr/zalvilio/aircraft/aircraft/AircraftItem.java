/*
 * Places a randomly coloured aircraft where the player's look ray hits a block, with the same
 * checks a vanilla boat item makes. use traces the player's view against blocks and fluids, and
 * refuses when the eye is inside a pickable entity. It builds the entity through
 * createRandomAircraft and adds it to the world only on the server, which is also the only side
 * where the held stack shrinks.
 */
package fr.zalvilio.aircraft.aircraft;

import fr.zalvilio.aircraft.registry.AircraftEntityTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Item specialise pour les aircraft. Il conserve le comportement de pose d'un
 * bateau vanille, mais cree une entite dont la couleur est tiree au hasard.
 */
public final class AircraftItem extends Item {
    public AircraftItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);
        // Fluid.ANY lets the ray stop on liquid surfaces as well as solid blocks, so an aircraft
        // can be placed on water.
        BlockHitResult hitResult = getPlayerPOVHitResult(level, player, ClipContext.Fluid.ANY);
        if (hitResult.getType() == HitResult.Type.MISS) {
            return InteractionResult.PASS;
        }
        if (playerIsInsidePickableEntity(level, player)) {
            return InteractionResult.PASS;
        }
        if (hitResult.getType() != HitResult.Type.BLOCK) {
            return InteractionResult.PASS;
        }

        // Client and server each pick a colour on their own. The client copy is used only for the
        // collision test and is never added, so the colour that appears is the server's.
        AircraftEntity aircraft = createRandomAircraft(level, hitResult, itemStack, player);
        if (aircraft == null) {
            return InteractionResult.FAIL;
        }

        aircraft.setYRot(player.getYRot());
        // The box sits at the hit position where createRandomAircraft placed the entity; any
        // overlap returns FAIL before anything is spawned or consumed.
        if (!level.noCollision(aircraft, aircraft.getBoundingBox())) {
            return InteractionResult.FAIL;
        }
        if (!level.isClientSide()) {
            level.addFreshEntity(aircraft);
            level.gameEvent(player, GameEvent.ENTITY_PLACE, hitResult.getLocation());
            itemStack.consume(1, player);
        }
        // The stat is awarded on both sides, unlike the spawn and the consumption above.
        player.awardStat(Stats.ITEM_USED.get(this));
        return InteractionResult.SUCCESS;
    }

    private boolean playerIsInsidePickableEntity(Level level, Player player) {
        Vec3 lookVector = player.getViewVector(1.0F);
        // The search volume is the player's box stretched five blocks along the look direction,
        // then grown by one block on every side, so entities around or ahead of the player are
        // included.
        AABB searchBox = player.getBoundingBox().expandTowards(lookVector.scale(5.0D)).inflate(1.0D);
        Vec3 eyePosition = player.getEyePosition();
        for (Entity entity : level.getEntities(player, searchBox, EntitySelector.CAN_BE_PICKED)) {
            // Each candidate's box grows by its pick radius before the eye test, so an eye that is
            // just outside an entity's own box still counts as inside.
            AABB entityBox = entity.getBoundingBox().inflate(entity.getPickRadius());
            if (entityBox.contains(eyePosition)) {
                return true;
            }
        }
        return false;
    }

    private AircraftEntity createRandomAircraft(Level level, HitResult hitResult, ItemStack itemStack, Player player) {
        EntityType<AircraftEntity> entityType = AircraftEntityTypes.randomType(player.getRandom());
        AircraftEntity aircraft = entityType.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
        if (aircraft == null) {
            return null;
        }

        Vec3 spawnPos = hitResult.getLocation();
        aircraft.setInitialPos(spawnPos.x, spawnPos.y, spawnPos.z);
        // The spawn configuration taken from the stack needs a ServerLevel, so the client-side
        // copy skips it.
        if (level instanceof ServerLevel serverLevel) {
            EntityType.createDefaultStackConfig(serverLevel, itemStack, player).accept(aircraft);
        }
        return aircraft;
    }
}
