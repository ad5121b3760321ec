/*
 * Shows a standard item generator recipe in JEI with its first input ingredient, its output item
 * stack and the needed tick count. JEI builds the category once with its GUI helper and reuses the
 * cached background and icon. setRecipe places two slots for each recipe, and draw writes the tick
 * text each frame.
 */
package com.sytenex.PackageModInfinity.jei;

import com.sytenex.PackageModInfinity.recipe.InfinityItemGeneratorRecipe;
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
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class InfinityItemGeneratorRecipeCategory implements IRecipeCategory<InfinityItemGeneratorRecipe> {
    /**
     * The id package_mod_infinity:infinity_item_generator. TYPE pairs it with the recipe class, so
     * only InfinityItemGeneratorRecipe instances are listed here.
     */
    public static final ResourceLocation UID = new ResourceLocation("package_mod_infinity", "infinity_item_generator");
    public static final RecipeType<InfinityItemGeneratorRecipe> TYPE = new RecipeType<>(UID, InfinityItemGeneratorRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public InfinityItemGeneratorRecipeCategory(IGuiHelper helper) {
        // Cuts a 100 by 56 region from u 40, v 15 of the item generator texture, which the lite
        // category also uses.
        this.background = helper.createDrawable(new ResourceLocation("package_mod_infinity", "textures/gui/container/infinity_item_generator.png"), 40, 15, 100, 56);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(PackageModInfinityBlocks.BlockR.INFINITY_ITEM_GENERATOR.get()));
    }

    @Override public RecipeType<InfinityItemGeneratorRecipe> getRecipeType() { return TYPE; }
    /**
     * A fresh Component is built from the block's string on each call.
     */
    @Override public Component getTitle() { return Component.m_237115_("block.package_mod_infinity.infinity_item_generator"); }
    @Override public IDrawable getBackground() { return background; }
    @Override public IDrawable getIcon() { return icon; }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, InfinityItemGeneratorRecipe recipe, IFocusGroup focuses) {
        // Only entry 0 of m_7527_ is used, so each recipe needs at least one entry; any further
        // entries are not shown.
        builder.addSlot(RecipeIngredientRole.INPUT, 16, 20)
                .addIngredients(recipe.m_7527_().get(0));

        // The output sits at x 76, level with the input at y 20.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 76, 20)
                .addItemStack(recipe.getOutput());
    }

    @Override
    public void draw(InfinityItemGeneratorRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // 必要ティック数を表示
        Minecraft mc = Minecraft.m_91087_();
        Font font = mc.f_91062_;
        // A getTime() of 400 gives "400 ticks need".
        String timeText = recipe.getTime() + " ticks need";
        int textX = 2;
        int textY = 45;
        int color = 0xFF404040;
        // Dark 0xFF404040 text at x 2, y 45, the same place and color the chemical generator
        // categories use.
        guiGraphics.m_280056_(font, timeText, textX, textY, color, false);
    }
}
