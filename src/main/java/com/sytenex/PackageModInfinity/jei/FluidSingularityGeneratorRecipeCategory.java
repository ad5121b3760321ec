/*
 * Tells JEI how to show a fluid singularity generator recipe. The constructor crops a 116x54 area
 * of the machine's GUI texture as the background, takes the block's item as the icon and builds a
 * translated title. setRecipe then lays out the slots on that background: a fluid input only when
 * the recipe has a fluid, and the item input and output for every recipe.
 */
package com.sytenex.PackageModInfinity.jei;

import com.sytenex.PackageModInfinity.recipe.FluidSingularityGeneratorRecipe;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlocks;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.forge.ForgeTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class FluidSingularityGeneratorRecipeCategory implements IRecipeCategory<FluidSingularityGeneratorRecipe> {
	/**
	 * Static key tying this category to FluidSingularityGeneratorRecipe, so other code can refer
	 * to the category without holding an instance.
	 */
	public static final RecipeType<FluidSingularityGeneratorRecipe> RECIPE_TYPE = RecipeType.create("package_mod_infinity", "fluid_singularity_generator", FluidSingularityGeneratorRecipe.class);
	private final IDrawable background;
	private final IDrawable icon;
	private final Component title;

	public FluidSingularityGeneratorRecipeCategory(IGuiHelper guiHelper) {
		ResourceLocation texture = new ResourceLocation("package_mod_infinity", "textures/gui/container/fluid_singularity_generator.png");
		// The crop starts at (34, 15) in the texture, and slot positions below are relative to it.
		// The 48-pixel fluid gauge at y=4 therefore ends at y=52, inside the 54-pixel height.
		this.background = guiHelper.createDrawable(texture, 34, 15, 116, 54);
		this.icon = guiHelper.createDrawableIngredient(
				VanillaTypes.ITEM_STACK,
				new ItemStack(PackageModInfinityBlocks.BlockItems.FLUID_SINGULARITY_GENERATOR.get())
		);
		this.title = Component.m_237115_("block.package_mod_infinity.fluid_singularity_generator");
	}

	@Override
	public RecipeType<FluidSingularityGeneratorRecipe> getRecipeType() {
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
public void setRecipe(IRecipeLayoutBuilder builder, FluidSingularityGeneratorRecipe recipe, IFocusGroup focuses) {
	// 液体入力スロット
	if (recipe.getFluid() != null) {
		// A capacity of 10,000,000 scales the gauge, so a recipe needing 1,000,000 mB fills a
		// tenth of the 48 pixels, about 5. The item input at (38, 20) and output at (94, 20) are
		// added after this regardless of the fluid.
		builder.addSlot(RecipeIngredientRole.INPUT, 2, 4)
			.addIngredient(ForgeTypes.FLUID_STACK,
				new FluidStack(recipe.getFluid(), recipe.getFluidAmount()))
			.setFluidRenderer(10_000_000, false, 16, 48);
	}

	// 入力スロット
	builder.addSlot(RecipeIngredientRole.INPUT, 38, 20)
		.addIngredients(recipe.getInputIngredient());

	// 出力スロット
	builder.addSlot(RecipeIngredientRole.OUTPUT, 94, 20)
		.addItemStack(recipe.m_8043_(RegistryAccess.f_243945_));
}
}
