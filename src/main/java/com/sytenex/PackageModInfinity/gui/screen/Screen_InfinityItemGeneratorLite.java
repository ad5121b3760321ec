/*
 * Renders the lite variant's screen with its own texture. The constructor sets a 176 by 166 size
 * and the text offsets. m_7286_ draws the centered background from TEXTURE and then the progress
 * strip. m_88315_ calls m_280273_, the superclass's m_88315_ and m_280072_ in that order, so each
 * layer paints over the one before.
 */
package com.sytenex.PackageModInfinity.gui.screen;

import com.sytenex.PackageModInfinity.container.Menu_InfinityItemGeneratorLite;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class Screen_InfinityItemGeneratorLite extends AbstractContainerScreen<Menu_InfinityItemGeneratorLite> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("package_mod_infinity", "textures/gui/container/infinity_item_generator_lite.png");

    public Screen_InfinityItemGeneratorLite(Menu_InfinityItemGeneratorLite menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.f_97728_ = 8;
        this.f_97730_ = 8;
        this.f_97729_ = 6;
        // 166 - 94 gives 72.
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
        // Centers with integer division. For example, an f_96543_ of 320 gives x = (320 - 176) / 2
        // = 72, and y is derived the same way from f_96544_ and 166.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
        renderProgressArrow(guiGraphics, x, y);
    }

    private void renderProgressArrow(GuiGraphics guiGraphics, int x, int y) {
        int progress = this.f_97732_.getScaledProgress();
        // Skipped while progress is 0. A progress of 12 draws a 12 by 17 strip from TEXTURE's
        // 176,14 region at 79,34 inside the background.
        if (progress > 0) {
            guiGraphics.m_280218_(TEXTURE, x + 79, y + 34, 176, 14, progress, 17);
        }
    }
}
