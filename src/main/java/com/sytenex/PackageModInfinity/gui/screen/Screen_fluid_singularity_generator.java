/*
 * Draws a container screen for a fluid tank: a centered 176 by 166 background and a 16 by 48 meter
 * at 36,19. The meter fills from the bottom with the stored fluid's still texture, tinted with its
 * client tint color. m_7286_ draws the background and then renderFluidMeter with the same corner.
 * m_88315_ ends with renderFluidTooltip, so the amount text is painted last. Both helpers read
 * fluidTank on f_97732_.blockEntity each time they run, so the meter shows whatever the tank holds
 * when drawn.
 */
package com.sytenex.PackageModInfinity.gui.screen;

import com.sytenex.PackageModInfinity.container.Menu_fluid_singularity_generator;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidStack;

public class Screen_fluid_singularity_generator extends AbstractContainerScreen<Menu_fluid_singularity_generator> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("package_mod_infinity", "textures/gui/container/fluid_singularity_generator.png");

    public Screen_fluid_singularity_generator(Menu_fluid_singularity_generator pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Only the first text offset is changed, after the superclass m_7856_ has run.
        this.f_97728_ = 8;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
        renderFluidTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
        renderFluidMeter(guiGraphics, x, y);
    }

    private void renderFluidMeter(GuiGraphics guiGraphics, int x, int y) {
        FluidStack fluidStack = this.f_97732_.blockEntity.fluidTank.getFluid();
        int amount = fluidStack.getAmount();
        int capacity = this.f_97732_.blockEntity.fluidTank.getCapacity();

        // An empty stack or a non-positive amount draws nothing beyond the background.
        if (amount <= 0 || fluidStack.isEmpty()) {
            return;
        }

        int meterX = 36;
        int meterY = 19;
        int meterWidth = 16;
        int maxMeterHeight = 48; // 动力槽高度

        // 计算需要渲染的高度
        int scaledHeight = (int)((double)amount / capacity * maxMeterHeight);
        // Scaling examples: 1000 of 16000 gives 1000 / 16000 * 48 = 3 pixels. 100 of 16000 gives
        // 0.3, which truncates to 0 and is raised to 1. Anything above capacity is clamped to 48.
        if (scaledHeight == 0 && amount > 0) {
            scaledHeight = 1;
        }
        if (scaledHeight > maxMeterHeight) {
            scaledHeight = maxMeterHeight;
        }

        IClientFluidTypeExtensions animationExtensions = IClientFluidTypeExtensions.of(fluidStack.getFluid());
        ResourceLocation fluidStillTexture = animationExtensions.getStillTexture(fluidStack);
        // The still texture is resolved to a sprite in the atlas for InventoryMenu.f_39692_. The
        // same location is bound to texture 0 below, so the sprite's UV range indexes into the
        // bound image.
        TextureAtlasSprite sprite = Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(fluidStillTexture);

        int fluidColor = animationExtensions.getTintColor(fluidStack);
        // Unpacks the ARGB tint; for example, 0xFF204080 gives a = 1, r = 32/255, gColor = 64/255
        // and b = 128/255. Alpha is used as it is, with no substitution when its byte is 0.
        float a = ((fluidColor >> 24) & 0xFF) / 255.0f;
        float r = ((fluidColor >> 16) & 0xFF) / 255.0f;
        float gColor = ((fluidColor >> 8) & 0xFF) / 255.0f;
        float b = (fluidColor & 0xFF) / 255.0f;

        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(r, gColor, b, a);
        RenderSystem.setShaderTexture(0, InventoryMenu.f_39692_);

        // 从动力槽底部开始绘制
        int startX = x + meterX;
        int startY = y + meterY; // 动力槽顶部
        int remainingHeight = scaledHeight;
        int currentY = startY + maxMeterHeight; // 从底部开始

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tesselator.m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);

        // 绘制填充效果，从底部向上
        while (remainingHeight > 0) {
            // A scaledHeight of 40 draws tiles of 16, 16 and 8 pixels, with their tops at
            // startY+32, startY+16 and startY+8, so the fill rises from the meter's bottom edge.
            int drawHeight = Math.min(remainingHeight, 16);
            currentY -= drawHeight;

            // 绘制单个贴图块
            float u1 = sprite.m_118409_();
            float u2 = sprite.m_118410_();
            float v1 = sprite.m_118411_();
            float v2 = sprite.m_118412_();

            // 如果是部分高度，调整V坐标
            if (drawHeight < 16) {
                // A short tile samples only the lower part of the sprite. For 4 pixels the ratio
                // is 0.25, so v1 sits a quarter of the way above v2 and the texture keeps its
                // scale.
                float heightRatio = drawHeight / 16.0f;
                v1 = v2 - (v2 - v1) * heightRatio;
            }

            // The corners go bottom-left, bottom-right, top-right, top-left, with u1 to u2
            // covering the full sprite across the 16-pixel width.
            bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), startX, currentY + drawHeight, 0.0F).m_7421_(u1, v2).m_5752_();
            bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), startX + meterWidth, currentY + drawHeight, 0.0F).m_7421_(u2, v2).m_5752_();
            bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), startX + meterWidth, currentY, 0.0F).m_7421_(u2, v1).m_5752_();
            bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), startX, currentY, 0.0F).m_7421_(u1, v1).m_5752_();

            remainingHeight -= drawHeight;
        }

        // Runs once after the loop, for all tiles queued since m_166779_.
        tesselator.m_85914_();

        // 重置渲染状态
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private void renderFluidTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        int fluidMeterX = x + 36;
        int fluidMeterY = y + 19;

        // 检查鼠标是否在流体槽位区域
        if (mouseX >= fluidMeterX && mouseX <= fluidMeterX + 15 &&
                mouseY >= fluidMeterY && mouseY <= fluidMeterY + 47) {

            // The hover box is 36 to 51 across and 19 to 66 down from the recomputed corner,
            // inclusive, which matches the 16 by 48 meter.
            FluidStack fluidStack = this.f_97732_.blockEntity.fluidTank.getFluid();
            int amount = fluidStack.getAmount();
            int capacity = this.f_97732_.blockEntity.fluidTank.getCapacity();

            String fluidName = "Empty";
            // The name is shown only for a positive amount. An empty tank reads like "Empty : 0 /
            // 16,000 mB", with grouping from %,d.
            if (amount > 0) {
                fluidName = fluidStack.getDisplayName().getString();
            }

            Component tooltip = Component.m_237113_(String.format("%s : %,d / %,d mB", fluidName, amount, capacity));
            guiGraphics.m_280557_(this.f_96547_, tooltip, mouseX, mouseY);
        }
    }
}
