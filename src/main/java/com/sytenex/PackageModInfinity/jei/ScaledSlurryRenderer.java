/*
 * Wraps another slurry renderer so that JEI shows a slurry as a vertical strip of three copies of
 * its icon, while reporting a caller-chosen size. The constructor's width and height are returned
 * unchanged by the getters and are not used in drawing. render always emits three 16px tiles one
 * below the other, so a height of 48 matches the pixels actually drawn.
 */
package com.sytenex.PackageModInfinity.jei;

import java.util.List;

import mekanism.api.chemical.slurry.SlurryStack;

import mezz.jei.api.ingredients.IIngredientRenderer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.TooltipFlag;

public class ScaledSlurryRenderer implements IIngredientRenderer<SlurryStack> {
    /**
     * Draws each single tile and supplies the tooltip text; it may be null.
     */
    private final IIngredientRenderer<SlurryStack> baseRenderer;
    private final int width;
    private final int height;

    public ScaledSlurryRenderer(IIngredientRenderer<SlurryStack> baseRenderer, int width, int height) {
        this.baseRenderer = baseRenderer;
        this.width = width;
        this.height = height;
    }

    @Override
    public void render(GuiGraphics guiGraphics, SlurryStack ingredient) {
        // When no base renderer was given, nothing is drawn, and the tooltip is an empty immutable
        // list.
        if (baseRenderer == null) return;

        // Draw the base renderer three times, 16px apart vertically
        guiGraphics.m_280168_().m_85836_();

        baseRenderer.render(guiGraphics, ingredient);
        // Each (0,16,0) offset drops the next copy one tile lower, so the three copies span y 0 to
        // 48.
        guiGraphics.m_280168_().m_252880_(0.0F, 16.0F, 0.0F);

        baseRenderer.render(guiGraphics, ingredient);
        guiGraphics.m_280168_().m_252880_(0.0F, 16.0F, 0.0F);

        baseRenderer.render(guiGraphics, ingredient);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public List<Component> getTooltip(SlurryStack ingredient, TooltipFlag tooltipFlag) {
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
