/*
 * Tells JEI how to show an infinity gas generator recipe. It mirrors the infinity fluid category,
 * but the output is Mekanism gas drawn through the plugin's static GAS_TYPE and BASE_GAS_RENDERER.
 * The first ingredient goes in the input slot if any exists. The gas output slot needs GAS_TYPE
 * set and a non-null, non-empty gas, and uses an anonymous 16x48 renderer with an amount tooltip.
 * draw adds the tick count as text.
 */
package com.sytenex.PackageModInfinity.jei;

import com.sytenex.PackageModInfinity.recipe.InfinityGasGeneratorRecipe;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlocks;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityJeiPlugin;

import java.util.ArrayList;
import java.util.List;

import mekanism.api.chemical.gas.GasStack;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class InfinityGasGeneratorRecipeCategory implements IRecipeCategory<InfinityGasGeneratorRecipe> {
	/**
	 * Static key for InfinityGasGeneratorRecipe, matching the pattern of the other categories.
	 */
	public static final RecipeType<InfinityGasGeneratorRecipe> RECIPE_TYPE = RecipeType.create("package_mod_infinity", "infinity_gas_generator", InfinityGasGeneratorRecipe.class);
	private final IDrawable background;
	private final IDrawable icon;
	private final Component title;

	public InfinityGasGeneratorRecipeCategory(IGuiHelper guiHelper) {
		ResourceLocation texture = new ResourceLocation("package_mod_infinity", "textures/gui/container/infinity_gas_generator.png");
		// The crop is the same as the infinity fluid category, 100x56 from (40, 15), so the slot
		// positions match it.
		this.background = guiHelper.createDrawable(texture, 40, 15, 100, 56);
		this.icon = guiHelper.createDrawableIngredient(
				VanillaTypes.ITEM_STACK,
				new ItemStack(PackageModInfinityBlocks.BlockItems.INFINITY_GAS_GENERATOR.get())
		);
		this.title = Component.m_237115_("block.package_mod_infinity.infinity_gas_generator");
	}

	@Override
	public RecipeType<InfinityGasGeneratorRecipe> getRecipeType() {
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
	public void setRecipe(IRecipeLayoutBuilder builder, InfinityGasGeneratorRecipe recipe, IFocusGroup focuses) {
		// 入力スロット（アイテム）
		if (recipe.m_7527_() != null && !recipe.m_7527_().isEmpty()) {
			// Only the first ingredient in the list gets a slot, at (16, 20).
			builder.addSlot(RecipeIngredientRole.INPUT, 16, 20)
				.addIngredients(recipe.m_7527_().get(0));
		}

		// 出力スロット（ガス）
		if (PackageModInfinityJeiPlugin.GAS_TYPE != null && recipe.getGasOutput() != null && !recipe.getGasOutput().isEmpty()) {
			// All three conditions must hold. If GAS_TYPE is null, the recipe still shows its
			// input and time but no output slot.
			IRecipeSlotBuilder gasSlot = builder.addSlot(RecipeIngredientRole.OUTPUT, 76, 4)
				.addIngredient(PackageModInfinityJeiPlugin.GAS_TYPE, recipe.getGasOutput());
			
			// setCustomRendererで16x48のカスタムレンダラーを設定
			gasSlot.setCustomRenderer(PackageModInfinityJeiPlugin.GAS_TYPE, new IIngredientRenderer<GasStack>() {
				@Override
				public void render(GuiGraphics guiGraphics, GasStack ingredient) {
					// With no base renderer, the slot stays blank, but the tooltip still reports
					// the amount.
					if (PackageModInfinityJeiPlugin.BASE_GAS_RENDERER != null) {
						// 16x48の縦長テクスチャとして描画
						guiGraphics.m_280168_().m_85836_();
						// This draws three 16-pixel tiles, shifting 16 down after each at i = 0,
						// 16 and 32, to cover the 48-pixel slot height.
						for (int i = 0; i < 48; i += 16) {
							PackageModInfinityJeiPlugin.BASE_GAS_RENDERER.render(guiGraphics, ingredient);
							guiGraphics.m_280168_().m_252880_(0.0F, 16.0F, 0.0F);
						}
						guiGraphics.m_280168_().m_85849_();
					}
				}

				@Override
				public List<Component> getTooltip(GasStack ingredient, TooltipFlag tooltipFlag) {
					List<Component> tooltip = new ArrayList<>();
					// The base renderer's lines come first when it exists, and the amount line is
					// appended in every case.
					if (PackageModInfinityJeiPlugin.BASE_GAS_RENDERER != null) {
						tooltip.addAll(PackageModInfinityJeiPlugin.BASE_GAS_RENDERER.getTooltip(ingredient, tooltipFlag));
					}
					// 量を表示
					long amount = ingredient.getAmount();
					// Digits are grouped per the default locale, so 64000 shows as "64,000 mB",
					// styled gray.
					tooltip.add(Component.m_237113_(String.format("%,d mB", amount)).m_130940_(ChatFormatting.GRAY));
					return tooltip;
				}

				@Override
				public int getWidth() {
					// The width must stay 16 to match the base tiles.
					return 16;
				}

				@Override
				public int getHeight() {
					// The height of 48 equals the three 16-pixel tiles drawn above.
					return 48;
				}
			});
		}
	}

	/**
	 * draw runs after the slots are laid out and only adds the time text. It takes the font from
	 * the client instance each call.
	 */
	@Override
	public void draw(InfinityGasGeneratorRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
		// 時間情報を描画
		Minecraft minecraft = Minecraft.m_91087_();
		Font font = minecraft.f_91062_;
		// For a time of 100 this builds "100 ticks need".
		String timeText = recipe.getTime() + " ticks need";
		int color = 0xFF404040; // ダークグレー
		// Drawn at (2, 45) in opaque dark gray, the same spot and color as the infinity fluid
		// category.
		guiGraphics.m_280056_(font, timeText, 2, 45, color, false);
	}
}
