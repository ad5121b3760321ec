package com.sytenex.PackageModInfinity.jei;

import com.sytenex.PackageModInfinity.recipe.GasSingularityGeneratorRecipe;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlocks;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityJeiPlugin;

import java.util.ArrayList;
import java.util.List;

import mekanism.api.chemical.gas.GasStack;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class GasSingularityGeneratorRecipeCategory implements IRecipeCategory<GasSingularityGeneratorRecipe> {
	/**
	 * Static key linking this category to GasSingularityGeneratorRecipe, parallel to the fluid
	 * category's key.
	 */
	public static final RecipeType<GasSingularityGeneratorRecipe> RECIPE_TYPE = RecipeType.create("package_mod_infinity", "gas_singularity_generator", GasSingularityGeneratorRecipe.class);
	private final IDrawable background;
	private final IDrawable icon;
	private final Component title;

	public GasSingularityGeneratorRecipeCategory(IGuiHelper guiHelper) {
		ResourceLocation texture = new ResourceLocation("package_mod_infinity", "textures/gui/container/gas_singularity_generator.png");
		// Same crop as the fluid category: 116x54 from (34, 15). The 48-high gas slot at y=4 fits
		// within the height, ending at 52.
		this.background = guiHelper.createDrawable(texture, 34, 15, 116, 54);
		this.icon = guiHelper.createDrawableIngredient(
				VanillaTypes.ITEM_STACK,
				new ItemStack(PackageModInfinityBlocks.BlockItems.GAS_SINGULARITY_GENERATOR.get())
		);
		this.title = Component.m_237115_("block.package_mod_infinity.gas_singularity_generator");
	}

	@Override
	public RecipeType<GasSingularityGeneratorRecipe> getRecipeType() {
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
	public void setRecipe(IRecipeLayoutBuilder builder, GasSingularityGeneratorRecipe recipe, IFocusGroup focuses) {
		// ガス入力スロット（ガスの種類が使える場合のみ）
		if (PackageModInfinityJeiPlugin.GAS_TYPE != null) {
			if (recipe.getGasInput() != null && !recipe.getGasInput().isEmpty()) {
				// The slot at (2, 4) gets a custom renderer below instead of JEI's default one for
				// the gas type.
				IRecipeSlotBuilder gasSlot = builder.addSlot(RecipeIngredientRole.INPUT, 2, 4)
					.addIngredient(PackageModInfinityJeiPlugin.GAS_TYPE, recipe.getGasInput());
				
				// setCustomRendererで16x48のカスタムレンダラーを設定
				gasSlot.setCustomRenderer(PackageModInfinityJeiPlugin.GAS_TYPE, new IIngredientRenderer<GasStack>() {
					@Override
					public void render(GuiGraphics guiGraphics, GasStack ingredient) {
						// When no base renderer exists, this draws nothing, while the tooltip
						// below still shows the amount.
						if (PackageModInfinityJeiPlugin.BASE_GAS_RENDERER != null) {
							// 16x48の縦長テクスチャとして描画
							guiGraphics.m_280168_().m_85836_();
							// The loop runs for i = 0, 16 and 32, drawing three copies of the base
							// renderer and shifting 16 pixels down after each one. The copies
							// therefore land at offsets 0, 16 and 32 and fill the 48-pixel height.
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
						// The base tooltip lines come first when a base renderer exists, and the
						// amount line is always appended last.
						if (PackageModInfinityJeiPlugin.BASE_GAS_RENDERER != null) {
							tooltip.addAll(PackageModInfinityJeiPlugin.BASE_GAS_RENDERER.getTooltip(ingredient, tooltipFlag));
						}
						// 量を表示
						long amount = ingredient.getAmount();
						// %,d groups digits by the default locale, so an amount of 1000000 shows
						// as 1,000,000 mB, styled gray.
						tooltip.add(Component.m_237113_(String.format("%,d mB", amount)).m_130940_(ChatFormatting.GRAY));
						return tooltip;
					}

					@Override
					public int getWidth() {
						// Width 16 and height 48 must agree with the loop bound of 48 and the
						// 16-pixel step above, or the drawn tiles would not match the slot JEI
						// reserves.
						return 16;
					}

					@Override
					public int getHeight() {
						return 48;
					}
				});
			}
		}

		// 入力スロット
		if (recipe.getItemInput() != null) {
			// The item input at (38, 20) is only added when the recipe has one. The output at (94,
			// 20) below is added for every recipe.
			builder.addSlot(RecipeIngredientRole.INPUT, 38, 20)
				.addItemStack(recipe.getItemInput());
		}

		// 出力スロット
		builder.addSlot(RecipeIngredientRole.OUTPUT, 94, 20)
			.addItemStack(recipe.m_8043_(RegistryAccess.f_243945_));
	}
}
