/*
 * Wraps another gas renderer so that JEI draws a gas as a column of three copies of its icon and
 * sees a custom size. The width and height passed to the constructor are only reported back by
 * getWidth and getHeight. render always draws three tiles 16px apart, whatever height was given,
 * so a height of 48 is what matches the drawing.
 */
package com.sytenex.PackageModInfinity.jei;

import java.util.List;

import mekanism.api.chemical.gas.GasStack;

import mezz.jei.api.ingredients.IIngredientRenderer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.TooltipFlag;

public class ScaledGasRenderer implements IIngredientRenderer<GasStack> {
    /**
     * Draws the single 16px tile and supplies the tooltip lines; it may be null.
     */
    private final IIngredientRenderer<GasStack> baseRenderer;
    private final int width;
    private final int height;

    public ScaledGasRenderer(IIngredientRenderer<GasStack> baseRenderer, int width, int height) {
        this.baseRenderer = baseRenderer;
        this.width = width;
        this.height = height;
    }

    @Override
    public void render(GuiGraphics guiGraphics, GasStack ingredient) {
        // A null base renderer is tolerated: nothing is drawn, and getTooltip returns an empty
        // immutable list.
        if (baseRenderer == null) return;

        // Draw the base renderer three times, 16px apart vertically
        guiGraphics.m_280168_().m_85836_();

        baseRenderer.render(guiGraphics, ingredient);
        // Each shift of (0,16,0) moves the next copy one tile down, so the three copies cover y 0
        // to 48 of the slot.
        guiGraphics.m_280168_().m_252880_(0.0F, 16.0F, 0.0F);

        baseRenderer.render(guiGraphics, ingredient);
        guiGraphics.m_280168_().m_252880_(0.0F, 16.0F, 0.0F);

        baseRenderer.render(guiGraphics, ingredient);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public List<Component> getTooltip(GasStack ingredient, TooltipFlag tooltipFlag) {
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
