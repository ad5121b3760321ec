/*
 * Tells JEI how to lay out the item singularity generator's recipes: up to two item inputs in a
 * column and one output to their right, over a 110x56 region cropped from the machine texture at
 * (40,15). The constructor builds the background, icon and title once, and the getters return
 * them. setRecipe runs for each recipe and gets the result through the registry access of the
 * client's current level.
 */
package com.sytenex.PackageModInfinity.jei;

import com.sytenex.PackageModInfinity.recipe.ItemSingularityGeneratorRecipe;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlocks;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ItemSingularityGeneratorRecipeCategory implements IRecipeCategory<ItemSingularityGeneratorRecipe> {
    public static final RecipeType<ItemSingularityGeneratorRecipe> RECIPE_TYPE =
            RecipeType.create("package_mod_infinity", "item_singularity_generator", ItemSingularityGeneratorRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;
    private final Component title;

    public ItemSingularityGeneratorRecipeCategory(IGuiHelper guiHelper) {
        ResourceLocation texture = new ResourceLocation("package_mod_infinity", "textures/gui/container/item_singularity_generator.png");
        background = guiHelper.createDrawable(texture, 40, 15, 110, 56);
        icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
                new ItemStack(PackageModInfinityBlocks.BlockItems.ITEM_SINGULARITY_GENERATOR.get()));
        title = Component.m_237115_("block.package_mod_infinity.item_singularity_generator");
    }

    @Override
    public RecipeType<ItemSingularityGeneratorRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return title;
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, ItemSingularityGeneratorRecipe recipe, IFocusGroup focuses) {
        // Each input is skipped if it is null or if m_41619_ returns true. A recipe with only a
        // first input shows just the top slot at (16,2); the second slot sits 36px lower, at
        // (16,38).
        if (recipe.getInput1() != null && !recipe.getInput1().m_41619_()) {
            builder.addSlot(RecipeIngredientRole.INPUT, 16, 2)
                    .addItemStack(recipe.getInput1());
        }
        if (recipe.getInput2() != null && !recipe.getInput2().m_41619_()) {
            builder.addSlot(RecipeIngredientRole.INPUT, 16, 38)
                    .addItemStack(recipe.getInput2());
        }

        // The result is looked up only while the f_91073_ field of the client object is non-null,
        // and it uses that object's registry access. With no such value, or a null result, or a
        // result for which m_41619_ returns true, the output slot is left out and only the inputs
        // appear.
        if (Minecraft.m_91087_().f_91073_ != null) {
            RegistryAccess registryAccess = Minecraft.m_91087_().f_91073_.m_9598_();
            ItemStack result = recipe.m_8043_(registryAccess);
            if (result != null && !result.m_41619_()) {
                builder.addSlot(RecipeIngredientRole.OUTPUT, 76, 20)
                        .addItemStack(result);
            }
        }
    }
}
