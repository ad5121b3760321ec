/*
 * Wraps another infusion renderer so that JEI draws an infusion stack as three copies of its icon
 * stacked vertically and reports whatever size the caller chose. The width and height given at
 * construction are returned as they are and do not affect drawing. render always places exactly
 * three tiles 16px apart, so only a height of 48 lines up with what is drawn.
 */
package com.sytenex.PackageModInfinity.jei;

import java.util.List;

import mekanism.api.chemical.infuse.InfusionStack;

import mezz.jei.api.ingredients.IIngredientRenderer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.TooltipFlag;

public class ScaledInfusionRenderer implements IIngredientRenderer<InfusionStack> {
    /**
     * Does the per-tile drawing and provides the tooltip; a null value is allowed.
     */
    private final IIngredientRenderer<InfusionStack> baseRenderer;
    private final int width;
    private final int height;

    public ScaledInfusionRenderer(IIngredientRenderer<InfusionStack> baseRenderer, int width, int height) {
        this.baseRenderer = baseRenderer;
        this.width = width;
        this.height = height;
    }

    @Override
    public void render(GuiGraphics guiGraphics, InfusionStack ingredient) {
        // With no base renderer, render draws nothing and getTooltip falls back to an empty
        // immutable list.
        if (baseRenderer == null) return;

        // Draw the base renderer three times, 16px apart vertically
        guiGraphics.m_280168_().m_85836_();

        baseRenderer.render(guiGraphics, ingredient);
        // Shifting by (0,16,0) between draws puts the copies at y 0, 16 and 32, ending at 48.
        guiGraphics.m_280168_().m_252880_(0.0F, 16.0F, 0.0F);

        baseRenderer.render(guiGraphics, ingredient);
        guiGraphics.m_280168_().m_252880_(0.0F, 16.0F, 0.0F);

        baseRenderer.render(guiGraphics, ingredient);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public List<Component> getTooltip(InfusionStack ingredient, TooltipFlag tooltipFlag) {
        if (baseRenderer == null) {
            return List.of();
        }
        return baseRenderer.getTooltip(ingredient, tooltipFlag);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
