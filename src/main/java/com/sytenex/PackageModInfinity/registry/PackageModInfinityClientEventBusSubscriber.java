/*
 * On the client only, attaches a screen class to each of the mod's eleven generator menu types
 * during client setup. clientSetup hands blockScreenRegister to enqueueWork. That method then
 * passes each MenuType from PackageModInfinityContainerTypes, together with its screen
 * constructor, to MenuScreens.m_96206_. The menu types are read with get(), so
 * PackageModInfinityContainerTypes.MENU_TYPES must already have been registered by the time client
 * setup fires.
 */
package com.sytenex.PackageModInfinity.registry;

import com.sytenex.PackageModInfinity.gui.screen.Screen_InfinityFluidGenerator;
import com.sytenex.PackageModInfinity.gui.screen.Screen_InfinityGasGenerator;
import com.sytenex.PackageModInfinity.gui.screen.Screen_InfinityInfuseTypeGenerator;
import com.sytenex.PackageModInfinity.gui.screen.Screen_InfinityItemGenerator;
import com.sytenex.PackageModInfinity.gui.screen.Screen_InfinityItemGeneratorLite;
import com.sytenex.PackageModInfinity.gui.screen.Screen_InfinitySlurryGenerator;
import com.sytenex.PackageModInfinity.gui.screen.Screen_fluid_singularity_generator;
import com.sytenex.PackageModInfinity.gui.screen.Screen_gas_singularity_generator;
import com.sytenex.PackageModInfinity.gui.screen.Screen_infuse_type_singularity_generator;
import com.sytenex.PackageModInfinity.gui.screen.Screen_item_singularity_generator;
import com.sytenex.PackageModInfinity.gui.screen.Screen_slurry_singularity_generator;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Dist.CLIENT keeps this class from being loaded on a dedicated server, which lacks the client
 * screen classes it references. bus = MOD is required because FMLClientSetupEvent is posted on the
 * mod event bus.
 */
@Mod.EventBusSubscriber(modid = "package_mod_infinity", bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class PackageModInfinityClientEventBusSubscriber {

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // Mod setup handlers may run on parallel worker threads. enqueueWork defers the screen
        // registration so that the calls into MenuScreens happen on the main thread after the
        // event.
        event.enqueueWork(() -> {
            //方块GUI注册
            blockScreenRegister();
        });
    }

    // Each screen constructor's generic menu type must match the MenuType it is paired with, or
    // the call does not compile. The order of the calls does not matter, since each one pairs an
    // independent key.
    private static void blockScreenRegister() {
        MenuScreens.m_96206_(PackageModInfinityContainerTypes.ITEM_SINGULARITY_GENERATOR.get(), Screen_item_singularity_generator::new);
        MenuScreens.m_96206_(PackageModInfinityContainerTypes.FLUID_SINGULARITY_GENERATOR.get(), Screen_fluid_singularity_generator::new);
        MenuScreens.m_96206_(PackageModInfinityContainerTypes.GAS_SINGULARITY_GENERATOR.get(), Screen_gas_singularity_generator::new);
        MenuScreens.m_96206_(PackageModInfinityContainerTypes.INFUSE_TYPE_SINGULARITY_GENERATOR.get(), Screen_infuse_type_singularity_generator::new);
        MenuScreens.m_96206_(PackageModInfinityContainerTypes.SLURRY_SINGULARITY_GENERATOR.get(), Screen_slurry_singularity_generator::new);
        // From here on the infinity generators' menus are the *_MENU fields; the singularity
        // generators above use unsuffixed names.
        MenuScreens.m_96206_(PackageModInfinityContainerTypes.INFINITY_FLUID_GENERATOR_MENU.get(), Screen_InfinityFluidGenerator::new);
        MenuScreens.m_96206_(PackageModInfinityContainerTypes.INFINITY_GAS_GENERATOR_MENU.get(), Screen_InfinityGasGenerator::new);
        MenuScreens.m_96206_(PackageModInfinityContainerTypes.INFINITY_ITEM_GENERATOR_MENU.get(), Screen_InfinityItemGenerator::new);
        MenuScreens.m_96206_(PackageModInfinityContainerTypes.INFINITY_INFUSE_TYPE_GENERATOR_MENU.get(), Screen_InfinityInfuseTypeGenerator::new);
        MenuScreens.m_96206_(PackageModInfinityContainerTypes.INFINITY_SLURRY_GENERATOR_MENU.get(), Screen_InfinitySlurryGenerator::new);
        MenuScreens.m_96206_(PackageModInfinityContainerTypes.INFINITY_ITEM_GENERATOR_LITE_MENU.get(), Screen_InfinityItemGeneratorLite::new);
    }
}
