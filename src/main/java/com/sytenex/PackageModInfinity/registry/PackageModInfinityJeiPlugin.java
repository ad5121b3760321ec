/*
 * Connects the mod's singularity and infinity generators to JEI, which calls these hooks while it
 * loads. registerCategories creates eleven recipe categories, and each category's recipe-type
 * constant is the key that the later hooks use. registerRecipes first finds and caches JEI's
 * ingredient types and renderers for Mekanism gas, infusion and slurry stacks in public static
 * fields. It then copies each generator's recipes from the client level's RecipeManager into the
 * matching category. registerRecipeCatalysts links each generator's block item to its category,
 * and registerGuiHandlers adds a clickable area on each generator screen that opens its category.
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
import com.sytenex.PackageModInfinity.jei.FluidSingularityGeneratorRecipeCategory;
import com.sytenex.PackageModInfinity.jei.GasSingularityGeneratorRecipeCategory;
import com.sytenex.PackageModInfinity.jei.InfinityFluidGeneratorRecipeCategory;
import com.sytenex.PackageModInfinity.jei.InfinityGasGeneratorRecipeCategory;
import com.sytenex.PackageModInfinity.jei.InfinityInfuseTypeGeneratorRecipeCategory;
import com.sytenex.PackageModInfinity.jei.InfinityItemGeneratorLiteRecipeCategory;
import com.sytenex.PackageModInfinity.jei.InfinityItemGeneratorRecipeCategory;
import com.sytenex.PackageModInfinity.jei.InfinitySlurryGeneratorRecipeCategory;
import com.sytenex.PackageModInfinity.jei.InfuseTypeSingularityGeneratorRecipeCategory;
import com.sytenex.PackageModInfinity.jei.ItemSingularityGeneratorRecipeCategory;
import com.sytenex.PackageModInfinity.jei.SlurrySingularityGeneratorRecipeCategory;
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

import java.util.List;

import mekanism.api.chemical.gas.GasStack;
import mekanism.api.chemical.infuse.InfusionStack;
import mekanism.api.chemical.slurry.SlurryStack;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;

/**
 * JEI finds this class through the annotation and creates it with the implicit no-argument
 * constructor, so adding a constructor that takes arguments would stop it from loading.
 */
@JeiPlugin
public class PackageModInfinityJeiPlugin implements IModPlugin {

    /**
     * Stays null until registerRecipes finds a registered ingredient type whose ingredient class
     * is exactly GasStack. If no such type is registered, it stays null for the whole session.
     */
    public static IIngredientType<GasStack> GAS_TYPE;
    /**
     * Assigned in the same step as GAS_TYPE, from the ingredient manager's renderer for that type,
     * so it is null exactly when GAS_TYPE is null.
     */
    public static IIngredientRenderer<GasStack> BASE_GAS_RENDERER;

    /**
     * Found the same way as GAS_TYPE, but matched on InfusionStack.
     */
    public static IIngredientType<InfusionStack> INFUSE_TYPE;
    /**
     * Set together with INFUSE_TYPE and null whenever it is null.
     */
    public static IIngredientRenderer<InfusionStack> BASE_INFUSE_TYPE_RENDERER;

    /**
     * Found the same way as GAS_TYPE, but matched on SlurryStack.
     */
    public static IIngredientType<SlurryStack> SLURRY_TYPE;
    /**
     * Set together with SLURRY_TYPE and null whenever it is null.
     */
    public static IIngredientRenderer<SlurryStack> BASE_SLURRY_RENDERER;

