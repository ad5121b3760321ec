/*
 * Tells JEI how to lay out the slurry singularity generator's recipes: a tall slurry slot, an
 * optional item slot and a result slot, over a 116x54 region cropped from the machine texture. The
 * constructor builds the background, icon and title once, and JEI reads them through the getters
 * before it calls setRecipe for each recipe. The slurry slot depends on
 * PackageModInfinityJeiPlugin.SLURRY_TYPE and BASE_SLURRY_RENDERER. If the first is null, the slot
 * is omitted; if the second is null, the slot is blank and its tooltip shows only the amount. The
 * inline renderer repeats the base slurry icon three times.
 */
package com.sytenex.PackageModInfinity.jei;

import com.sytenex.PackageModInfinity.recipe.SlurrySingularityGeneratorRecipe;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlocks;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityJeiPlugin;

import java.util.ArrayList;
import java.util.List;

import mekanism.api.chemical.slurry.SlurryStack;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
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

public class SlurrySingularityGeneratorRecipeCategory implements IRecipeCategory<SlurrySingularityGeneratorRecipe> {
    /**
     * JEI pairs recipes with this category through this type, so recipes must be registered with
     * the same namespace, path and class.
     */
    public static final RecipeType<SlurrySingularityGeneratorRecipe> RECIPE_TYPE =
            RecipeType.create("package_mod_infinity", "slurry_singularity_generator", SlurrySingularityGeneratorRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;
    private final Component title;

    public SlurrySingularityGeneratorRecipeCategory(IGuiHelper guiHelper) {
        ResourceLocation texture = new ResourceLocation("package_mod_infinity", "textures/gui/container/slurry_singularity_generator.png");
        // Takes the 116x54 region at (34,15) of the texture; slot positions in setRecipe are
        // measured from its top-left corner.
        this.background = guiHelper.createDrawable(texture, 34, 15, 116, 54);
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
                new ItemStack(PackageModInfinityBlocks.BlockItems.SLURRY_SINGULARITY_GENERATOR.get()));
        this.title = Component.m_237115_("block.package_mod_infinity.slurry_singularity_generator");
    }

    @Override
    public RecipeType<SlurrySingularityGeneratorRecipe> getRecipeType() {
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
    public void setRecipe(IRecipeLayoutBuilder builder, SlurrySingularityGeneratorRecipe recipe, IFocusGroup focuses) {

        // The slot is added only when the plugin's SLURRY_TYPE is set and the recipe's slurry
        // input is non-null and non-empty; otherwise the layout has only the item input and the
        // result.
        if (PackageModInfinityJeiPlugin.SLURRY_TYPE != null && recipe.getSlurryInput() != null && !recipe.getSlurryInput().isEmpty()) {
            // Placed at (2,4) with a 48px height, the slot runs from y 4 to 52 and stays inside
            // the 54px-tall background.
            builder.addSlot(RecipeIngredientRole.INPUT, 2, 4)
                    .addIngredient(PackageModInfinityJeiPlugin.SLURRY_TYPE, recipe.getSlurryInput())
                    .setCustomRenderer(PackageModInfinityJeiPlugin.SLURRY_TYPE, new IIngredientRenderer<SlurryStack>() {
                        @Override
                        public void render(GuiGraphics guiGraphics, SlurryStack ingredient) {
                            if (PackageModInfinityJeiPlugin.BASE_SLURRY_RENDERER != null) {
                                // Stack three 16px tiles to fill the 48px tall slot
                                guiGraphics.m_280168_().m_85836_();
                                // The loop runs for yOffset 0, 16 and 32: three draws of the base
                                // icon, each moved 16px down, which fills the 48px reported by
                                // getHeight.
                                for (int yOffset = 0; yOffset < 48; yOffset += 16) {
                                    PackageModInfinityJeiPlugin.BASE_SLURRY_RENDERER.render(guiGraphics, ingredient);
                                    guiGraphics.m_280168_().m_252880_(0.0F, 16.0F, 0.0F);
                                }
                                guiGraphics.m_280168_().m_85849_();
                            }
                        }

                        @Override
                        public List<Component> getTooltip(SlurryStack ingredient, TooltipFlag tooltipFlag) {
                            List<Component> tooltip = new ArrayList<>();
                            if (PackageModInfinityJeiPlugin.BASE_SLURRY_RENDERER != null) {
                                tooltip.addAll(PackageModInfinityJeiPlugin.BASE_SLURRY_RENDERER.getTooltip(ingredient, tooltipFlag));
                            }
                            // The amount line uses the default locale's digit grouping, so 5000
                            // renders as "5,000 mB" in English, in gray after any base tooltip
                            // lines.
                            long amount = ingredient.getAmount();
                            tooltip.add(Component.m_237113_(String.format("%,d mB", amount)).m_130940_(ChatFormatting.GRAY));
                            return tooltip;
                        }

                        @Override
                        public int getWidth() {
                            // These sizes must stay in step with the three 16px tiles drawn in
                            // render.
                            return 16;
                        }

                        @Override
                        public int getHeight() {
                            return 48;
                        }
                    });
        }

        // Only a null item input is skipped; an empty stack would still get a slot.
        if (recipe.getItemInput() != null) {
            builder.addSlot(RecipeIngredientRole.INPUT, 38, 20)
                    .addItemStack(recipe.getItemInput());
        }

        // The output slot is always added; its stack comes from m_8043_ with the static
        // RegistryAccess.f_243945_, not from a client level's registry access.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 94, 20)
                .addItemStack(recipe.m_8043_(RegistryAccess.f_243945_));
    }
}
