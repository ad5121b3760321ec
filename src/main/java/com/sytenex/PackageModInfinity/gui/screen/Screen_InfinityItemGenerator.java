/*
 * Draws a container screen: a 176 by 166 background from TEXTURE, centered in the window, with a
 * progress strip on top whose width comes from getScaledProgress on f_97732_. The constructor sets
 * the size and text offsets before any drawing. m_7286_ centers the background and passes the same
 * corner to renderProgressArrow. m_88315_ wraps the superclass pass between m_280273_ and
 * m_280072_.
 */
package com.sytenex.PackageModInfinity.gui.screen;

import com.sytenex.PackageModInfinity.container.Menu_InfinityItemGenerator;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class Screen_InfinityItemGenerator extends AbstractContainerScreen<Menu_InfinityItemGenerator> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("package_mod_infinity", "textures/gui/container/infinity_item_generator.png");

    public Screen_InfinityItemGenerator(Menu_InfinityItemGenerator menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.f_97728_ = 8;
        this.f_97730_ = 8;
        this.f_97729_ = 6;
        // Derived from the height: 166 - 94 = 72.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // Centering: if f_96543_ is 400, then x = (400 - 176) / 2 = 112. Integer division drops a
        // half pixel when the difference is odd.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
        renderProgressArrow(guiGraphics, x, y);
    }

    private void renderProgressArrow(GuiGraphics guiGraphics, int x, int y) {
        int progress = this.f_97732_.getScaledProgress();
        // Nothing is drawn at 0 or less. Otherwise progress is the width of a strip cut from
        // TEXTURE at 176,14, 17 pixels tall, and placed 79,34 from the background corner, so it
        // widens to the right.
        if (progress > 0) {
            guiGraphics.m_280218_(TEXTURE, x + 79, y + 34, 176, 14, progress, 17);
        }
    }
}
