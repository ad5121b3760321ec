/*
 * Draws a container screen: a 176 by 166 background texture centered on the screen, then a
 * vertical bar for tank 0 of the menu's block entity, plus a text tooltip while the mouse is over
 * that bar. The bar height is the amount over capacity scaled to 48 pixels, built from 16-pixel
 * tiles of the gas icon sprite stacked upward and tinted with the gas tint. The bar rectangle
 * (x+36, y+19, 16 wide, 48 tall) is written out separately in renderGasBar and renderGasTooltip,
 * so changing one means changing the other.
 */
package com.sytenex.PackageModInfinity.gui.screen;

import com.sytenex.PackageModInfinity.container.Menu_gas_singularity_generator;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.List;

import mekanism.api.chemical.gas.GasStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;

public class Screen_gas_singularity_generator extends AbstractContainerScreen<Menu_gas_singularity_generator> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("package_mod_infinity", "textures/gui/container/gas_singularity_generator.png");

    public Screen_gas_singularity_generator(Menu_gas_singularity_generator menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        // These two values are the background size that m_7286_ and renderGasTooltip use for
        // centering; with f_96543_ = 400 the left edge is (400 - 176) / 2 = 112.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.f_97728_ = 8;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
        // Called last so the tooltip is layered over everything drawn by the calls above it.
        this.renderGasTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
        renderGasBar(guiGraphics, x, y);
    }

    private void renderGasBar(GuiGraphics guiGraphics, int x, int y) {
        if (this.f_97732_.getBlockEntity() == null) return;

        GasStack gasInTank = this.f_97732_.getBlockEntity().getChemicalInTank(0);
        long capacity = this.f_97732_.getBlockEntity().getTankCapacity(0);
        // An empty tank leaves only the background, and the capacity test keeps the division below
        // from running with zero.
        if (gasInTank.isEmpty() || capacity <= 0) return;

        long amount = gasInTank.getAmount();
        int maxBarHeight = 48;
        // For 2,500 of 10,000 mB: 2500 / 10000 * 48 = 12 pixels, truncated toward zero by the
        // cast.
        int scaledHeight = (int) ((double) amount / capacity * maxBarHeight);
        // 100 of 10,000 gives 0.48, which casts to 0, so a non-empty tank is raised to one visible
        // pixel.
        if (scaledHeight == 0 && amount > 0) scaledHeight = 1;
        // An amount above capacity would give more than 48, so it is clamped to a full bar.
        if (scaledHeight > maxBarHeight) scaledHeight = maxBarHeight;
        if (scaledHeight <= 0) return;

        // Gasのティント色を取得 (A, R, G, B)
        int tintColor = gasInTank.getType().getTint();
        float a = (tintColor >> 24 & 255) / 255.0F;
        float r = (tintColor >> 16 & 255) / 255.0F;
        float g = (tintColor >> 8 & 255) / 255.0F;
        float b = (tintColor & 255) / 255.0F;
        // A tint given as plain RGB has a zero alpha byte and would otherwise draw fully
        // transparent.
        if (a == 0.0F) a = 1.0F; // アルファが0の場合は1で描画

        ResourceLocation iconLocation = gasInTank.getType().getIcon();
        TextureAtlasSprite sprite = Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(iconLocation);

        RenderSystem.setShader(GameRenderer::m_172817_);

        // 色を適用（テクスチャを染める）
        RenderSystem.setShaderColor(r, g, b, a);

        // The sprite was looked up in this same atlas, so its UV values address the bound texture.
        RenderSystem.setShaderTexture(0, InventoryMenu.f_39692_);

        int tankX = x + 36;
        int tankY = y + 19;
        int tankWidth = 16;
        int remainingHeight = scaledHeight;
        int currentY = tankY + maxBarHeight;

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tesselator.m_85915_();

        // Quadフォーマットを使用
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);

        // 下から16px単位でスプライトを敷き詰める
        while (remainingHeight > 0) {
            // A 40-pixel bar gives tiles of 16, 16 and 8, with the partial tile ending at the top.
            int drawHeight = Math.min(remainingHeight, 16);
            currentY -= drawHeight;

            float minU = sprite.m_118409_();
            float maxU = sprite.m_118410_();
            float minV = sprite.m_118411_();
            float maxV = sprite.m_118412_();

            if (drawHeight < 16) {
                float vHeight = maxV - minV;
                // A partial tile uses only the lower part of the sprite, so an 8-pixel tile takes
                // the lower half of the V range and the image is not squashed.
                minV = maxV - (vHeight * (drawHeight / 16.0F));
            }

            // Vertices go bottom-left, bottom-right, top-right, top-left with matching UV corners,
            // each passed with the current pose matrix from guiGraphics.
            bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX, currentY + drawHeight, 0.0F).m_7421_(minU, maxV).m_5752_();
            bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX + tankWidth, currentY + drawHeight, 0.0F).m_7421_(maxU, maxV).m_5752_();
            bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX + tankWidth, currentY, 0.0F).m_7421_(maxU, minV).m_5752_();
            bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX, currentY, 0.0F).m_7421_(minU, minV).m_5752_();

            remainingHeight -= drawHeight;
        }

        tesselator.m_85914_();

        // Without these resets, later drawing in the same frame would keep the gas tint and the
        // atlas texture.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F); // 色をリセット
        RenderSystem.setShaderTexture(0, TEXTURE); // テクスチャをリセット
    }

    private void renderGasTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        // The inclusive bounds x+36..x+51 and y+19..y+66 cover exactly the 16 by 48 bar area.
        if (mouseX >= x + 36 && mouseX <= x + 51 && mouseY >= y + 19 && mouseY <= y + 66) {
            if (this.f_97732_.getBlockEntity() == null) return;
            GasStack gasInTank = this.f_97732_.getBlockEntity().getChemicalInTank(0);
            long capacity = this.f_97732_.getBlockEntity().getTankCapacity(0);
            String gasName = gasInTank.isEmpty() ? "Empty" : gasInTank.getType().getTextComponent().getString();
            // With the default locale's grouping, 2500 and 10000 print as 2,500 / 10,000 mB; an
            // empty tank still shows both numbers after the name Empty.
            String amountStr = String.format("%,d / %,d mB", gasInTank.getAmount(), capacity);
            List<Component> tooltip = List.of(Component.m_237113_(gasName + " : " + amountStr));
            guiGraphics.m_280666_(this.f_96547_, tooltip, mouseX, mouseY);
        }
    }
}
