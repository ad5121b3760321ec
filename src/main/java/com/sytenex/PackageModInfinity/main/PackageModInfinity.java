/*
 * Sets up the mod whose id is MOD_ID. The constructor takes the mod event bus from
 * FMLJavaModLoadingContext and attaches seven deferred registers to it: items, blocks, block
 * items, block entity types, menu types, recipe types and creative tabs. It then subscribes a
 * common setup handler and a client setup handler. The registers are attached in the constructor
 * so they are bound to the bus before Forge fires its registry events.
 */
package com.sytenex.PackageModInfinity.main;

import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlockEntityTypes;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlocks;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityContainerTypes;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityItems;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;
import com.sytenex.PackageModInfinity.registry.tab.PackageModInfinityTabs;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

// The value here should match an entry in the META-INF/mods.toml file
@Mod("package_mod_infinity")
public class PackageModInfinity
{
	public static final String MOD_ID = "package_mod_infinity";
	
    public PackageModInfinity()  {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();


        // Blocks and their block items come from two separate registers, BlockR.BLOCKS and
        // BlockItems.BLOCK_ITEMS. Recipe types are attached through a static register method
        // instead of a register field.
        PackageModInfinityItems.ITEMS.register(bus);
        PackageModInfinityBlocks.BlockR.BLOCKS.register(bus);
        PackageModInfinityBlocks.BlockItems.BLOCK_ITEMS.register(bus);
        PackageModInfinityBlockEntityTypes.BLOCK_ENTITY_TYPES.register(bus);
        PackageModInfinityContainerTypes.MENU_TYPES.register(bus);
        PackageModInfinityRecipeTypes.register(bus);
        PackageModInfinityTabs.MOD_TABS.register(bus);

        // The bus finds the event type from each handler's parameter, so commonSetup receives
        // FMLCommonSetupEvent and clientSetup receives FMLClientSetupEvent.
        bus.addListener(this::commonSetup);
        bus.addListener(this::clientSetup);

    }

    /**
     * enqueueWork defers its lambda to the main thread after parallel mod setup, which is where
     * render-layer calls such as the helpers below have to run.
     */
    private void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
        });
        
       
    }
    
    /**
     * Sets the block's layer through ItemBlockRenderTypes to the RenderType from this static
     * factory. registerTranslucentBlock differs only in which factory it calls.
     */
    private static void registerCutoutBlock(Block block) {
        ItemBlockRenderTypes.setRenderLayer(block, RenderType.m_110463_());
    }

    private static void registerTranslucentBlock(Block block) {
        ItemBlockRenderTypes.setRenderLayer(block, RenderType.m_110466_());
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
        });
    }

}
