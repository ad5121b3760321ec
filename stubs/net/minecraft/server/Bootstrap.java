// Stand-in for the host: Minecraft's bootstrap (the vanilla entries recipes and tests name).
package net.minecraft.server;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Bootstrap {
    /**
     * Registers only air, three plain items and three fluids, whereas Minecraft's bootstrap
     * registers every vanilla entry.
     */
    public static void m_135870_() {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("air"), Blocks.f_50016_);

        ForgeRegistries.ITEMS.register(new ResourceLocation("air"), Items.f_41852_);
        for (String name : new String[] {"cobblestone", "stone", "diamond"}) {
            ForgeRegistries.ITEMS.register(new ResourceLocation(name), new Item(new Item.Properties()));
        }

        ForgeRegistries.FLUIDS.register(new ResourceLocation("empty"), Fluids.f_76191_);
        ForgeRegistries.FLUIDS.register(new ResourceLocation("water"), Fluids.f_76193_);
        ForgeRegistries.FLUIDS.register(new ResourceLocation("lava"), Fluids.f_76195_);
    }
}
