/*
 * Draws the container screen for Menu_slurry_singularity_generator: a centred 176 by 166
 * background, a vertical bar showing how full the block entity's tank 0 is, and a name and amount
 * tooltip while the mouse is over that bar. Each frame m_88315_ runs; m_7286_ draws the background
 * and then passes its top-left corner to renderSlurryBar, while renderSlurryTooltip works the same
 * corner out again on its own. Both the bar and the tooltip read the tank through the menu's block
 * entity and draw nothing when it is null.
 */
package com.sytenex.PackageModInfinity.gui.screen;

import com.sytenex.PackageModInfinity.container.Menu_slurry_singularity_generator;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.List;

import mekanism.api.chemical.slurry.SlurryStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;

public class Screen_slurry_singularity_generator
        extends AbstractContainerScreen<Menu_slurry_singularity_generator> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("package_mod_infinity", "textures/gui/container/slurry_singularity_generator.png");

    /**
     * The 176 and 166 stored here are the size that both the centring maths and the background
     * blit use.
     */
    public Screen_slurry_singularity_generator(Menu_slurry_singularity_generator menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.f_97728_ = 8;
        // With the 166 set in the constructor, this puts f_97731_ at 72.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
        // The tank tooltip is drawn last, so it is layered over everything the earlier calls draw.
        renderSlurryTooltip(guiGraphics, mouseX, mouseY);
    }

    
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        // Colour is reset to opaque white so the background is not tinted.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // Centres the panel; for example, a 427-wide screen gives (427 - 176) / 2 = 125.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
        renderSlurryBar(guiGraphics, x, y);
    }

    /**
     * Fills the tank area from the bottom up with the slurry's tinted icon, its height being
     * amount over capacity out of 48 pixels.
     */
    private void renderSlurryBar(GuiGraphics guiGraphics, int x, int y) {
        if (this.f_97732_.getBlockEntity() == null) return;
        SlurryStack slurryInTank = this.f_97732_.getBlockEntity().getChemicalInTank(0);
        long capacity = this.f_97732_.getBlockEntity().getTankCapacity(0);

        // A zero capacity is skipped here, which also keeps it out of the division below.
        if (!slurryInTank.isEmpty() && capacity > 0) {
            long amount = slurryInTank.getAmount();
            int maxBarHeight = 48;
            // For example, 40,000 of 64,000 gives 0.625 * 48 = 30 pixels.
            int scaledHeight = (int) ((double) amount / capacity * maxBarHeight);
            // Any non-zero amount shows at least one pixel; 1,000 of 64,000 gives 0.75, which
            // truncates to 0 and then becomes 1.
            if (scaledHeight == 0 && amount > 0) scaledHeight = 1;
            // Caps the bar at 48 if the amount ever exceeds capacity.
            if (scaledHeight > maxBarHeight) scaledHeight = maxBarHeight;

            if (scaledHeight > 0) {
                int tintColor = slurryInTank.getType().getTint();
                // The tint is read as ARGB, with alpha in the top byte.
                float alpha = ((tintColor >> 24) & 0xFF) / 255.0F;
                float red = ((tintColor >> 16) & 0xFF) / 255.0F;
                float green = ((tintColor >> 8) & 0xFF) / 255.0F;
                float blue = (tintColor & 0xFF) / 255.0F;
                // A tint with a zero alpha byte, such as 0x3366CC, is drawn opaque instead of
                // invisible.
                if (alpha == 0.0F) {
                    alpha = 1.0F;
                }

                ResourceLocation iconLocation = slurryInTank.getType().getIcon();
                // The sprite comes from the InventoryMenu.f_39692_ atlas, the same texture bound
                // below, so its UVs point into the right image.
                TextureAtlasSprite sprite =
                        Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(iconLocation);

                RenderSystem.setShader(GameRenderer::m_172817_);
                RenderSystem.setShaderColor(red, green, blue, alpha);
                RenderSystem.setShaderTexture(0, InventoryMenu.f_39692_);

                // The tank area is 16 wide and 48 tall at offset (36, 19), matching the tooltip
                // hit box.
                int tankX = x + 36;
                int tankY = y + 19;

                int tankWidth = 16;

                int remainingHeight = scaledHeight;
                // Drawing starts at the tank's bottom edge and moves up, so the bar grows from the
                // bottom; 30 pixels become a 16 tile and then a 14 tile.
                int currentY = tankY + maxBarHeight;
                Tesselator tesselator = Tesselator.m_85913_();
                BufferBuilder bufferbuilder = tesselator.m_85915_();
                // All tiles go into this one buffer and are submitted together after the loop.
                bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);

                // Tile the tinted sprite upward from the tank bottom in 16px steps, cropping the last tile
                while (remainingHeight > 0) {
                    int drawHeight = Math.min(remainingHeight, 16);
                    currentY -= drawHeight;

                    float minU = sprite.m_118409_();
                    float maxU = sprite.m_118410_();
                    float minV = sprite.m_118411_();
                    float maxV = sprite.m_118412_();

                    // A partial tile keeps only the bottom part of the sprite; a 14-pixel tile
                    // uses the lower 14/16 of its V range, so the image is cropped rather than
                    // squashed.
                    if (drawHeight < 16) {
                        float vHeight = maxV - minV;
                        minV = maxV - (vHeight * (drawHeight / 16.0F));
                    }

                    // Corners go bottom-left, bottom-right, top-right, top-left, each transformed
                    // by the current pose matrix.
                    bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX, currentY + drawHeight, 0.0F).m_7421_(minU, maxV).m_5752_();
                    bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX + tankWidth, currentY + drawHeight, 0.0F).m_7421_(maxU, maxV).m_5752_();
                    bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX + tankWidth, currentY, 0.0F).m_7421_(maxU, minV).m_5752_();
                    bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX, currentY, 0.0F).m_7421_(minU, minV).m_5752_();

                    remainingHeight -= drawHeight;
                }

                tesselator.m_85914_();

                // Restores white colour and the GUI texture so later drawing is not tinted by the
                // slurry colour.
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                RenderSystem.setShaderTexture(0, TEXTURE);
            }
        }
    }

    private void renderSlurryTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // The hit box is inclusive: x+36 to x+51 and y+19 to y+66 cover the same 16 by 48 area as
        // the bar.
        if (mouseX >= x + 36 && mouseX <= x + 51 && mouseY >= y + 19 && mouseY <= y + 66) {
            if (this.f_97732_.getBlockEntity() == null) return;
            SlurryStack slurryInTank = this.f_97732_.getBlockEntity().getChemicalInTank(0);
            long capacity = this.f_97732_.getBlockEntity().getTankCapacity(0);
            String slurryName = slurryInTank.isEmpty() ? "Empty" : slurryInTank.getType().getTextComponent().getString();
            // %,d groups digits by the default locale, giving text such as "Name : 40,000 / 64,000
            // mB".
            String amountStr = String.format("%,d / %,d mB", slurryInTank.getAmount(), capacity);
            List<Component> tooltip = List.of(Component.m_237113_(slurryName + " : " + amountStr));
            guiGraphics.m_280666_(this.f_96547_, tooltip, mouseX, mouseY);
        }
    }
}
