/*
 * Creates two Forge deferred registers in the package_mod_infinity namespace, one for recipe
 * serializers and one for recipe types. It then declares a serializer entry and a type entry for
 * each of the eleven generator recipe kinds. Each pair uses the same path, so a recipe's
 * serializer and its type share the id package_mod_infinity:<path> in their two separate
 * registries. The suppliers run only when Forge fires the registry events, and that happens only
 * after register hands both registers to the mod event bus. Until then every RegistryObject here
 * is empty and calling get() on it fails.
 */
package com.sytenex.PackageModInfinity.registry;

import com.sytenex.PackageModInfinity.recipe.FluidSingularityGeneratorRecipe;
import com.sytenex.PackageModInfinity.recipe.GasSingularityGeneratorRecipe;
import com.sytenex.PackageModInfinity.recipe.InfinityFluidGeneratorRecipe;
import com.sytenex.PackageModInfinity.recipe.InfinityGasGeneratorRecipe;
import com.sytenex.PackageModInfinity.recipe.InfinityInfuseTypeGeneratorRecipe;
import com.sytenex.PackageModInfinity.recipe.InfinityItemGeneratorLiteRecipe;
import com.sytenex.PackageModInfinity.recipe.InfinityItemGeneratorRecipe;
import com.sytenex.PackageModInfinity.recipe.InfinitySlurryGeneratorRecipe;
import com.sytenex.PackageModInfinity.recipe.InfuseTypeSingularityGeneratorRecipe;
import com.sytenex.PackageModInfinity.recipe.ItemSingularityGeneratorRecipe;
import com.sytenex.PackageModInfinity.recipe.SlurrySingularityGeneratorRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static registry state and is never instantiated. Loading the class builds both
 * registers and queues every entry below before register is called.
 */