    /**
     * JEI identifies the plugin by this id, namespace "package_mod_infinity" and path
     * "jei_plugin", so it must not match any other plugin's id.
     */
    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation("package_mod_infinity", "jei_plugin");
    }

    /**
     * Each category gets JEI's GUI helper for drawing its background and widgets. The addRecipes,
     * catalyst and click-area calls below refer to categories through the recipe-type constants of
     * the categories created here.
     */
    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new ItemSingularityGeneratorRecipeCategory(registration.getJeiHelpers().getGuiHelper()));      // Singularity Generators
        registration.addRecipeCategories(new FluidSingularityGeneratorRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new GasSingularityGeneratorRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new InfuseTypeSingularityGeneratorRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new SlurrySingularityGeneratorRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        // This category exposes its recipe type as TYPE instead of RECIPE_TYPE, and that same
        // constant is used for its recipes, catalyst and click area below.
        registration.addRecipeCategories(new InfinityItemGeneratorRecipeCategory(registration.getJeiHelpers().getGuiHelper()));          // Infinity Generators
        registration.addRecipeCategories(new InfinityItemGeneratorLiteRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new InfinityFluidGeneratorRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new InfinityGasGeneratorRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new InfinityInfuseTypeGeneratorRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new InfinitySlurryGeneratorRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    /**
     * The ingredient lookup runs before the level check, so the static types can be filled in even
     * when no recipes are added.
     */
    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // The scan runs only while at least one of the three types is still null. If one chemical
        // type is never registered, every later call scans again, and it overwrites the types it
        // already found with the same matches.
        if (GAS_TYPE == null || INFUSE_TYPE == null || SLURRY_TYPE == null) {
            // Checks every ingredient type JEI knows about. The three branches exclude each other,
            // so a type can set at most one pair of fields.
            for (IIngredientType<?> type : registration.getIngredientManager().getRegisteredIngredientTypes()) {
                // The comparison uses == on the class, not instanceof, so only a type whose
                // ingredient class is exactly GasStack matches. That exact match is what makes the
                // unchecked cast below correct.
                if (type.getIngredientClass() == GasStack.class) {
                    //noinspection unchecked
                    GAS_TYPE = (IIngredientType<GasStack>) type;
                    // The renderer is read right after the type is set, so each type and its
                    // renderer always get their values together.
                    BASE_GAS_RENDERER = registration.getIngredientManager().getIngredientRenderer(GAS_TYPE);
                } else if (type.getIngredientClass() == InfusionStack.class) {
                    //noinspection unchecked
                    INFUSE_TYPE = (IIngredientType<InfusionStack>) type;
                    BASE_INFUSE_TYPE_RENDERER = registration.getIngredientManager().getIngredientRenderer(INFUSE_TYPE);
                } else if (type.getIngredientClass() == SlurryStack.class) {
                    //noinspection unchecked
                    SLURRY_TYPE = (IIngredientType<SlurryStack>) type;
                    BASE_SLURRY_RENDERER = registration.getIngredientManager().getIngredientRenderer(SLURRY_TYPE);
                }
            }
        }

        // Recipes come from the ClientLevel held by the Minecraft object. When it is null, the
        // whole block is skipped and every category is left with no recipes.
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level != null) {
            // The level's RecipeManager is the only source of recipes here. Recipes that are not
            // in it at this point do not appear in JEI.
            RecipeManager recipeManager = level.m_7465_();

            // 1. Singularity Generators
            List<ItemSingularityGeneratorRecipe> itemRecipes = recipeManager.m_44013_(PackageModInfinityRecipeTypes.ITEM_SINGULARITY_GENERATOR_TYPE.get());
            // Each list comes from the RecipeManager for one registered recipe type, and the
            // supplier's get() requires that type to be registered already. The list's element
            // type must match the category's recipe type, or this call will not compile.
            registration.addRecipes(ItemSingularityGeneratorRecipeCategory.RECIPE_TYPE, itemRecipes);

            // The fluid, gas, infusion and slurry singularity recipes follow the same pattern,
            // each with its own recipe type and category constant.
            List<FluidSingularityGeneratorRecipe> fluidRecipes = recipeManager.m_44013_(PackageModInfinityRecipeTypes.FLUID_SINGULARITY_GENERATOR_TYPE.get());
            registration.addRecipes(FluidSingularityGeneratorRecipeCategory.RECIPE_TYPE, fluidRecipes);

            List<GasSingularityGeneratorRecipe> gasRecipes = recipeManager.m_44013_(PackageModInfinityRecipeTypes.GAS_SINGULARITY_GENERATOR_TYPE.get());
            registration.addRecipes(GasSingularityGeneratorRecipeCategory.RECIPE_TYPE, gasRecipes);

            List<InfuseTypeSingularityGeneratorRecipe> infuseRecipes = recipeManager.m_44013_(PackageModInfinityRecipeTypes.INFUSE_TYPE_SINGULARITY_GENERATOR_TYPE.get());
            registration.addRecipes(InfuseTypeSingularityGeneratorRecipeCategory.RECIPE_TYPE, infuseRecipes);

            List<SlurrySingularityGeneratorRecipe> slurryRecipes = recipeManager.m_44013_(PackageModInfinityRecipeTypes.SLURRY_SINGULARITY_GENERATOR_TYPE.get());
            registration.addRecipes(SlurrySingularityGeneratorRecipeCategory.RECIPE_TYPE, slurryRecipes);

            // 2. Infinity Generators
            List<InfinityItemGeneratorRecipe> infinityItemRecipes = recipeManager.m_44013_(PackageModInfinityRecipeTypes.INFINITY_ITEM_GENERATOR_TYPE.get());
            // The item infinity generator uses the category's TYPE constant here, which matches
            // the constant used when its catalyst and click area are registered.
            registration.addRecipes(InfinityItemGeneratorRecipeCategory.TYPE, infinityItemRecipes);

            // The lite item generator has its own recipe type and category, separate from the full
            // item generator.
            List<InfinityItemGeneratorLiteRecipe> liteRecipes = recipeManager.m_44013_(PackageModInfinityRecipeTypes.INFINITY_ITEM_GENERATOR_LITE_TYPE.get());
            registration.addRecipes(InfinityItemGeneratorLiteRecipeCategory.RECIPE_TYPE, liteRecipes);

            List<InfinityFluidGeneratorRecipe> infinityFluidRecipes = recipeManager.m_44013_(PackageModInfinityRecipeTypes.INFINITY_FLUID_GENERATOR_TYPE.get());
            registration.addRecipes(InfinityFluidGeneratorRecipeCategory.RECIPE_TYPE, infinityFluidRecipes);

            List<InfinityGasGeneratorRecipe> infinityGasRecipes = recipeManager.m_44013_(PackageModInfinityRecipeTypes.INFINITY_GAS_GENERATOR_TYPE.get());
            registration.addRecipes(InfinityGasGeneratorRecipeCategory.RECIPE_TYPE, infinityGasRecipes);

            List<InfinityInfuseTypeGeneratorRecipe> infinityInfuseRecipes = recipeManager.m_44013_(PackageModInfinityRecipeTypes.INFINITY_INFUSE_TYPE_GENERATOR_TYPE.get());
            registration.addRecipes(InfinityInfuseTypeGeneratorRecipeCategory.RECIPE_TYPE, infinityInfuseRecipes);

            List<InfinitySlurryGeneratorRecipe> infinitySlurryRecipes = recipeManager.m_44013_(PackageModInfinityRecipeTypes.INFINITY_SLURRY_GENERATOR_TYPE.get());
            // The ordering of these calls does not matter, because each list goes into a different
            // category.
            registration.addRecipes(InfinitySlurryGeneratorRecipeCategory.RECIPE_TYPE, infinitySlurryRecipes);
        }
    }

    /**
     * Each ItemStack wraps one generator's block item, so that block appears as the station for
     * its category. All eleven categories get exactly one catalyst.
     */
    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // 1. Singularity Generator Catalysts
        registration.addRecipeCatalyst(new ItemStack(PackageModInfinityBlocks.BlockItems.ITEM_SINGULARITY_GENERATOR.get()), ItemSingularityGeneratorRecipeCategory.RECIPE_TYPE);
        registration.addRecipeCatalyst(new ItemStack(PackageModInfinityBlocks.BlockItems.FLUID_SINGULARITY_GENERATOR.get()), FluidSingularityGeneratorRecipeCategory.RECIPE_TYPE);
        registration.addRecipeCatalyst(new ItemStack(PackageModInfinityBlocks.BlockItems.GAS_SINGULARITY_GENERATOR.get()), GasSingularityGeneratorRecipeCategory.RECIPE_TYPE);
        registration.addRecipeCatalyst(new ItemStack(PackageModInfinityBlocks.BlockItems.INFUSE_TYPE_SINGULARITY_GENERATOR.get()), InfuseTypeSingularityGeneratorRecipeCategory.RECIPE_TYPE);
        registration.addRecipeCatalyst(new ItemStack(PackageModInfinityBlocks.BlockItems.SLURRY_SINGULARITY_GENERATOR.get()), SlurrySingularityGeneratorRecipeCategory.RECIPE_TYPE);

        // 2. Infinity Generator Catalysts
        registration.addRecipeCatalyst(new ItemStack(PackageModInfinityBlocks.BlockItems.INFINITY_ITEM_GENERATOR.get()), InfinityItemGeneratorRecipeCategory.TYPE);
        registration.addRecipeCatalyst(new ItemStack(PackageModInfinityBlocks.BlockItems.INFINITY_ITEM_GENERATOR_LITE.get()), InfinityItemGeneratorLiteRecipeCategory.RECIPE_TYPE);
        registration.addRecipeCatalyst(new ItemStack(PackageModInfinityBlocks.BlockItems.INFINITY_FLUID_GENERATOR.get()), InfinityFluidGeneratorRecipeCategory.RECIPE_TYPE);
        registration.addRecipeCatalyst(new ItemStack(PackageModInfinityBlocks.BlockItems.INFINITY_GAS_GENERATOR.get()), InfinityGasGeneratorRecipeCategory.RECIPE_TYPE);
        registration.addRecipeCatalyst(new ItemStack(PackageModInfinityBlocks.BlockItems.INFINITY_INFUSE_TYPE_GENERATOR.get()), InfinityInfuseTypeGeneratorRecipeCategory.RECIPE_TYPE);
        registration.addRecipeCatalyst(new ItemStack(PackageModInfinityBlocks.BlockItems.INFINITY_SLURRY_GENERATOR.get()), InfinitySlurryGeneratorRecipeCategory.RECIPE_TYPE);
    }

    /**
     * Each area is given as x, y, width and height, in pixels relative to the screen. A click
     * inside it opens the category of the recipe type that follows.
     */
    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // 1. Singularity Generator GUIs
        registration.addRecipeClickArea(Screen_item_singularity_generator.class, 79, 34, 24, 17,
                ItemSingularityGeneratorRecipeCategory.RECIPE_TYPE);
        // The other four singularity screens use x 91, so their area covers pixels 91 to 114,
        // which is 12 pixels further right than on the item screen.
        registration.addRecipeClickArea(Screen_fluid_singularity_generator.class, 91, 34, 24, 17,
                FluidSingularityGeneratorRecipeCategory.RECIPE_TYPE);
        registration.addRecipeClickArea(Screen_gas_singularity_generator.class, 91, 34, 24, 17,
                GasSingularityGeneratorRecipeCategory.RECIPE_TYPE);
        registration.addRecipeClickArea(Screen_infuse_type_singularity_generator.class, 91, 34, 24, 17,
                InfuseTypeSingularityGeneratorRecipeCategory.RECIPE_TYPE);
        registration.addRecipeClickArea(Screen_slurry_singularity_generator.class, 91, 34, 24, 17,
                SlurrySingularityGeneratorRecipeCategory.RECIPE_TYPE);

        // 2. Infinity Generator GUIs
        registration.addRecipeClickArea(Screen_InfinityItemGenerator.class, 74, 35, 24, 17,
                InfinityItemGeneratorRecipeCategory.TYPE);
        registration.addRecipeClickArea(Screen_InfinityItemGeneratorLite.class, 74, 35, 24, 17,
                InfinityItemGeneratorLiteRecipeCategory.RECIPE_TYPE);
        registration.addRecipeClickArea(Screen_InfinityFluidGenerator.class, 74, 35, 24, 17,
                InfinityFluidGeneratorRecipeCategory.RECIPE_TYPE);
        registration.addRecipeClickArea(Screen_InfinityGasGenerator.class, 74, 35, 24, 17,
                InfinityGasGeneratorRecipeCategory.RECIPE_TYPE);
        registration.addRecipeClickArea(Screen_InfinityInfuseTypeGenerator.class, 74, 35, 24, 17,
                InfinityInfuseTypeGeneratorRecipeCategory.RECIPE_TYPE);
        // The screen classes are matched by exact class, so each screen that needs a click area is
        // listed separately.
        registration.addRecipeClickArea(Screen_InfinitySlurryGenerator.class, 74, 35, 24, 17,
                InfinitySlurryGeneratorRecipeCategory.RECIPE_TYPE);
    }
}
