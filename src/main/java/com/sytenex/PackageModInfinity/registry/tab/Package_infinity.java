/*
 * Gathers a fixed, ordered set of items into one shared static array, drawing block items from
 * PackageModInfinityBlocks.BlockItems and plain items from PackageModInfinityItems. The class has
 * no methods, no instance state and no logic beyond this array, which is filled exactly once when
 * the class is initialized. Callers read the array directly, so the order of entries in the
 * initializer is exactly the order they see when they iterate it. Adding, removing or moving an
 * entry here changes that order for every reader.
 */
package com.sytenex.PackageModInfinity.registry.tab;

import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlocks;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityItems;

import net.minecraft.world.item.Item;

/**
 * Declares no constructor, so Java supplies a public no-argument one, but an instance carries
 * nothing; all use goes through the static field. Java initializes the class, and so runs every
 * get() call in the field initializer, on the first access to items_infinity or other first active
 * use, not when the file is loaded. If any of those get() calls throws, class initialization fails
 * with ExceptionInInitializerError, and every later access to this class in the same class loader
 * fails with NoClassDefFoundError instead of retrying.
 */
public class Package_infinity {
    /**
     * Each element is the value that its get() call returns during class initialization; the array
     * is never rebuilt, so later changes behind those holders are not reflected here. The layout
     * runs as follows: the eleven generator block items come first, then the empty singularity and
     * speed upgrade items, then groups of three entries per resource in basic, elite, ultimate
     * order, split into item, fluid, gas, infuse type and slurry sections, with six imperfect and
     * nascent item entries between the item and fluid sections. The final modifier fixes only the
     * array reference; the slots themselves can still be reassigned by any code.
     */
    public static final Item[] items_infinity = new Item[]{

            PackageModInfinityBlocks.BlockItems.ITEM_SINGULARITY_GENERATOR.get(),
            PackageModInfinityBlocks.BlockItems.FLUID_SINGULARITY_GENERATOR.get(),
            PackageModInfinityBlocks.BlockItems.GAS_SINGULARITY_GENERATOR.get(),
            PackageModInfinityBlocks.BlockItems.INFUSE_TYPE_SINGULARITY_GENERATOR.get(),
            PackageModInfinityBlocks.BlockItems.SLURRY_SINGULARITY_GENERATOR.get(),
            PackageModInfinityBlocks.BlockItems.INFINITY_ITEM_GENERATOR.get(),
            PackageModInfinityBlocks.BlockItems.INFINITY_FLUID_GENERATOR.get(),
            PackageModInfinityBlocks.BlockItems.INFINITY_GAS_GENERATOR.get(),
            PackageModInfinityBlocks.BlockItems.INFINITY_INFUSE_TYPE_GENERATOR.get(),
            PackageModInfinityBlocks.BlockItems.INFINITY_SLURRY_GENERATOR.get(),
            PackageModInfinityBlocks.BlockItems.INFINITY_ITEM_GENERATOR_LITE.get(),

            PackageModInfinityItems.EMPTY_SINGULARITY.get(),
            PackageModInfinityItems.PACKED_UPGRADE_SPEED.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_COBBLESTONE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_COBBLESTONE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_COBBLESTONE.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_STONE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_STONE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_STONE.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_DIORITE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_DIORITE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_DIORITE.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_GRANITE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_GRANITE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_GRANITE.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_ANDESITE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_ANDESITE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_ANDESITE.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_SMOOTH_STONE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_SMOOTH_STONE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_SMOOTH_STONE.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_NETHERRACK.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_NETHERRACK.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_NETHERRACK.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_END_STONE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_END_STONE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_END_STONE.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_GRAVEL.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_GRAVEL.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_GRAVEL.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_SAND.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_SAND.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_SAND.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_GLASS.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_GLASS.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_GLASS.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_DUST.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_DUST.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_DUST.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_CLAY.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_CLAY.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_CLAY.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_DIRT.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_DIRT.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_DIRT.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_OAK_LOG.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_OAK_LOG.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_OAK_LOG.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_COAL.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_COAL.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_COAL.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_COPPER.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_COPPER.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_COPPER.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_IRON.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_IRON.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_IRON.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_GOLD.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_GOLD.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_GOLD.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_LAPIS_LAZULI.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_LAPIS_LAZULI.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_LAPIS_LAZULI.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_REDSTONE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_REDSTONE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_REDSTONE.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_DIAMOND.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_DIAMOND.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_DIAMOND.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_EMERALD.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_EMERALD.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_EMERALD.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_NETHERITE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_NETHERITE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_NETHERITE.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_GLOWSTONE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_GLOWSTONE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_GLOWSTONE.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_BLAZE_ROD.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_BLAZE_ROD.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_BLAZE_ROD.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_ENDER_PEARL.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_ENDER_PEARL.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_ENDER_PEARL.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_NETHER_STAR.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_NETHER_STAR.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_NETHER_STAR.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_OSMIUM.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_OSMIUM.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_OSMIUM.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_STEEL.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_STEEL.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_STEEL.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_REFINED_OBSIDIAN.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_REFINED_OBSIDIAN.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_REFINED_OBSIDIAN.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_URANIUM.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_URANIUM.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_URANIUM.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_TIN.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_TIN.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_TIN.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_LEAD.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_LEAD.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_LEAD.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_ALLOY_INFUSED.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_ALLOY_INFUSED.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_ALLOY_INFUSED.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_ALLOY_REINFORCED.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_ALLOY_REINFORCED.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_ALLOY_REINFORCED.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_ALLOY_ATOMIC.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_ALLOY_ATOMIC.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_ALLOY_ATOMIC.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_BASIC_CONTROL_CIRCUIT.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_BASIC_CONTROL_CIRCUIT.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_BASIC_CONTROL_CIRCUIT.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_ADVANCED_CONTROL_CIRCUIT.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_ADVANCED_CONTROL_CIRCUIT.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_ADVANCED_CONTROL_CIRCUIT.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_ELITE_CONTROL_CIRCUIT.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_ELITE_CONTROL_CIRCUIT.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_ELITE_CONTROL_CIRCUIT.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_ULTIMATE_CONTROL_CIRCUIT.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_ULTIMATE_CONTROL_CIRCUIT.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_ULTIMATE_CONTROL_CIRCUIT.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_PELLET_ANTIMATTER.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_PELLET_ANTIMATTER.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_PELLET_ANTIMATTER.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_PELLET_PLUTONIUM.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_PELLET_PLUTONIUM.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_PELLET_PLUTONIUM.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_PELLET_POLONIUM.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_PELLET_POLONIUM.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_PELLET_POLONIUM.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_HDPE_PELLET.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_HDPE_PELLET.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_HDPE_PELLET.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_FLUORITE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_FLUORITE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_FLUORITE.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_DUST_SULFUR.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_DUST_SULFUR.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_DUST_SULFUR.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_QIO_DRIVE_BASE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_QIO_DRIVE_BASE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_QIO_DRIVE_BASE.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_QIO_DRIVE_SUPERMASSIVE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_QIO_DRIVE_SUPERMASSIVE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_QIO_DRIVE_SUPERMASSIVE.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_ALLOY_ANTIMATTER.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_ALLOY_ANTIMATTER.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_ALLOY_ANTIMATTER.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_BASIC_ANTIMATTER_CONTROL_CIRCUIT.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ELITE_ANTIMATTER_CONTROL_CIRCUIT.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_ANTIMATTER_CONTROL_CIRCUIT.get(),

            PackageModInfinityItems.SINGULARITY_ITEM_IMPERFECT_NETHER_STAR.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_NASCENT_NETHER_STAR.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_IMPERFECT_PELLET_ANTIMATTER.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_NASCENT_PELLET_ANTIMATTER.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_IMPERFECT_QIO_DRIVE_SUPERMASSIVE.get(),
            PackageModInfinityItems.SINGULARITY_ITEM_NASCENT_QIO_DRIVE_SUPERMASSIVE.get(),

            PackageModInfinityItems.SINGULARITY_FLUID_BASIC_WATER.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ELITE_WATER.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ULTIMATE_WATER.get(),

            PackageModInfinityItems.SINGULARITY_FLUID_BASIC_LAVA.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ELITE_LAVA.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ULTIMATE_LAVA.get(),

            PackageModInfinityItems.SINGULARITY_FLUID_BASIC_BRINE.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ELITE_BRINE.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ULTIMATE_BRINE.get(),

            PackageModInfinityItems.SINGULARITY_FLUID_BASIC_HEAVY_WATER.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ELITE_HEAVY_WATER.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ULTIMATE_HEAVY_WATER.get(),

            PackageModInfinityItems.SINGULARITY_FLUID_BASIC_LITHIUM.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ELITE_LITHIUM.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ULTIMATE_LITHIUM.get(),

            PackageModInfinityItems.SINGULARITY_FLUID_BASIC_HYDROGEN.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ELITE_HYDROGEN.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ULTIMATE_HYDROGEN.get(),

            PackageModInfinityItems.SINGULARITY_FLUID_BASIC_OXYGEN.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ELITE_OXYGEN.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ULTIMATE_OXYGEN.get(),

            PackageModInfinityItems.SINGULARITY_FLUID_BASIC_SODIUM.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ELITE_SODIUM.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ULTIMATE_SODIUM.get(),

            PackageModInfinityItems.SINGULARITY_FLUID_BASIC_CHLORINE.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ELITE_CHLORINE.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ULTIMATE_CHLORINE.get(),

            PackageModInfinityItems.SINGULARITY_FLUID_BASIC_HYDROGEN_CHLORIDE.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ELITE_HYDROGEN_CHLORIDE.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ULTIMATE_HYDROGEN_CHLORIDE.get(),

            PackageModInfinityItems.SINGULARITY_FLUID_BASIC_SULFURIC_ACID.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ELITE_SULFURIC_ACID.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ULTIMATE_SULFURIC_ACID.get(),

            PackageModInfinityItems.SINGULARITY_FLUID_BASIC_HYDROFLUORIC_ACID.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ELITE_HYDROFLUORIC_ACID.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ULTIMATE_HYDROFLUORIC_ACID.get(),

            PackageModInfinityItems.SINGULARITY_FLUID_BASIC_URANIUM_OXIDE.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ELITE_URANIUM_OXIDE.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ULTIMATE_URANIUM_OXIDE.get(),

            PackageModInfinityItems.SINGULARITY_FLUID_BASIC_URANIUM_HEXAFLUORIDE.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ELITE_URANIUM_HEXAFLUORIDE.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ULTIMATE_URANIUM_HEXAFLUORIDE.get(),

            PackageModInfinityItems.SINGULARITY_FLUID_BASIC_ETHENE.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ELITE_ETHENE.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ULTIMATE_ETHENE.get(),

            PackageModInfinityItems.SINGULARITY_FLUID_BASIC_DEUTERIUM.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ELITE_DEUTERIUM.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ULTIMATE_DEUTERIUM.get(),

            PackageModInfinityItems.SINGULARITY_FLUID_BASIC_TRITIUM.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ELITE_TRITIUM.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ULTIMATE_TRITIUM.get(),

            PackageModInfinityItems.SINGULARITY_FLUID_BASIC_FUSION_FUEL.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ELITE_FUSION_FUEL.get(),
            PackageModInfinityItems.SINGULARITY_FLUID_ULTIMATE_FUSION_FUEL.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_HYDROGEN.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_HYDROGEN.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_HYDROGEN.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_OXYGEN.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_OXYGEN.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_OXYGEN.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_SODIUM.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_SODIUM.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_SODIUM.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_CHLORINE.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_CHLORINE.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_CHLORINE.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_LITHIUM.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_LITHIUM.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_LITHIUM.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_BRINE.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_BRINE.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_BRINE.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_HYDROGEN_CHLORIDE.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_HYDROGEN_CHLORIDE.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_HYDROGEN_CHLORIDE.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_SULFUR_DIOXIDE.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_SULFUR_DIOXIDE.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_SULFUR_DIOXIDE.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_SULFUR_TRIOXIDE.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_SULFUR_TRIOXIDE.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_SULFUR_TRIOXIDE.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_SULFURIC_ACID.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_SULFURIC_ACID.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_SULFURIC_ACID.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_HYDROFLUORIC_ACID.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_HYDROFLUORIC_ACID.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_HYDROFLUORIC_ACID.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_URANIUM_OXIDE.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_URANIUM_OXIDE.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_URANIUM_OXIDE.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_URANIUM_HEXAFLUORIDE.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_URANIUM_HEXAFLUORIDE.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_URANIUM_HEXAFLUORIDE.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_ETHENE.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_ETHENE.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_ETHENE.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_WATER_VAPOR.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_WATER_VAPOR.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_WATER_VAPOR.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_FISSILE_FUEL.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_FISSILE_FUEL.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_FISSILE_FUEL.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_STEAM.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_STEAM.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_STEAM.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_SUPERHEATED_SODIUM.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_SUPERHEATED_SODIUM.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_SUPERHEATED_SODIUM.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_ANTIMATTER.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_ANTIMATTER.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_ANTIMATTER.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_OSMIUM.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_OSMIUM.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_OSMIUM.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_DEUTERIUM.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_DEUTERIUM.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_DEUTERIUM.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_TRITIUM.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_TRITIUM.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_TRITIUM.get(),

            PackageModInfinityItems.SINGULARITY_GAS_BASIC_FUSION_FUEL.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ELITE_FUSION_FUEL.get(),
            PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_FUSION_FUEL.get(),

            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_BASIC_CARBON.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ELITE_CARBON.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ULTIMATE_CARBON.get(),

            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_BASIC_REDSTONE.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ELITE_REDSTONE.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ULTIMATE_REDSTONE.get(),

            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_BASIC_DIAMOND.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ELITE_DIAMOND.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ULTIMATE_DIAMOND.get(),

            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_BASIC_REFINED_OBSIDIAN.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ELITE_REFINED_OBSIDIAN.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ULTIMATE_REFINED_OBSIDIAN.get(),

            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_BASIC_GOLD.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ELITE_GOLD.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ULTIMATE_GOLD.get(),

            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_BASIC_TIN.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ELITE_TIN.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ULTIMATE_TIN.get(),

            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_BASIC_STEEL_INFUSE.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ELITE_STEEL_INFUSE.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ULTIMATE_STEEL_INFUSE.get(),

            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_BASIC_ANTIMATTER_INFUSE.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ELITE_ANTIMATTER_INFUSE.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ULTIMATE_ANTIMATTER_INFUSE.get(),

            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_BASIC_ALLOY_INFUSED_INFUSE.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ELITE_ALLOY_INFUSED_INFUSE.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ULTIMATE_ALLOY_INFUSED_INFUSE.get(),

            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_BASIC_ALLOY_REINFORCED_INFUSE.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ELITE_ALLOY_REINFORCED_INFUSE.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ULTIMATE_ALLOY_REINFORCED_INFUSE.get(),

            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_BASIC_ALLOY_ATOMIC_INFUSE.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ELITE_ALLOY_ATOMIC_INFUSE.get(),
            PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ULTIMATE_ALLOY_ATOMIC_INFUSE.get(),

            PackageModInfinityItems.SINGULARITY_SLURRY_BASIC_DIRTY_COPPER.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ELITE_DIRTY_COPPER.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ULTIMATE_DIRTY_COPPER.get(),

            PackageModInfinityItems.SINGULARITY_SLURRY_BASIC_DIRTY_IRON.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ELITE_DIRTY_IRON.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ULTIMATE_DIRTY_IRON.get(),

            PackageModInfinityItems.SINGULARITY_SLURRY_BASIC_DIRTY_GOLD.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ELITE_DIRTY_GOLD.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ULTIMATE_DIRTY_GOLD.get(),

            PackageModInfinityItems.SINGULARITY_SLURRY_BASIC_DIRTY_OSMIUM.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ELITE_DIRTY_OSMIUM.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ULTIMATE_DIRTY_OSMIUM.get(),

            PackageModInfinityItems.SINGULARITY_SLURRY_BASIC_DIRTY_URANIUM.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ELITE_DIRTY_URANIUM.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ULTIMATE_DIRTY_URANIUM.get(),

            PackageModInfinityItems.SINGULARITY_SLURRY_BASIC_DIRTY_TIN.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ELITE_DIRTY_TIN.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ULTIMATE_DIRTY_TIN.get(),

            PackageModInfinityItems.SINGULARITY_SLURRY_BASIC_DIRTY_LEAD.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ELITE_DIRTY_LEAD.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ULTIMATE_DIRTY_LEAD.get(),

            PackageModInfinityItems.SINGULARITY_SLURRY_BASIC_CLEAN_COPPER.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ELITE_CLEAN_COPPER.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ULTIMATE_CLEAN_COPPER.get(),

            PackageModInfinityItems.SINGULARITY_SLURRY_BASIC_CLEAN_IRON.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ELITE_CLEAN_IRON.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ULTIMATE_CLEAN_IRON.get(),

            PackageModInfinityItems.SINGULARITY_SLURRY_BASIC_CLEAN_GOLD.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ELITE_CLEAN_GOLD.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ULTIMATE_CLEAN_GOLD.get(),

            PackageModInfinityItems.SINGULARITY_SLURRY_BASIC_CLEAN_OSMIUM.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ELITE_CLEAN_OSMIUM.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ULTIMATE_CLEAN_OSMIUM.get(),

            PackageModInfinityItems.SINGULARITY_SLURRY_BASIC_CLEAN_URANIUM.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ELITE_CLEAN_URANIUM.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ULTIMATE_CLEAN_URANIUM.get(),

            PackageModInfinityItems.SINGULARITY_SLURRY_BASIC_CLEAN_TIN.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ELITE_CLEAN_TIN.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ULTIMATE_CLEAN_TIN.get(),

            PackageModInfinityItems.SINGULARITY_SLURRY_BASIC_CLEAN_LEAD.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ELITE_CLEAN_LEAD.get(),
            PackageModInfinityItems.SINGULARITY_SLURRY_ULTIMATE_CLEAN_LEAD.get(),
    };
}
