/*
 * Boots the mod through LaunchTesting and counts the entries it registered under its own namespace
 * in each registry, then checks the creative tab's icon and its entries. own counts only keys
 * whose namespace equals MOD_ID, so vanilla and other mods' entries are ignored.
 */
package com.sytenex.PackageModInfinity.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.sytenex.PackageModInfinity.registry.PackageModInfinityItems;
import com.sytenex.PackageModInfinity.registry.tab.Package_infinity;

import java.util.List;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.userdev.LaunchTesting;

import org.junit.jupiter.api.Test;

/**
 * The mod as the launcher starts it: from mods.toml, through registration and both setups.
 */
class PackageModInfinityBootTest {

    private static long own(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.m_135827_().equals(PackageModInfinity.MOD_ID)).count();
    }

    @Test
    void theStartRegistersEverythingAndFillsTheTab() {
        LaunchTesting.boot();
        assertEquals(PackageModInfinity.MOD_ID, LaunchTesting.modId());
        // 370 items in total, against 11 each of blocks, block entity types, menus, serializers
        // and recipe types.
        assertEquals(370, own(ForgeRegistries.ITEMS));
        assertEquals(11, own(ForgeRegistries.BLOCKS));
        assertEquals(11, own(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(11, own(ForgeRegistries.MENU_TYPES));
        assertEquals(11, own(ForgeRegistries.RECIPE_SERIALIZERS));
        assertEquals(11, own(ForgeRegistries.RECIPE_TYPES));
        assertEquals(11, MenuScreens.size());

        // The tab registry is fetched from the active registries by its name.
        IForgeRegistry<CreativeModeTab> tabs = RegistryManager.ACTIVE.getRegistry(new ResourceLocation("creative_mode_tab"));
        assertEquals(1, own(tabs));
        CreativeModeTab tab = tabs.getValue(new ResourceLocation(PackageModInfinity.MOD_ID, "package_useful"));
        // The tab's icon must be the empty singularity item.
        assertSame(PackageModInfinityItems.EMPTY_SINGULARITY.get(), tab.m_40787_().m_41720_());
        List<ItemStack> entries = List.copyOf(tab.m_261235_());
        // The tab must list exactly 370 entries.
        assertEquals(370, entries.size());
        for (int i = 0; i < entries.size(); i++) {
            // The entries must match Package_infinity.items_infinity index by index, so that array
            // fixes the tab's order and needs at least 370 elements.
            assertSame(Package_infinity.items_infinity[i], entries.get(i).m_41720_(), "entry " + i);
        }
    }
}
