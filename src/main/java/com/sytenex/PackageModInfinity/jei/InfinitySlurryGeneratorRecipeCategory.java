/*
 * Shows a slurry generator recipe in JEI as one item input slot and a tall slurry output gauge,
 * with the needed tick count written below. JEI builds the category once and reads its type,
 * title, background and icon to list it. For each recipe it calls setRecipe to place the slots,
 * and it calls draw each frame for the text. The gauge relies on the slurry ingredient type and a
 * base renderer held as statics in PackageModInfinityJeiPlugin. When either is null, the slot or
 * its drawing is left out.
 */
package com.sytenex.PackageModInfinity.jei;

import com.sytenex.PackageModInfinity.recipe.InfinitySlurryGeneratorRecipe;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlocks;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityJeiPlugin;

import java.util.ArrayList;
import java.util.List;

import mekanism.api.chemical.slurry.SlurryStack;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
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

public class InfinitySlurryGeneratorRecipeCategory implements IRecipeCategory<InfinitySlurryGeneratorRecipe> {

    /**
     * Recipes registered under package_mod_infinity:infinity_slurry_generator with this class are
     * the ones listed in this category.
     */
    public static final RecipeType<InfinitySlurryGeneratorRecipe> RECIPE_TYPE =
            RecipeType.create("package_mod_infinity", "infinity_slurry_generator",
                    InfinitySlurryGeneratorRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;
    private final Component title;

    public InfinitySlurryGeneratorRecipeCategory(IGuiHelper guiHelper) {
        ResourceLocation texture = new ResourceLocation("package_mod_infinity", "textures/gui/container/infinity_fluid_generator.png");
        // Uses the same fluid generator texture and the same 100 by 56 region at u 40, v 15 as the
        // infuse type category.
        this.background = guiHelper.createDrawable(texture, 40, 15, 100, 56);
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
                new ItemStack(PackageModInfinityBlocks.BlockItems.INFINITY_SLURRY_GENERATOR.get()));
        // Built once and reused by getTitle.
        this.title = Component.m_237115_("block.package_mod_infinity.infinity_slurry_generator");
    }

    @Override
    public RecipeType<InfinitySlurryGeneratorRecipe> getRecipeType() {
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
    public void setRecipe(IRecipeLayoutBuilder builder, InfinitySlurryGeneratorRecipe recipe, IFocusGroup focuses) {

        // Only entry 0 of m_7527_ feeds the input slot. A null or empty list skips the slot
        // instead of throwing.
        if (recipe.m_7527_() != null && !recipe.m_7527_().isEmpty()) {
            builder.addSlot(RecipeIngredientRole.INPUT, 16, 20)
                    .addIngredients(recipe.m_7527_().get(0));
        }

        // If the plugin has no slurry ingredient type, or the output is null or empty, the recipe
        // shows without an output slot.
        if (PackageModInfinityJeiPlugin.SLURRY_TYPE != null) {
            if (recipe.getSlurryOutput() != null && !recipe.getSlurryOutput().isEmpty()) {
                // At y 4 the 48-high gauge reaches y 52, inside the 56-high background.
                builder.addSlot(RecipeIngredientRole.OUTPUT, 76, 4)
                        .addIngredient(PackageModInfinityJeiPlugin.SLURRY_TYPE, recipe.getSlurryOutput())
                        .setCustomRenderer(PackageModInfinityJeiPlugin.SLURRY_TYPE, new IIngredientRenderer<SlurryStack>() {
                            @Override
                            public void render(GuiGraphics guiGraphics, SlurryStack ingredient) {
                                // With no base renderer the slot draws nothing but still takes up
                                // 16 by 48.
                                if (PackageModInfinityJeiPlugin.BASE_SLURRY_RENDERER != null) {
                                    guiGraphics.m_280168_().m_85836_();

                                    // 16px の描画を縦に3回並べて高さ48px のゲージにする
                                    for (int i = 0; i < 48; i += 16) {
                                        // Runs for i = 0, 16 and 32, making three calls that
                                        // together cover the 48 height reported by getHeight.
                                        PackageModInfinityJeiPlugin.BASE_SLURRY_RENDERER.render(guiGraphics, ingredient);
                                        guiGraphics.m_280168_().m_252880_(0, 16, 0);
                                    }

                                    guiGraphics.m_280168_().m_85849_();
                                }
                            }

                            @Override
                            public List<Component> getTooltip(SlurryStack ingredient, TooltipFlag tooltipFlag) {
                                // The base renderer's lines come first, then one gray amount line.
                                // If the base renderer is null, only the amount line is shown.
                                List<Component> tooltip = new ArrayList<>();
                                if (PackageModInfinityJeiPlugin.BASE_SLURRY_RENDERER != null) {
                                    tooltip.addAll(PackageModInfinityJeiPlugin.BASE_SLURRY_RENDERER.getTooltip(ingredient, tooltipFlag));
                                }
                                long amount = ingredient.getAmount();
                                // %,d uses the default locale's grouping, so 2500000 reads
                                // "2,500,000 mB" in an English locale.
                                tooltip.add(Component.m_237113_(String.format("%,d mB", amount)).m_130940_(ChatFormatting.GRAY));
                                return tooltip;
                            }

                            // These sizes tell JEI the slot area, 16 wide and 48 high, that the
                            // stacked draws fill.
                            @Override
                            public int getWidth() {
                                return 16;
                            }

                            @Override
                            public int getHeight() {
                                return 48;
                            }
                        });
            }
        }
    }

    @Override
    public void draw(InfinitySlurryGeneratorRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        Minecraft minecraft = Minecraft.m_91087_();
        Font font = minecraft.f_91062_;
        // A getTime() of 300 gives "300 ticks need".
        String timeText = recipe.getTime() + " ticks need";
        int color = 0xFF404040;
        // Drawn at x 2, y 45, below the input slot at y 20.
        guiGraphics.m_280056_(font, timeText, 2, 45, color, false);
    }
}
