/*
 * Declares one menu type for each of the mod's eleven generator GUIs on a DeferredRegister for the
 * menu registry. Each supplier wraps a menu constructor with IForgeMenuType.create, whose factory
 * also receives a FriendlyByteBuf, so opening one of these menus can carry extra data from server
 * to client. The client event subscriber reads these entries with get() to attach screens. The
 * block names reused here do not clash with the block and item entries of the same name, because
 * each registry is separate.
 */
package com.sytenex.PackageModInfinity.registry;

import com.sytenex.PackageModInfinity.container.Menu_InfinityFluidGenerator;
import com.sytenex.PackageModInfinity.container.Menu_InfinityGasGenerator;
import com.sytenex.PackageModInfinity.container.Menu_InfinityInfuseTypeGenerator;
import com.sytenex.PackageModInfinity.container.Menu_InfinityItemGenerator;
import com.sytenex.PackageModInfinity.container.Menu_InfinityItemGeneratorLite;
import com.sytenex.PackageModInfinity.container.Menu_InfinitySlurryGenerator;
import com.sytenex.PackageModInfinity.container.Menu_fluid_singularity_generator;
import com.sytenex.PackageModInfinity.container.Menu_gas_singularity_generator;
import com.sytenex.PackageModInfinity.container.Menu_infuse_type_singularity_generator;
import com.sytenex.PackageModInfinity.container.Menu_item_singularity_generator;
import com.sytenex.PackageModInfinity.container.Menu_slurry_singularity_generator;

import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class PackageModInfinityContainerTypes {
    /**
     * Entries become package_mod_infinity:<name> in the menu registry. Registering the same name
     * twice on this register is rejected by DeferredRegister.
     */
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "package_mod_infinity");
    
    /**
     * IForgeMenuType.create requires each menu class to have a constructor taking (window id,
     * player inventory, FriendlyByteBuf). On the client, the menu is built from that buffer when
     * the screen opens.
     */
    public static final RegistryObject<MenuType<Menu_item_singularity_generator>> ITEM_SINGULARITY_GENERATOR = MENU_TYPES.register("item_singularity_generator", 
            () -> IForgeMenuType.create(Menu_item_singularity_generator::new));
    
    public static final RegistryObject<MenuType<Menu_fluid_singularity_generator>> FLUID_SINGULARITY_GENERATOR = MENU_TYPES.register("fluid_singularity_generator", 
            () -> IForgeMenuType.create(Menu_fluid_singularity_generator::new));
    
    public static final RegistryObject<MenuType<Menu_gas_singularity_generator>> GAS_SINGULARITY_GENERATOR = MENU_TYPES.register("gas_singularity_generator", 
            () -> IForgeMenuType.create(Menu_gas_singularity_generator::new));
    
    public static final RegistryObject<MenuType<Menu_infuse_type_singularity_generator>> INFUSE_TYPE_SINGULARITY_GENERATOR = MENU_TYPES.register("infuse_type_singularity_generator", 
            () -> IForgeMenuType.create(Menu_infuse_type_singularity_generator::new));
    
    public static final RegistryObject<MenuType<Menu_slurry_singularity_generator>> SLURRY_SINGULARITY_GENERATOR = MENU_TYPES.register("slurry_singularity_generator", 
            () -> IForgeMenuType.create(Menu_slurry_singularity_generator::new));
    
    /**
     * These fields carry a _MENU suffix, but their registry names still match the block names
     * exactly; for example, INFINITY_FLUID_GENERATOR_MENU is registered as
     * infinity_fluid_generator.
     */
    public static final RegistryObject<MenuType<Menu_InfinityFluidGenerator>> INFINITY_FLUID_GENERATOR_MENU = MENU_TYPES.register("infinity_fluid_generator", 
            () -> IForgeMenuType.create(Menu_InfinityFluidGenerator::new));

    public static final RegistryObject<MenuType<Menu_InfinityGasGenerator>> INFINITY_GAS_GENERATOR_MENU = MENU_TYPES.register("infinity_gas_generator",
            () -> IForgeMenuType.create(Menu_InfinityGasGenerator::new));

    public static final RegistryObject<MenuType<Menu_InfinityItemGenerator>> INFINITY_ITEM_GENERATOR_MENU = MENU_TYPES.register("infinity_item_generator",
            () -> IForgeMenuType.create(Menu_InfinityItemGenerator::new));

    public static final RegistryObject<MenuType<Menu_InfinityInfuseTypeGenerator>> INFINITY_INFUSE_TYPE_GENERATOR_MENU = MENU_TYPES.register("infinity_infuse_type_generator",
            () -> IForgeMenuType.create(Menu_InfinityInfuseTypeGenerator::new));

    public static final RegistryObject<MenuType<Menu_InfinitySlurryGenerator>> INFINITY_SLURRY_GENERATOR_MENU = MENU_TYPES.register("infinity_slurry_generator",
            () -> IForgeMenuType.create(Menu_InfinitySlurryGenerator::new));
    
    /**
     * The lite generator has its own menu class and name rather than sharing the
     * infinity_item_generator menu.
     */
    public static final RegistryObject<MenuType<Menu_InfinityItemGeneratorLite>> INFINITY_ITEM_GENERATOR_LITE_MENU = MENU_TYPES.register("infinity_item_generator_lite",
            () -> IForgeMenuType.create(Menu_InfinityItemGeneratorLite::new));

    /**
     * Builds a MenuType straight from a MenuSupplier, which takes only (window id, inventory) and
     * so gets no FriendlyByteBuf, using the flag set from FeatureFlags.f_244280_.m_247355_().
     */
    private static <T extends AbstractContainerMenu> MenuType<T> set(MenuType.MenuSupplier<T> pFactory) {
        return new MenuType<T>(pFactory, FeatureFlags.f_244280_.m_247355_());
    }
}
