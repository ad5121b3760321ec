/*
 * Registers the mod's items, fires the registry events, then parses the register calls out of the
 * registry's source text. Source and register must each list 359 items; each entry must be the
 * object the global registry returns for its id, of the class the source names, and singularity
 * items must give m_5812_ true unless nascent. The relative source path needs the project root as
 * working directory.
 */
package com.sytenex.PackageModInfinity.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.GameData;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class PackageModInfinityItemsTest {

    @Test
    void everyItemResolvesToTheClassTheRegistryNamesAndSingularitiesGlint() throws Exception {
        PackageModInfinityItems.ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        // Deferred entries are filled only when these events fire, so this must follow the
        // register call.
        GameData.postRegisterEvents();

        // The id and the class of each ITEMS.register("id", Class::new) line of the registry.
        String source = Files.readString(Path.of("src/main/java/com/sytenex/PackageModInfinity/registry/PackageModInfinityItems.java"));
        Map<String, String> classById = new LinkedHashMap<>();
        // ITEMS.register("x", XItem::new) yields x and XItem; other registration forms don't match
        // and would leave the count short.
        Matcher m = Pattern.compile("ITEMS\\.register\\(\"(\\w+)\",\\s*(\\w+)::new\\)").matcher(source);
        while (m.find()) {
            classById.put(m.group(1), m.group(2));
        }
        assertEquals(359, classById.size());
        assertEquals(359, PackageModInfinityItems.ITEMS.getEntries().size());

        for (RegistryObject<Item> entry : PackageModInfinityItems.ITEMS.getEntries()) {
            String id = entry.getId().m_135815_();
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("package_mod_infinity", id));
            assertSame(entry.get(), item, id);
            assertEquals(classById.get(id), item.getClass().getSimpleName(), id);
            if (id.startsWith("singularity_")) {
                assertEquals(!id.contains("_nascent_"), item.m_5812_(new ItemStack(item)), id);
            }
        }
    }
}
