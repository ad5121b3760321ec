/*
 * Shows a lite item generator recipe in JEI with its first input ingredient, its output item stack
 * and the needed tick count as text. JEI builds the category once with its GUI helper and reuses
 * the cached background and icon. It calls setRecipe for each recipe to place the two slots, and
 * it calls draw each frame for the text.
 */
package com.sytenex.PackageModInfinity.jei;

import com.sytenex.PackageModInfinity.recipe.InfinityItemGeneratorLiteRecipe;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlocks;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Infinity Item Generator Lite のレシピカテゴリ。
 * 固定ID: package_mod_infinity:infinity_item_generator_lite
 */
public class InfinityItemGeneratorLiteRecipeCategory implements IRecipeCategory<InfinityItemGeneratorLiteRecipe> {
    /**
     * Recipes registered under package_mod_infinity:infinity_item_generator_lite with this class
     * are the ones listed in this category.
     */
    public static final RecipeType<InfinityItemGeneratorLiteRecipe> RECIPE_TYPE =
            RecipeType.create("package_mod_infinity", "infinity_item_generator_lite", InfinityItemGeneratorLiteRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public InfinityItemGeneratorLiteRecipeCategory(IGuiHelper helper) {
        // 通常版と共通のテクスチャを使用
        ResourceLocation texture = new ResourceLocation("package_mod_infinity", "textures/gui/container/infinity_item_generator.png");
        // Takes a 100 by 56 region at u 40, v 15, the same region the standard item generator
        // category cuts.
        this.background = helper.createDrawable(texture, 40, 15, 100, 56);
        this.icon = helper.createDrawableIngredient(
                VanillaTypes.ITEM_STACK,
                new ItemStack(PackageModInfinityBlocks.BlockR.INFINITY_ITEM_GENERATOR_LITE.get())
        );
    }

    @Override public RecipeType<InfinityItemGeneratorLiteRecipe> getRecipeType() { return RECIPE_TYPE; }
    /**
     * A new title Component is built on every call instead of being cached in a field.
     */
    @Override public Component getTitle() { return Component.m_237115_("block.package_mod_infinity.infinity_item_generator_lite"); }
    @Override public IDrawable getBackground() { return background; }
    @Override public IDrawable getIcon() { return icon; }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, InfinityItemGeneratorLiteRecipe recipe, IFocusGroup focuses) {
        // Expects m_7527_ to hold at least one entry, and only entry 0 is shown. There is no null
        // or empty check here, unlike the chemical generator categories.
        builder.addSlot(RecipeIngredientRole.INPUT, 16, 20)
                .addIngredients(recipe.m_7527_().get(0));
        // The output item sits level with the input at y 20, 60 pixels to its right.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 76, 20)
                .addItemStack(recipe.getOutput());
    }

    @Override
    public void draw(InfinityItemGeneratorLiteRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        String timeText = recipe.getTime() + " ticks need";
        // Uses lighter 0xFF8B8B8B text than the 0xFF404040 of the standard item generator. A
        // getTime() of 100 reads "100 ticks need" at x 2, y 45.
        guiGraphics.m_280056_(Minecraft.m_91087_().f_91062_, timeText, 2, 45, 0xFF8B8B8B, false);
    }
}
