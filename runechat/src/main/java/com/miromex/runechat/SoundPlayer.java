/*
 * Translates a plugin-level sound effect constant into a Bukkit Sound and plays it to a
 * caller-chosen set of players. The single static method works in two phases. First, a switch
 * picks the Bukkit constant, or returns early when the effect has no case. Then it loops over the
 * given list and issues one per-player playSound call at the same location, volume and pitch. No
 * state is kept between calls, and nothing here chooses who is in range: the caller builds that
 * list before calling.
 */
package com.miromex.runechat;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

/**
 * Holds no fields and no instance methods, so the class serves only as a namespace for the static
 * mapping. Being final, it cannot be subclassed to add or override mappings; new effects must be
 * added as cases inside playSound itself.
 */
public final
class SoundPlayer
{
	/**
    * Maps the given sound effect to a Bukkit sound and plays it for every
    * player in the list. Sound effects without a mapping are ignored.
    * 
    * @param inRange
    *            The players who will hear the sound
    * @param loc
    *            The location of the sound
    * @param sound
    * 			The sound effect to play
    * @param volume
    *            The volume of the sound
    * @param pitch
    *            The pitch of the sound
    */
    public static final void playSound(List<Player> inRange, final Location loc, final SoundEffect sound, final float volume, final float pitch)
    {
        // Declared final without an initializer, so the compiler must prove exactly one assignment
        // on every path that reaches the loop. Every case assigns it once and then breaks, and the
        // default returns, which is what lets the loop read it. A new case that forgets the
        // assignment, or that assigns twice, fails to compile rather than playing a stale or null
        // sound.
        final Sound sound2;

        // Switching on a null enum reference throws NullPointerException here, before any player
        // is touched, so callers must pass a non-null effect. Any non-null constant that matches
        // no case label below drops to the default branch.
        switch (sound) {
            // Each case body sits in its own braces and ends with break. Dropping a break would
            // fall into the next case and assign the final sound2 a second time, which the
            // compiler rejects, so the breaks are required as well as conventional.
            case AMBIENCE_CAVE: {
                sound2 = Sound.AMBIENT_CAVE;
                break;
            }

            // The rain ambience is looked up under the weather group of Bukkit constants, not the
            // ambient group used by AMBIENCE_CAVE just above.
            case AMBIENCE_RAIN: {
                sound2 = Sound.WEATHER_RAIN;
                break;
            }
                
            // Thunder is taken from the lightning entity's sound, so it plays the same Bukkit
            // sound as a lightning strike.
            case AMBIENCE_THUNDER: {
                sound2 = Sound.ENTITY_LIGHTNING_THUNDER;
                break;
            }

            case ANVIL_BREAK: {
                sound2 = Sound.BLOCK_ANVIL_BREAK;
                break;
            }

            case ANVIL_LAND: {
                sound2 = Sound.BLOCK_ANVIL_LAND;
                break;
            }

            case ANVIL_USE: {
                sound2 = Sound.BLOCK_ANVIL_USE;
                break;
            }

            case ARROW_HIT: {
                sound2 = Sound.ENTITY_ARROW_HIT;
                break;
            }

            case BAT_DEATH: {
                sound2 = Sound.ENTITY_BAT_DEATH;
                break;
            }

            case BAT_HURT: {
                sound2 = Sound.ENTITY_BAT_HURT;
                break;
            }

            // Idle effects map to the AMBIENT constant of the same mob throughout this switch, for
            // example BAT_IDLE to ENTITY_BAT_AMBIENT and COW_IDLE to ENTITY_COW_AMBIENT.
            case BAT_IDLE: {
                sound2 = Sound.ENTITY_BAT_AMBIENT;
                break;
            }

            case BAT_LOOP: {
                sound2 = Sound.ENTITY_BAT_LOOP;
                break;
            }

            case BAT_TAKEOFF: {
                sound2 = Sound.ENTITY_BAT_TAKEOFF;
                break;
            }

            // BLAZE_BREATH has no breath-specific Bukkit constant here, so it uses the blaze's
            // ambient sound.
            case BLAZE_BREATH: {
                sound2 = Sound.ENTITY_BLAZE_AMBIENT;
                break;
            }

            case BLAZE_DEATH: {
                sound2 = Sound.ENTITY_BLAZE_DEATH;
                break;
            }

            // Effects named HIT map to the HURT constant, as BLAZE_HIT becomes ENTITY_BLAZE_HURT,
            // CAT_HIT becomes ENTITY_CAT_HURT and DONKEY_HIT becomes ENTITY_DONKEY_HURT.
            case BLAZE_HIT: {
                sound2 = Sound.ENTITY_BLAZE_HURT;
                break;
            }

            // The burp is filed under the player entity's sounds in Bukkit, not under a generic
            // group.
            case BURP: {
                sound2 = Sound.ENTITY_PLAYER_BURP;
                break;
            }

            case CAT_HISS: {
                sound2 = Sound.ENTITY_CAT_HISS;
                break;
            }

            case CAT_HIT: {
                sound2 = Sound.ENTITY_CAT_HURT;
                break;
            }

            case CAT_MEOW: {
                sound2 = Sound.ENTITY_CAT_AMBIENT;
                break;
            }

            case CAT_PURR: {
                sound2 = Sound.ENTITY_CAT_PURR;
                break;
            }

            case CAT_PURREOW: {
                sound2 = Sound.ENTITY_CAT_PURREOW;
                break;
            }

            case CHEST_CLOSE: {
                sound2 = Sound.BLOCK_CHEST_CLOSE;
                break;
            }

            case CHEST_OPEN: {
                sound2 = Sound.BLOCK_CHEST_OPEN;
                break;
            }

            // The egg-laying pop maps to the chicken's ENTITY_CHICKEN_EGG constant.
            case CHICKEN_EGG_POP: {
                sound2 = Sound.ENTITY_CHICKEN_EGG;
                break;
            }

            case CHICKEN_HURT: {
                sound2 = Sound.ENTITY_CHICKEN_HURT;
                break;
            }

            case CHICKEN_IDLE: {
                sound2 = Sound.ENTITY_CHICKEN_AMBIENT;
                break;
            }

            // Effects named WALK map to the STEP constant of the same mob, for example
            // CHICKEN_WALK to ENTITY_CHICKEN_STEP and COW_WALK to ENTITY_COW_STEP.
            case CHICKEN_WALK: {
                sound2 = Sound.ENTITY_CHICKEN_STEP;
                break;
            }

            // CLICK and WOOD_CLICK further down both resolve to the wooden button's click-on
            // sound, so listeners cannot tell the two effects apart.
            case CLICK: {
                sound2 = Sound.BLOCK_WOOD_BUTTON_CLICK_ON;
                break;
            }

            case COW_HURT: {
                sound2 = Sound.ENTITY_COW_HURT;
                break;
            }

            case COW_IDLE: {
                sound2 = Sound.ENTITY_COW_AMBIENT;
                break;
            }

            case COW_WALK: {
                sound2 = Sound.ENTITY_COW_STEP;
                break;
            }

            case CREEPER_DEATH: {
                sound2 = Sound.ENTITY_CREEPER_DEATH;
                break;
            }

            // The creeper's hiss is the PRIMED constant, the sound tied to a creeper about to
            // explode.
            case CREEPER_HISS: {
                sound2 = Sound.ENTITY_CREEPER_PRIMED;
                break;
            }

            // Effects named DIG map to the BREAK constant of the matching block, as DIG_GRASS
            // becomes BLOCK_GRASS_BREAK.
            case DIG_GRASS: {
                sound2 = Sound.BLOCK_GRASS_BREAK;
                break;
            }

            case DIG_GRAVEL: {
                sound2 = Sound.BLOCK_GRAVEL_BREAK;
                break;
            }

            case DIG_SAND: {
                sound2 = Sound.BLOCK_SAND_BREAK;
                break;
            }

            case DIG_SNOW: {
                sound2 = Sound.BLOCK_SNOW_BREAK;
                break;
            }

            case DIG_STONE: {
                sound2 = Sound.BLOCK_STONE_BREAK;
                break;
            }

            case DIG_WOOD: {
                sound2 = Sound.BLOCK_WOOD_BREAK;
                break;
            }

            // Wool is called CLOTH in these Bukkit constant names, so DIG_WOOL and STEP_WOOL use
            // BLOCK_CLOTH_BREAK and BLOCK_CLOTH_STEP.
            case DIG_WOOL: {
                sound2 = Sound.BLOCK_CLOTH_BREAK;
                break;
            }

            case DONKEY_ANGRY: {
                sound2 = Sound.ENTITY_DONKEY_ANGRY;
                break;
            }

            case DONKEY_DEATH: {
                sound2 = Sound.ENTITY_DONKEY_DEATH;
                break;
            }

            case DONKEY_HIT: {
                sound2 = Sound.ENTITY_DONKEY_HURT;
                break;
            }

            case DONKEY_IDLE: {
                sound2 = Sound.ENTITY_DONKEY_AMBIENT;
                break;
            }

            // Both door effects use the iron door constants, so opening or closing any door
            // through this method sounds like an iron door.
            case DOOR_CLOSE: {
                sound2 = Sound.BLOCK_IRON_DOOR_CLOSE;
                break;
            }

            case DOOR_OPEN: {
                sound2 = Sound.BLOCK_IRON_DOOR_OPEN;
                break;
            }

            // DRINK and EAT come from the generic entity group, not from a particular mob.
            case DRINK: {
                sound2 = Sound.ENTITY_GENERIC_DRINK;
                break;
            }

            case EAT: {
                sound2 = Sound.ENTITY_GENERIC_EAT;
                break;
            }

            case ENDERDRAGON_DEATH: {
                sound2 = Sound.ENTITY_ENDERDRAGON_DEATH;
                break;
            }

            case ENDERDRAGON_GROWL: {
                sound2 = Sound.ENTITY_ENDERDRAGON_GROWL;
                break;
            }

            case ENDERDRAGON_HIT: {
                sound2 = Sound.ENTITY_ENDERDRAGON_HURT;
                break;
            }

            case ENDERDRAGON_WINGS: {
                sound2 = Sound.ENTITY_ENDERDRAGON_FLAP;
                break;
            }

            // The enderman constants are spelled ENDERMEN in the Bukkit names used here; a case
            // added for a new enderman effect must follow that spelling or it will not compile.
            case ENDERMAN_DEATH: {
                sound2 = Sound.ENTITY_ENDERMEN_DEATH;
                break;
            }

            case ENDERMAN_HIT: {
                sound2 = Sound.ENTITY_ENDERMEN_HURT;
                break;
            }

            case ENDERMAN_IDLE: {
                sound2 = Sound.ENTITY_ENDERMEN_AMBIENT;
                break;
            }

            case ENDERMAN_SCREAM: {
                sound2 = Sound.ENTITY_ENDERMEN_SCREAM;
                break;
            }

            case ENDERMAN_STARE: {
                sound2 = Sound.ENTITY_ENDERMEN_STARE;
                break;
            }

            case ENDERMAN_TELEPORT: {
                sound2 = Sound.ENTITY_ENDERMEN_TELEPORT;
                break;
            }

            case EXPLODE: {
                sound2 = Sound.ENTITY_GENERIC_EXPLODE;
                break;
            }

            // Fall sounds are taken from the player entity, so FALL_BIG and FALL_SMALL play the
            // player's big and small fall.
            case FALL_BIG: {
                sound2 = Sound.ENTITY_PLAYER_BIG_FALL;
                break;
            }

            case FALL_SMALL: {
                sound2 = Sound.ENTITY_PLAYER_SMALL_FALL;
                break;
            }

            case FIRE: {
                sound2 = Sound.BLOCK_FIRE_AMBIENT;
                break;
            }

            // Ignition is the flint and steel item's use sound, while FIRE above is the burning
            // block's ambient loop.
            case FIRE_IGNITE: {
                sound2 = Sound.ITEM_FLINTANDSTEEL_USE;
                break;
            }

            case FIREWORK_BLAST: {
                sound2 = Sound.ENTITY_FIREWORK_BLAST;
                break;
            }

            // Effects ending in 2 for fireworks pick the FAR variant of the same sound, for
            // example FIREWORK_BLAST2 to ENTITY_FIREWORK_BLAST_FAR.
            case FIREWORK_BLAST2: {
                sound2 = Sound.ENTITY_FIREWORK_BLAST_FAR;
                break;
            }

            case FIREWORK_LARGE_BLAST: {
                sound2 = Sound.ENTITY_FIREWORK_LARGE_BLAST;
                break;
            }

            case FIREWORK_LARGE_BLAST2: {
                sound2 = Sound.ENTITY_FIREWORK_LARGE_BLAST_FAR;
                break;
            }

            case FIREWORK_LAUNCH: {
                sound2 = Sound.ENTITY_FIREWORK_LAUNCH;
                break;
            }

            case FIREWORK_TWINKLE: {
                sound2 = Sound.ENTITY_FIREWORK_TWINKLE;
                break;
            }

            case FIREWORK_TWINKLE2: {
                sound2 = Sound.ENTITY_FIREWORK_TWINKLE_FAR;
                break;
            }

            // FIZZ is the fire-extinguish block sound.
            case FIZZ: {
                sound2 = Sound.BLOCK_FIRE_EXTINGUISH;
                break;
            }

            // FUSE is the TNT primed sound.
            case FUSE: {
                sound2 = Sound.ENTITY_TNT_PRIMED;
                break;
            }

            // The ghast charge maps to its WARN constant, and GHAST_FIREBALL below maps to SHOOT.
            case GHAST_CHARGE: {
                sound2 = Sound.ENTITY_GHAST_WARN;
                break;
            }

            case GHAST_DEATH: {
                sound2 = Sound.ENTITY_GHAST_DEATH;
                break;
            }

            case GHAST_FIREBALL: {
                sound2 = Sound.ENTITY_GHAST_SHOOT;
                break;
            }

            case GHAST_MOAN: {
                sound2 = Sound.ENTITY_GHAST_AMBIENT;
                break;
            }

            // GHAST_SCREAM and GHAST_SCREAM2 both resolve to ENTITY_GHAST_SCREAM, so the two
            // effects play identically.
            case GHAST_SCREAM: {
                sound2 = Sound.ENTITY_GHAST_SCREAM;
                break;
            }

            case GHAST_SCREAM2: {
                sound2 = Sound.ENTITY_GHAST_SCREAM;
                break;
            }

            // GLASS maps to the glass block's break sound.
            case GLASS: {
                sound2 = Sound.BLOCK_GLASS_BREAK;
                break;
            }

            case HORSE_ANGRY: {
                sound2 = Sound.ENTITY_HORSE_ANGRY;
                break;
            }

            case HORSE_ARMOR: {
                sound2 = Sound.ENTITY_HORSE_ARMOR;
                break;
            }

            case HORSE_BREATHE: {
                sound2 = Sound.ENTITY_HORSE_BREATHE;
                break;
            }

            case HORSE_DEATH: {
                sound2 = Sound.ENTITY_HORSE_DEATH;
                break;
            }

            case HORSE_GALLOP: {
                sound2 = Sound.ENTITY_HORSE_GALLOP;
                break;
            }

            case HORSE_HIT: {
                sound2 = Sound.ENTITY_HORSE_HURT;
                break;
            }

            case HORSE_IDLE: {
                sound2 = Sound.ENTITY_HORSE_AMBIENT;
                break;
            }

            case HORSE_JUMP: {
                sound2 = Sound.ENTITY_HORSE_JUMP;
                break;
            }

            case HORSE_LAND: {
                sound2 = Sound.ENTITY_HORSE_LAND;
                break;
            }

            case HORSE_SADDLE: {
                sound2 = Sound.ENTITY_HORSE_SADDLE;
                break;
            }

            case HORSE_SKELETON_DEATH: {
                sound2 = Sound.ENTITY_SKELETON_HORSE_DEATH;
                break;
            }

            case HORSE_SKELETON_HIT: {
                sound2 = Sound.ENTITY_SKELETON_HORSE_HURT;
                break;
            }

            case HORSE_SKELETON_IDLE: {
                sound2 = Sound.ENTITY_SKELETON_HORSE_AMBIENT;
                break;
            }

            // HORSE_SOFT is the plain horse step, and HORSE_WOOD right after is the step on wood.
            case HORSE_SOFT: {
                sound2 = Sound.ENTITY_HORSE_STEP;
                break;
            }

            case HORSE_WOOD: {
                sound2 = Sound.ENTITY_HORSE_STEP_WOOD;
                break;
            }

            case HORSE_ZOMBIE_DEATH: {
                sound2 = Sound.ENTITY_ZOMBIE_HORSE_DEATH;
                break;
            }

            case HORSE_ZOMBIE_HIT: {
                sound2 = Sound.ENTITY_ZOMBIE_HORSE_HURT;
                break;
            }

            case HORSE_ZOMBIE_IDLE: {
                sound2 = Sound.ENTITY_ZOMBIE_HORSE_AMBIENT;
                break;
            }

            // HURT_FLESH uses the zombie's hurt sound, the same Bukkit constant ZOMBIE_HURT gets
            // further down.
            case HURT_FLESH: {
                sound2 = Sound.ENTITY_ZOMBIE_HURT;
                break;
            }

            case IRONGOLEM_DEATH: {
                sound2 = Sound.ENTITY_IRONGOLEM_DEATH;
                break;
            }

            case IRONGOLEM_HIT: {
                sound2 = Sound.ENTITY_IRONGOLEM_HURT;
                break;
            }

            // The iron golem throw effect maps to the golem's ATTACK constant.
            case IRONGOLEM_THROW: {
                sound2 = Sound.ENTITY_IRONGOLEM_ATTACK;
                break;
            }

            case IRONGOLEM_WALK: {
                sound2 = Sound.ENTITY_IRONGOLEM_STEP;
                break;
            }

            case ITEM_BREAK: {
                sound2 = Sound.ENTITY_ITEM_BREAK;
                break;
            }

            case ITEM_PICKUP: {
                sound2 = Sound.ENTITY_ITEM_PICKUP;
                break;
            }

            // LAVA is the lava block's ambient loop, and LAVA_POP is its separate pop sound.
            case LAVA: {
                sound2 = Sound.BLOCK_LAVA_AMBIENT;
                break;
            }

            case LAVA_POP: {
                sound2 = Sound.BLOCK_LAVA_POP;
                break;
            }

            case LEVEL_UP: {
                sound2 = Sound.ENTITY_PLAYER_LEVELUP;
                break;
            }

            case MAGMACUBE_JUMP: {
                sound2 = Sound.ENTITY_MAGMACUBE_JUMP;
                break;
            }

            // MAGMACUBE_WALK uses the small magma cube's squish and MAGMACUBE_WALK2 the regular
            // one. SLIME_WALK and SLIME_WALK2 follow the same split.
            case MAGMACUBE_WALK: {
                sound2 = Sound.ENTITY_SMALL_MAGMACUBE_SQUISH;
                break;
            }

            case MAGMACUBE_WALK2: {
                sound2 = Sound.ENTITY_MAGMACUBE_SQUISH;
                break;
            }

            // The minecart base sound is the riding constant, and MINECART_INSIDE is heard from
            // inside the cart.
            case MINECART_BASE: {
                sound2 = Sound.ENTITY_MINECART_RIDING;
                break;
            }

            case MINECART_INSIDE: {
                sound2 = Sound.ENTITY_MINECART_INSIDE;
                break;
            }

            // NOTE_BASS and NOTE_BASS_GUITAR both end up on BLOCK_NOTE_BASS, so the guitar variant
            // has no distinct sound here.
            case NOTE_BASS: {
                sound2 = Sound.BLOCK_NOTE_BASS;
                break;
            }

            // NOTE_BASS_DRUM maps to BASEDRUM, spelled as one word in the Bukkit name.
            case NOTE_BASS_DRUM: {
                sound2 = Sound.BLOCK_NOTE_BASEDRUM;
                break;
            }

            case NOTE_BASS_GUITAR: {
                sound2 = Sound.BLOCK_NOTE_BASS;
                break;
            }

            // The piano effect is the note block harp sound.
            case NOTE_PIANO: {
                sound2 = Sound.BLOCK_NOTE_HARP;
                break;
            }

            case NOTE_PLING: {
                sound2 = Sound.BLOCK_NOTE_PLING;
                break;
            }

            case NOTE_SNARE_DRUM: {
                sound2 = Sound.BLOCK_NOTE_SNARE;
                break;
            }

            // NOTE_STICKS is the note block hat sound.
            case NOTE_STICKS: {
                sound2 = Sound.BLOCK_NOTE_HAT;
                break;
            }

            // ORB_PICKUP is the experience orb pickup, not ITEM_PICKUP above.
            case ORB_PICKUP: {
                sound2 = Sound.ENTITY_EXPERIENCE_ORB_PICKUP;
                break;
            }

            case PIG_DEATH: {
                sound2 = Sound.ENTITY_PIG_DEATH;
                break;
            }

            case PIG_IDLE: {
                sound2 = Sound.ENTITY_PIG_AMBIENT;
                break;
            }

            case PIG_WALK: {
                sound2 = Sound.ENTITY_PIG_STEP;
                break;
            }

            case PISTON_EXTEND: {
                sound2 = Sound.BLOCK_PISTON_EXTEND;
                break;
            }

            // Piston retraction is named CONTRACT in Bukkit.
            case PISTON_RETRACT: {
                sound2 = Sound.BLOCK_PISTON_CONTRACT;
                break;
            }

            case PORTAL: {
                sound2 = Sound.BLOCK_PORTAL_AMBIENT;
                break;
            }

            // The three portal effects map to the portal block's ambient, travel and trigger
            // sounds, in that order.
            case PORTAL_TRAVEL: {
                sound2 = Sound.BLOCK_PORTAL_TRAVEL;
                break;
            }

            case PORTAL_TRIGGER: {
                sound2 = Sound.BLOCK_PORTAL_TRIGGER;
                break;
            }

            case SHEEP_IDLE: {
                sound2 = Sound.ENTITY_SHEEP_AMBIENT;
                break;
            }

            // SHEEP_SHEAR keeps the same action name in Bukkit.
            case SHEEP_SHEAR: {
                sound2 = Sound.ENTITY_SHEEP_SHEAR;
                break;
            }

            case SHEEP_WALK: {
                sound2 = Sound.ENTITY_SHEEP_STEP;
                break;
            }

            // SHOOT_ARROW is the arrow shoot sound, while ARROW_HIT above is the hit.
            case SHOOT_ARROW: {
                sound2 = Sound.ENTITY_ARROW_SHOOT;
                break;
            }

            case SILVERFISH_HIT: {
                sound2 = Sound.ENTITY_SILVERFISH_HURT;
                break;
            }

            case SILVERFISH_IDLE: {
                sound2 = Sound.ENTITY_SILVERFISH_AMBIENT;
                break;
            }

            // SILVERFISH_KILL maps to the silverfish DEATH constant, following the same idea as
            // the other death sounds.
            case SILVERFISH_KILL: {
                sound2 = Sound.ENTITY_SILVERFISH_DEATH;
                break;
            }

            case SILVERFISH_WALK: {
                sound2 = Sound.ENTITY_SILVERFISH_STEP;
                break;
            }

            case SKELETON_DEATH: {
                sound2 = Sound.ENTITY_SKELETON_DEATH;
                break;
            }

            case SKELETON_HURT: {
                sound2 = Sound.ENTITY_SKELETON_HURT;
                break;
            }

            case SKELETON_IDLE: {
                sound2 = Sound.ENTITY_SKELETON_AMBIENT;
                break;
            }

            case SKELETON_WALK: {
                sound2 = Sound.ENTITY_SKELETON_STEP;
                break;
            }

            case SLIME_ATTACK: {
                sound2 = Sound.ENTITY_SLIME_ATTACK;
                break;
            }

            case SLIME_WALK: {
                sound2 = Sound.ENTITY_SMALL_SLIME_SQUISH;
                break;
            }

            case SLIME_WALK2: {
                sound2 = Sound.ENTITY_SLIME_SQUISH;
                break;
            }

            case SPIDER_DEATH: {
                sound2 = Sound.ENTITY_SPIDER_DEATH;
                break;
            }

            case SPIDER_IDLE: {
                sound2 = Sound.ENTITY_SPIDER_AMBIENT;
                break;
            }

            case SPIDER_WALK: {
                sound2 = Sound.ENTITY_SPIDER_STEP;
                break;
            }

            case SPLASH: {
                sound2 = Sound.ENTITY_GENERIC_SPLASH;
                break;
            }

            // SPLASH is the generic entity splash, and SPLASH2 is the fishing bobber's splash.
            case SPLASH2: {
                sound2 = Sound.ENTITY_BOBBER_SPLASH;
                break;
            }

            case STEP_GRASS: {
                sound2 = Sound.BLOCK_GRASS_STEP;
                break;
            }

            case STEP_GRAVEL: {
                sound2 = Sound.BLOCK_GRAVEL_STEP;
                break;
            }

            // The ladder step has only a STEP constant here, with no matching DIG case.
            case STEP_LADDER: {
                sound2 = Sound.BLOCK_LADDER_STEP;
                break;
            }

            case STEP_SAND: {
                sound2 = Sound.BLOCK_SAND_STEP;
                break;
            }

            case STEP_SNOW: {
                sound2 = Sound.BLOCK_SNOW_STEP;
                break;
            }

            case STEP_STONE: {
                sound2 = Sound.BLOCK_STONE_STEP;
                break;
            }

            case STEP_WOOD: {
                sound2 = Sound.BLOCK_WOOD_STEP;
                break;
            }

            case STEP_WOOL: {
                sound2 = Sound.BLOCK_CLOTH_STEP;
                break;
            }

            // SUCCESSFUL_HIT reuses ENTITY_ARROW_HIT, the same sound chosen for ARROW_HIT.
            case SUCCESSFUL_HIT: {
                sound2 = Sound.ENTITY_ARROW_HIT;
                break;
            }

            case SWIM: {
                sound2 = Sound.ENTITY_GENERIC_SWIM;
                break;
            }

            case VILLAGER_DEATH: {
                sound2 = Sound.ENTITY_VILLAGER_DEATH;
                break;
            }

            // Villager haggling is the TRADING constant.
            case VILLAGER_HAGGLE: {
                sound2 = Sound.ENTITY_VILLAGER_TRADING;
                break;
            }

            case VILLAGER_HIT: {
                sound2 = Sound.ENTITY_VILLAGER_HURT;
                break;
            }

            case VILLAGER_IDLE: {
                sound2 = Sound.ENTITY_VILLAGER_AMBIENT;
                break;
            }

            case VILLAGER_NO: {
                sound2 = Sound.ENTITY_VILLAGER_NO;
                break;
            }

            case VILLAGER_YES: {
                sound2 = Sound.ENTITY_VILLAGER_YES;
                break;
            }

            // WATER is the water block's ambient sound.
            case WATER: {
                sound2 = Sound.BLOCK_WATER_AMBIENT;
                break;
            }

            case WITHER_DEATH: {
                sound2 = Sound.ENTITY_WITHER_DEATH;
                break;
            }

            case WITHER_HURT: {
                sound2 = Sound.ENTITY_WITHER_HURT;
                break;
            }

            case WITHER_IDLE: {
                sound2 = Sound.ENTITY_WITHER_AMBIENT;
                break;
            }

            case WITHER_SHOOT: {
                sound2 = Sound.ENTITY_WITHER_SHOOT;
                break;
            }

            case WITHER_SPAWN: {
                sound2 = Sound.ENTITY_WITHER_SPAWN;
                break;
            }

            // The wolf bark uses the wolf's ambient sound, not a bark-specific constant.
            case WOLF_BARK: {
                sound2 = Sound.ENTITY_WOLF_AMBIENT;
                break;
            }

            case WOLF_DEATH: {
                sound2 = Sound.ENTITY_WOLF_DEATH;
                break;
            }

            case WOLF_GROWL: {
                sound2 = Sound.ENTITY_WOLF_GROWL;
                break;
            }

            case WOLF_HOWL: {
                sound2 = Sound.ENTITY_WOLF_HOWL;
                break;
            }

            case WOLF_HURT: {
                sound2 = Sound.ENTITY_WOLF_HURT;
                break;
            }

            case WOLF_PANT: {
                sound2 = Sound.ENTITY_WOLF_PANT;
                break;
            }

            case WOLF_SHAKE: {
                sound2 = Sound.ENTITY_WOLF_SHAKE;
                break;
            }

            case WOLF_WALK: {
                sound2 = Sound.ENTITY_WOLF_STEP;
                break;
            }

            case WOLF_WHINE: {
                sound2 = Sound.ENTITY_WOLF_WHINE;
                break;
            }

            case WOOD_CLICK: {
                sound2 = Sound.BLOCK_WOOD_BUTTON_CLICK_ON;
                break;
            }

            case ZOMBIE_DEATH: {
                sound2 = Sound.ENTITY_ZOMBIE_DEATH;
                break;
            }

            case ZOMBIE_HURT: {
                sound2 = Sound.ENTITY_ZOMBIE_HURT;
                break;
            }

            case ZOMBIE_IDLE: {
                sound2 = Sound.ENTITY_ZOMBIE_AMBIENT;
                break;
            }

            case ZOMBIE_INFECT: {
                sound2 = Sound.ENTITY_ZOMBIE_INFECT;
                break;
            }

            // ZOMBIE_METAL is a zombie attacking an iron door, and ZOMBIE_WOOD below is the same
            // attack on a wooden door.
            case ZOMBIE_METAL: {
                sound2 = Sound.ENTITY_ZOMBIE_ATTACK_IRON_DOOR;
                break;
            }

            // The zombie pig effects map one to one onto the ZOMBIE_PIG constants for angry,
            // death, hurt and ambient.
            case ZOMBIE_PIG_ANGRY: {
                sound2 = Sound.ENTITY_ZOMBIE_PIG_ANGRY;
                break;
            }

            case ZOMBIE_PIG_DEATH: {
                sound2 = Sound.ENTITY_ZOMBIE_PIG_DEATH;
                break;
            }

            case ZOMBIE_PIG_HURT: {
                sound2 = Sound.ENTITY_ZOMBIE_PIG_HURT;
                break;
            }

            case ZOMBIE_PIG_IDLE: {
                sound2 = Sound.ENTITY_ZOMBIE_PIG_AMBIENT;
                break;
            }

            // ZOMBIE_REMEDY is the zombie villager cure sound, and ZOMBIE_UNFECT right after is
            // the converted sound.
            case ZOMBIE_REMEDY: {
                sound2 = Sound.ENTITY_ZOMBIE_VILLAGER_CURE;
                break;
            }

            case ZOMBIE_UNFECT: {
                sound2 = Sound.ENTITY_ZOMBIE_VILLAGER_CONVERTED;
                break;
            }

            case ZOMBIE_WALK: {
                sound2 = Sound.ENTITY_ZOMBIE_STEP;
                break;
            }
            case ZOMBIE_WOOD: {
                sound2 = Sound.ENTITY_ZOMBIE_ATTACK_DOOR_WOOD;
                break;
            }
            // ZOMBIE_WOODBREAK is the moment the wooden door breaks, separate from the repeated
            // attack sound above.
            case ZOMBIE_WOODBREAK: {
                sound2 = Sound.ENTITY_ZOMBIE_BREAK_DOOR_WOOD;
                break;
            }

            // Any effect without a case returns here, before the loop, so no player hears anything
            // and no error is raised. Because the return comes first, a null or empty player list
            // is never read on this path.
            default: {
                return;
            }
        }

    	// The list is only read, never changed. An empty list means no calls are made, and a null
    	// list throws NullPointerException here, but only for effects that had a mapping. Players
    	// who are not in the list hear nothing, even when they stand next to loc.
    	for ( Player player : inRange )
    	{
    		// Bukkit's Player.playSound sends the sound to this one player only, so each listed
    		// player gets an independent copy. Volume and pitch are passed through unchanged with
    		// no clamping. For example, BAT_IDLE with three players, volume 1.0f and pitch 0.5f
    		// makes three calls, each with ENTITY_BAT_AMBIENT, 1.0f and 0.5f at the same loc.
    		player.playSound(loc, sound2, volume, pitch);
    	}


    }
}
