/*
 * Shows an infuse type generator recipe in JEI as one item input slot and a tall infusion output
 * gauge, with the needed tick count written below. JEI calls the constructor once with its GUI
 * helper and then reads the type, title, background and icon to list the category. For each recipe
 * it calls setRecipe to lay out the slots, and it calls draw each frame to paint the text. The
 * output slot relies on two static values in PackageModInfinityJeiPlugin, the infusion ingredient
 * type and a base renderer. When either is null, the slot or its drawing is skipped.
 */
package com.sytenex.PackageModInfinity.jei;

import com.sytenex.PackageModInfinity.recipe.InfinityInfuseTypeGeneratorRecipe;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlocks;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityJeiPlugin;

import java.util.ArrayList;
import java.util.List;

import mekanism.api.chemical.infuse.InfusionStack;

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

public class InfinityInfuseTypeGeneratorRecipeCategory implements IRecipeCategory<InfinityInfuseTypeGeneratorRecipe> {

    /**
     * Recipes registered under package_mod_infinity:infinity_infuse_type_generator with this class
     * are the ones listed in this category.
     */
    public static final RecipeType<InfinityInfuseTypeGeneratorRecipe> RECIPE_TYPE =
            RecipeType.create("package_mod_infinity", "infinity_infuse_type_generator",
                    InfinityInfuseTypeGeneratorRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;
    private final Component title;

    public InfinityInfuseTypeGeneratorRecipeCategory(IGuiHelper guiHelper) {
        ResourceLocation texture = new ResourceLocation("package_mod_infinity", "textures/gui/container/infinity_fluid_generator.png");
        // Cuts a 100 by 56 region starting at u 40, v 15 from the shared fluid generator texture;
        // the slots and the text below are placed inside these bounds.
        this.background = guiHelper.createDrawable(texture, 40, 15, 100, 56);
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
                new ItemStack(PackageModInfinityBlocks.BlockItems.INFINITY_INFUSE_TYPE_GENERATOR.get()));
        // Built once here and handed back by getTitle on every call.
        this.title = Component.m_237115_("block.package_mod_infinity.infinity_infuse_type_generator");
    }

    @Override
    public RecipeType<InfinityInfuseTypeGeneratorRecipe> getRecipeType() {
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
    public void setRecipe(IRecipeLayoutBuilder builder, InfinityInfuseTypeGeneratorRecipe recipe, IFocusGroup focuses) {

        // Only entry 0 of m_7527_ becomes the input slot. A null or empty list leaves the recipe
        // without an input slot instead of failing.
        if (recipe.m_7527_() != null && !recipe.m_7527_().isEmpty()) {
            builder.addSlot(RecipeIngredientRole.INPUT, 16, 20)
                    .addIngredients(recipe.m_7527_().get(0));
        }

        // With no infusion ingredient type in the plugin, or a null or empty output, no output
        // slot is added, so only the input and the tick text show.
        if (PackageModInfinityJeiPlugin.INFUSE_TYPE != null) {
            if (recipe.getInfusionOutput() != null && !recipe.getInfusionOutput().isEmpty()) {
                // Placed at y 4 so the 48-high gauge ends at y 52, inside the 56-high background.
                builder.addSlot(RecipeIngredientRole.OUTPUT, 76, 4)
                        .addIngredient(PackageModInfinityJeiPlugin.INFUSE_TYPE, recipe.getInfusionOutput())
                        .setCustomRenderer(PackageModInfinityJeiPlugin.INFUSE_TYPE, new IIngredientRenderer<InfusionStack>() {
                            @Override
                            public void render(GuiGraphics guiGraphics, InfusionStack ingredient) {
                                // Without the plugin's base renderer nothing is drawn, but the
                                // slot still keeps its 16 by 48 size.
                                if (PackageModInfinityJeiPlugin.BASE_INFUSE_TYPE_RENDERER != null) {
                                    guiGraphics.m_280168_().m_85836_();

                                    // 16px の描画を縦に3回並べて高さ48px のゲージにする
                                    for (int i = 0; i < 48; i += 16) {
                                        // Runs for i = 0, 16 and 32, so the base renderer is
                                        // called three times, once for each 16 step of the 48
                                        // height.
                                        PackageModInfinityJeiPlugin.BASE_INFUSE_TYPE_RENDERER.render(guiGraphics, ingredient);
                                        guiGraphics.m_280168_().m_252880_(0, 16, 0);
                                    }

                                    guiGraphics.m_280168_().m_85849_();
                                }
                            }

                            @Override
                            public List<Component> getTooltip(InfusionStack ingredient, TooltipFlag tooltipFlag) {
                                // The base renderer's tooltip lines come first and the gray amount
                                // line comes last; with no base renderer the tooltip holds only
                                // the amount.
                                List<Component> tooltip = new ArrayList<>();
                                if (PackageModInfinityJeiPlugin.BASE_INFUSE_TYPE_RENDERER != null) {
                                    tooltip.addAll(PackageModInfinityJeiPlugin.BASE_INFUSE_TYPE_RENDERER.getTooltip(ingredient, tooltipFlag));
                                }
                                long amount = ingredient.getAmount();
                                // %,d groups digits by the default locale, so an amount of 1234567
                                // reads "1,234,567 mB" in an English locale.
                                tooltip.add(Component.m_237113_(String.format("%,d mB", amount)).m_130940_(ChatFormatting.GRAY));
                                return tooltip;
                            }

                            // A width of 16 and a height of 48 give JEI the slot size that the
                            // three stacked 16-high draws fill.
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
    public void draw(InfinityInfuseTypeGeneratorRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        Minecraft minecraft = Minecraft.m_91087_();
        Font font = minecraft.f_91062_;

        // A getTime() of 200 gives "200 ticks need".
        String timeText = recipe.getTime() + " ticks need";
        int color = 0xFF404040; // ゲーム内GUI標準の文字色

        // Drawn at x 2, y 45, below the input slot at y 20.
        guiGraphics.m_280056_(font, timeText, 2, 45, color, false);
    }
}
