// Stand-in for the host: Minecraft's bootstrap (the vanilla entries recipes and tests name).
package net.minecraft.server;

import mekanism.api.MekanismAPI;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Bootstrap {
    private static boolean done;

    public static synchronized void m_135870_() {
        if (done) {
            return;
        }
        done = true;
        Block cobblestone = new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_));
        ForgeRegistries.BLOCKS.register(new ResourceLocation("air"), Blocks.f_50016_);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("iron_block"), Blocks.f_50075_);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("cobblestone"), cobblestone);

        ForgeRegistries.ITEMS.register(new ResourceLocation("air"), Items.f_41852_);
        ForgeRegistries.ITEMS.register(new ResourceLocation("cobblestone"), new BlockItem(cobblestone, new Item.Properties()));
        for (String name : new String[] {"stone", "dirt", "iron_ingot", "redstone", "diamond"}) {
            ForgeRegistries.ITEMS.register(new ResourceLocation(name), new Item(new Item.Properties()));
        }

        ForgeRegistries.FLUIDS.register(new ResourceLocation("empty"), Fluids.f_76191_);
        ForgeRegistries.FLUIDS.register(new ResourceLocation("water"), Fluids.f_76193_);
        ForgeRegistries.FLUIDS.register(new ResourceLocation("lava"), Fluids.f_76195_);

        MekanismAPI.gasRegistry();
    }
}