public class PackageModInfinityRecipeTypes
{
    //SERIALIZERS and RECIPE_TYPE initialize
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "package_mod_infinity");
    /**
     * Typed for RecipeType entries and keyed by the Registries constant passed to create. Names
     * here may repeat those in SERIALIZERS because the two registers fill different registries,
     * but a name repeated within one register is rejected.
     */
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(Registries.f_256954_, "package_mod_infinity");

    //ItemSingularityGeneratorRecipe
    public static final RegistryObject<RecipeSerializer<ItemSingularityGeneratorRecipe>> ITEM_SINGULARITY_GENERATOR_SERIALIZER
            = SERIALIZERS.register("item_singularity_generator", () -> ItemSingularityGeneratorRecipe.Serializer.INSTANCE);

    /**
     * Supplies the shared Type.INSTANCE singleton, so after registration get() returns that same
     * object.
     */
    public static final RegistryObject<RecipeType<ItemSingularityGeneratorRecipe>> ITEM_SINGULARITY_GENERATOR_TYPE
            = RECIPE_TYPES.register("item_singularity_generator", () -> ItemSingularityGeneratorRecipe.Type.INSTANCE);

    //FluidSingularityGeneratorRecipe
    public static final RegistryObject<RecipeSerializer<FluidSingularityGeneratorRecipe>> FLUID_SINGULARITY_GENERATOR_SERIALIZER
            = SERIALIZERS.register("fluid_singularity_generator", FluidSingularityGeneratorRecipe.Serializer::new);

    /**
     * Unlike ITEM_SINGULARITY_GENERATOR_SERIALIZER, the serializer above is registered through
     * Serializer::new. The registry therefore holds a fresh instance built when the supplier runs,
     * not a shared INSTANCE field. The type still uses the shared singleton.
     */
    public static final RegistryObject<RecipeType<FluidSingularityGeneratorRecipe>> FLUID_SINGULARITY_GENERATOR_TYPE
            = RECIPE_TYPES.register("fluid_singularity_generator", () -> FluidSingularityGeneratorRecipe.Type.INSTANCE);

    //GasSingularityGeneratorRecipe
    public static final RegistryObject<RecipeSerializer<GasSingularityGeneratorRecipe>> GAS_SINGULARITY_GENERATOR_SERIALIZER
            = SERIALIZERS.register("gas_singularity_generator", GasSingularityGeneratorRecipe.Serializer::new);

    /**
     * Same split as the fluid pair: a constructed serializer and a singleton type.
     */
    public static final RegistryObject<RecipeType<GasSingularityGeneratorRecipe>> GAS_SINGULARITY_GENERATOR_TYPE
            = RECIPE_TYPES.register("gas_singularity_generator", () -> GasSingularityGeneratorRecipe.Type.INSTANCE);

    //InfuseTypeSingularityGeneratorRecipe
    public static final RegistryObject<RecipeSerializer<InfuseTypeSingularityGeneratorRecipe>> INFUSE_TYPE_SINGULARITY_GENERATOR_SERIALIZER
            = SERIALIZERS.register("infuse_type_singularity_generator", InfuseTypeSingularityGeneratorRecipe.Serializer::new);

    /**
     * Same split again: the serializer is built by its constructor and the type comes from
     * Type.INSTANCE.
     */
    public static final RegistryObject<RecipeType<InfuseTypeSingularityGeneratorRecipe>> INFUSE_TYPE_SINGULARITY_GENERATOR_TYPE
            = RECIPE_TYPES.register("infuse_type_singularity_generator", () -> InfuseTypeSingularityGeneratorRecipe.Type.INSTANCE);

    //SlurrySingularityGeneratorRecipe
    public static final RegistryObject<RecipeSerializer<SlurrySingularityGeneratorRecipe>> SLURRY_SINGULARITY_GENERATOR_SERIALIZER
            = SERIALIZERS.register("slurry_singularity_generator", SlurrySingularityGeneratorRecipe.Serializer::new);

    /**
     * Same split as the other singularity generator pairs except the item one.
     */
    public static final RegistryObject<RecipeType<SlurrySingularityGeneratorRecipe>> SLURRY_SINGULARITY_GENERATOR_TYPE
            = RECIPE_TYPES.register("slurry_singularity_generator", () -> SlurrySingularityGeneratorRecipe.Type.INSTANCE);

    //InfinityItemGeneratorRecipe
    public static final RegistryObject<RecipeSerializer<InfinityItemGeneratorRecipe>> INFINITY_ITEM_GENERATOR_SERIALIZER
            = SERIALIZERS.register("infinity_item_generator", () -> InfinityItemGeneratorRecipe.Serializer.INSTANCE);

    /**
     * Unlike the pairs above, this type is an anonymous RecipeType created inside the supplier.
     * The registered object exists only once the registry event runs this lambda, and it is
     * reached through INFINITY_ITEM_GENERATOR_TYPE.get().
     */
    public static final RegistryObject<RecipeType<InfinityItemGeneratorRecipe>> INFINITY_ITEM_GENERATOR_TYPE
            = RECIPE_TYPES.register("infinity_item_generator", () -> new RecipeType<>() {
        @Override
        public String toString()
        {
            // Matches the registry path, so the type prints as this name instead of the default
            // class-name-and-hash form of Object.toString.
            return "infinity_item_generator";
        }
    });

    //InfinityItemGeneratorLiteRecipe
    public static final RegistryObject<RecipeSerializer<InfinityItemGeneratorLiteRecipe>> INFINITY_ITEM_GENERATOR_LITE_SERIALIZER
            = SERIALIZERS.register("infinity_item_generator_lite", () -> InfinityItemGeneratorLiteRecipe.Serializer.INSTANCE);

    /**
     * Built the same way as the infinity item type: a fresh anonymous RecipeType made when the
     * supplier runs, whose toString echoes its path.
     */
    public static final RegistryObject<RecipeType<InfinityItemGeneratorLiteRecipe>> INFINITY_ITEM_GENERATOR_LITE_TYPE
            = RECIPE_TYPES.register("infinity_item_generator_lite", () -> new RecipeType<>() {
        @Override
        public String toString()
        {
            return "infinity_item_generator_lite";
        }
    });

    //InfinityFluidGeneratorRecipe
    public static final RegistryObject<RecipeSerializer<InfinityFluidGeneratorRecipe>> INFINITY_FLUID_GENERATOR_SERIALIZER
            = SERIALIZERS.register("infinity_fluid_generator", () -> InfinityFluidGeneratorRecipe.Serializer.INSTANCE);

    /**
     * Back to the shared pattern: both the serializer and the type come from INSTANCE fields on
     * the recipe class.
     */
    public static final RegistryObject<RecipeType<InfinityFluidGeneratorRecipe>> INFINITY_FLUID_GENERATOR_TYPE
            = RECIPE_TYPES.register("infinity_fluid_generator", () -> InfinityFluidGeneratorRecipe.Type.INSTANCE);

    //InfinityGasGeneratorRecipe
    public static final RegistryObject<RecipeSerializer<InfinityGasGeneratorRecipe>> INFINITY_GAS_GENERATOR_SERIALIZER
            = SERIALIZERS.register("infinity_gas_generator", () -> InfinityGasGeneratorRecipe.Serializer.INSTANCE);

    /**
     * Same shared-INSTANCE pattern as the infinity fluid pair.
     */
    public static final RegistryObject<RecipeType<InfinityGasGeneratorRecipe>> INFINITY_GAS_GENERATOR_TYPE
            = RECIPE_TYPES.register("infinity_gas_generator", () -> InfinityGasGeneratorRecipe.Type.INSTANCE);

    //InfinityInfuseTypeGeneratorRecipe
    public static final RegistryObject<RecipeSerializer<InfinityInfuseTypeGeneratorRecipe>> INFINITY_INFUSE_TYPE_GENERATOR_SERIALIZER
            = SERIALIZERS.register("infinity_infuse_type_generator", () -> InfinityInfuseTypeGeneratorRecipe.Serializer.INSTANCE);

    /**
     * Anonymous type again, created by the supplier, with toString returning its registry path.
     */
    public static final RegistryObject<RecipeType<InfinityInfuseTypeGeneratorRecipe>> INFINITY_INFUSE_TYPE_GENERATOR_TYPE
            = RECIPE_TYPES.register("infinity_infuse_type_generator", () -> new RecipeType<>() {
        @Override
        public String toString()
        {
            return "infinity_infuse_type_generator";
        }
    });

    //InfinitySlurryGeneratorRecipe
    public static final RegistryObject<RecipeSerializer<InfinitySlurryGeneratorRecipe>> INFINITY_SLURRY_GENERATOR_SERIALIZER
            = SERIALIZERS.register("infinity_slurry_generator", () -> InfinitySlurryGeneratorRecipe.Serializer.INSTANCE);

    /**
     * Anonymous type like the other infinity item and infuse types, created when the registry
     * event runs the supplier.
     */
    public static final RegistryObject<RecipeType<InfinitySlurryGeneratorRecipe>> INFINITY_SLURRY_GENERATOR_TYPE
            = RECIPE_TYPES.register("infinity_slurry_generator", () -> new RecipeType<>() {
        @Override
        public String toString()
        {
            return "infinity_slurry_generator";
        }
    });

    /**
     * Must be called with the mod event bus before the registry events fire. Each DeferredRegister
     * subscribes to the event for its own registry. Skipping either call leaves that register's
     * entries unregistered, so get() on them fails.
     */
    public static void register(IEventBus eventBus)
    {
        SERIALIZERS.register(eventBus);
        RECIPE_TYPES.register(eventBus);
    }
}
