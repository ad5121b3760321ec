/*
 * Tells JEI how to show an infinity fluid generator recipe. The background is a 100x56 crop of the
 * machine texture, and the icon is the block's item. setRecipe puts the recipe's first ingredient
 * on the left and the fluid output as a gauge on the right, each only when present. draw then
 * prints the recipe's tick count as text near the bottom left of the background.
 */
package com.sytenex.PackageModInfinity.jei;

import com.sytenex.PackageModInfinity.recipe.InfinityFluidGeneratorRecipe;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlocks;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.forge.ForgeTypes;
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

public class InfinityFluidGeneratorRecipeCategory implements IRecipeCategory<InfinityFluidGeneratorRecipe> {
	/**
	 * Static key for InfinityFluidGeneratorRecipe, used the same way as the other categories'
	 * keys.
	 */
	public static final RecipeType<InfinityFluidGeneratorRecipe> RECIPE_TYPE = RecipeType.create("package_mod_infinity", "infinity_fluid_generator", InfinityFluidGeneratorRecipe.class);
	private final IDrawable background;
	private final IDrawable icon;
	private final Component title;

	public InfinityFluidGeneratorRecipeCategory(IGuiHelper guiHelper) {
		ResourceLocation texture = new ResourceLocation("package_mod_infinity", "textures/gui/container/infinity_fluid_generator.png");
		// This crop starts at (40, 15) and is 100x56, narrower and taller than the singularity
		// categories. The 48-pixel gauge at y=4 ends at y=52.
		this.background = guiHelper.createDrawable(texture, 40, 15, 100, 56);
		this.icon = guiHelper.createDrawableIngredient(
				VanillaTypes.ITEM_STACK,
				new ItemStack(PackageModInfinityBlocks.BlockItems.INFINITY_FLUID_GENERATOR.get())
		);
		this.title = Component.m_237115_("block.package_mod_infinity.infinity_fluid_generator");
	}

	@Override
	public RecipeType<InfinityFluidGeneratorRecipe> getRecipeType() {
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
	public void setRecipe(IRecipeLayoutBuilder builder, InfinityFluidGeneratorRecipe recipe, IFocusGroup focuses) {
		// 入力スロット（アイテム）
		if (recipe.m_7527_() != null && !recipe.m_7527_().isEmpty()) {
			// Only element 0 of the ingredient list is shown, so any further ingredients have no
			// slot.
			builder.addSlot(RecipeIngredientRole.INPUT, 16, 20)
				.addIngredients(recipe.m_7527_().get(0));
		}

		// 出力スロット（液体）
		// 64000mB分の描画高さを指定
		if (recipe.getFluidOutput() != null && !recipe.getFluidOutput().isEmpty()) {
			// A capacity of 64000 means a 64000 mB output fills all 48 pixels, and 16000 mB fills
			// a quarter, 12 pixels.
			builder.addSlot(RecipeIngredientRole.OUTPUT, 76, 4)
				.addIngredient(ForgeTypes.FLUID_STACK, recipe.getFluidOutput())
				.setFluidRenderer(64000, false, 16, 48);
		}
	}

	/**
	 * draw runs after the slots are laid out and adds text only. It reads the font from the client
	 * instance each call.
	 */
	@Override
	public void draw(InfinityFluidGeneratorRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
		// 時間情報を描画
		Minecraft minecraft = Minecraft.m_91087_();
		Font font = minecraft.f_91062_;
		// For a recipe time of 200 this builds "200 ticks need".
		String timeText = recipe.getTime() + " ticks need";
		int color = 0xFF404040; // ダークグレー
		// Drawn at (2, 45) in opaque dark gray (alpha FF, RGB 404040), below the 20-pixel input
		// slot and left of the gauge.
		guiGraphics.m_280056_(font, timeText, 2, 45, color, false);
	}
}
