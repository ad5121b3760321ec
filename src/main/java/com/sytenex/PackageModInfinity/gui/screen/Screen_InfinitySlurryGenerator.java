/*
 * Draws a container screen for a slurry tank: a centered 176 by 166 background, a progress strip,
 * and a 16 by 48 meter at 116,19. The meter fills from the bottom in proportion to the chemical in
 * tank 0 of f_97732_.blockEntity and is tinted with the slurry's color. m_7286_ draws the
 * background and the strip, then calls renderSlurryMeter with the same corner. m_88315_ calls
 * renderSlurryTooltip last, so its text is painted over everything else. Both the meter and the
 * tooltip read the tank on every call and do nothing while blockEntity is null.
 */
package com.sytenex.PackageModInfinity.gui.screen;

import com.sytenex.PackageModInfinity.container.Menu_InfinitySlurryGenerator;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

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

import org.jetbrains.annotations.NotNull;

public class Screen_InfinitySlurryGenerator extends AbstractContainerScreen<Menu_InfinitySlurryGenerator> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("package_mod_infinity", "textures/gui/container/infinity_fluid_generator.png");

    public Screen_InfinitySlurryGenerator(Menu_InfinitySlurryGenerator pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The text offsets are set here, after the superclass m_7856_ has run. f_97731_ is fixed
        // at 73.
        this.f_97728_ = 8;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        this.f_97731_ = 73;
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
        this.m_280072_(guiGraphics, mouseX, mouseY);
        renderSlurryTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(@NotNull GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        // The progress value is read twice. The strip is 15 pixels tall, placed at 79,35, and
        // drawn only when the value is above 0.
        if (this.f_97732_.getScaledProgress() > 0) {
            guiGraphics.m_280218_(TEXTURE, x + 79, y + 35, 176, 14, this.f_97732_.getScaledProgress(), 15);
        }

        renderSlurryMeter(guiGraphics, x, y);
    }

    private void renderSlurryMeter(GuiGraphics guiGraphics, int x, int y) {
        // Nothing is drawn until blockEntity is set. The next check also returns when the tank is
        // empty or reports a capacity of 0 or less, which keeps the division below from dividing
        // by zero.
        if (this.f_97732_.blockEntity == null) {
            return;
        }

        SlurryStack slurryInTank = this.f_97732_.blockEntity.getChemicalInTank(0);
        long capacity = this.f_97732_.blockEntity.getTankCapacity(0);

        if (slurryInTank.isEmpty() || capacity <= 0) {
            return;
        }

        long amount = slurryInTank.getAmount();

        int meterX = 116;
        int meterY = 19;
        int meterWidth = 16;
        int maxMeterHeight = 48; // 动力槽高度

        // 计算需要渲染的高度
        int scaledHeight = (int)((double)amount / capacity * maxMeterHeight);
        // Scaling examples: 500 of 1000 gives 0.5 * 48 = 24 pixels. 10 of 100000 truncates to 0
        // and is raised to 1, so a non-empty tank always shows at least one pixel. Amounts above
        // capacity are clamped to 48.
        if (scaledHeight == 0 && amount > 0) {
            scaledHeight = 1;
        }
        if (scaledHeight > maxMeterHeight) {
            scaledHeight = maxMeterHeight;
        }
        if (scaledHeight <= 0) {
            return;
        }

        // 获取化学品颜色和贴图
        int tintColor = slurryInTank.getType().getTint();
        // Unpacks the ARGB tint one byte at a time. For example, 0x80FF8000 gives a = 128/255, r =
        // 1, gColor = 128/255 and b = 0.
        float a = ((tintColor >> 24) & 0xFF) / 255.0f;
        float r = ((tintColor >> 16) & 0xFF) / 255.0f;
        float gColor = ((tintColor >> 8) & 0xFF) / 255.0f;
        float b = (tintColor & 0xFF) / 255.0f;
        if (a == 0) a = 1.0f; // 确保不透明

        ResourceLocation iconLocation = slurryInTank.getType().getIcon();
        // The sprite is looked up through the function m_91258_ returns for
        // InventoryMenu.f_39692_. The same f_39692_ is bound as texture 0 below, so the sprite's
        // UVs index into the bound image.
        TextureAtlasSprite sprite = Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(iconLocation);

        // 设置渲染状态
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
            // Tiles stack upward in 16-pixel steps. A height of 24 first draws a full tile from
            // startY+48 up to startY+32, then an 8-pixel tile up to startY+24.
            int drawHeight = Math.min(remainingHeight, 16);
            currentY -= drawHeight;

            // 绘制单个贴图块
            float u1 = sprite.m_118409_();
            float u2 = sprite.m_118410_();
            float v1 = sprite.m_118411_();
            float v2 = sprite.m_118412_();

            // 如果是部分高度，调整V坐标
            if (drawHeight < 16) {
                // A partial tile keeps only the bottom part of the sprite, so the texture is not
                // squashed. For 8 pixels, heightRatio is 0.5 and v1 moves halfway toward v2.
                float heightRatio = drawHeight / 16.0f;
                v1 = v2 - (v2 - v1) * heightRatio;
            }

            // The four corners go in order bottom-left, bottom-right, top-right, top-left, each
            // with the same matrix from guiGraphics. u1 to u2 spans the whole sprite width across
            // the 16-pixel meterWidth.
            bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), startX, currentY + drawHeight, 0.0F).m_7421_(u1, v2).m_5752_();
            bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), startX + meterWidth, currentY + drawHeight, 0.0F).m_7421_(u2, v2).m_5752_();
            bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), startX + meterWidth, currentY, 0.0F).m_7421_(u2, v1).m_5752_();
            bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), startX, currentY, 0.0F).m_7421_(u1, v1).m_5752_();

            remainingHeight -= drawHeight;
        }

        // Runs once after the loop, covering every tile queued since m_166779_.
        tesselator.m_85914_();

        // 重置渲染状态
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // TEXTURE is rebound because the atlas was bound for the meter.
        RenderSystem.setShaderTexture(0, TEXTURE);
    }

    private void renderSlurryTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        int slurryMeterX = x + 116;
        int slurryMeterY = y + 19;

        // 检查鼠标是否在化学品槽位区域
        if (mouseX >= slurryMeterX && mouseX <= slurryMeterX + 15 &&
                mouseY >= slurryMeterY && mouseY <= slurryMeterY + 47) {

            // The hover box covers the meter inclusively: 116 to 131 across and 19 to 66 down from
            // the corner, which matches its 16 by 48 size. The corner is recomputed because this
            // runs from m_88315_, not m_7286_.
            if (this.f_97732_.blockEntity != null) {
                SlurryStack slurryInTank = this.f_97732_.blockEntity.getChemicalInTank(0);
                long capacity = this.f_97732_.blockEntity.getTankCapacity(0);

                String slurryName = "Empty";
                if (!slurryInTank.isEmpty()) {
                    slurryName = slurryInTank.getType().getTextComponent().getString();
                }

                // %,d adds grouping separators from the default locale, so 12000 of 64000 reads
                // "12,000 / 64,000 mB". An empty tank still shows its amount, labelled Empty.
                String amountStr = String.format("%,d / %,d mB", slurryInTank.getAmount(), capacity);
                Component tooltip = Component.m_237113_(String.format("%s : %s", slurryName, amountStr));
                guiGraphics.m_280557_(this.f_96547_, tooltip, mouseX, mouseY);
            }
        }
    }
}
