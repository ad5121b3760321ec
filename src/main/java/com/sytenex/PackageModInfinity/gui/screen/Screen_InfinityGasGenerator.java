/*
 * Draws the container screen for Menu_InfinityGasGenerator using the same texture path as the
 * fluid generator screen: a centered 176 by 166 panel, an overlay driven by the menu's
 * getScaledProgress(), and a 16 by 48 meter filled from tank 0 of the menu's blockEntity with the
 * gas's tint and icon. m_7286_ paints the panel and overlay, then calls renderGasMeter. m_88315_
 * calls renderGasTooltip after its other calls to name the gas and show its amount while the mouse
 * is over the meter. The meter and the tooltip both return early while blockEntity is null, and
 * both read the tank again every frame.
 */
package com.sytenex.PackageModInfinity.gui.screen;

import com.sytenex.PackageModInfinity.container.Menu_InfinityGasGenerator;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import mekanism.api.chemical.gas.Gas;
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

import org.jetbrains.annotations.NotNull;

public class Screen_InfinityGasGenerator extends AbstractContainerScreen<Menu_InfinityGasGenerator> {
	private static final ResourceLocation TEXTURE =
			new ResourceLocation("package_mod_infinity", "textures/gui/container/infinity_fluid_generator.png");

	public Screen_InfinityGasGenerator(Menu_InfinityGasGenerator pMenu, Inventory pPlayerInventory, Component pTitle) {
		super(pMenu, pPlayerInventory, pTitle);
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		this.f_97728_ = 8;
		// All four offsets are assigned after super.m_7856_(), so they replace whatever it set.
		this.f_97729_ = 6;
		this.f_97730_ = 8;
		this.f_97731_ = 73;
	}

	@Override
	public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, delta);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// The tooltip comes last, after super and m_280072_ have drawn.
		this.renderGasTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(@NotNull GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
		RenderSystem.setShader(GameRenderer::m_172817_);
		// Starts from an untinted white color so a gas tint left from the previous frame's meter
		// does not color the panel.
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.setShaderTexture(0, TEXTURE);

		int x = (this.f_96543_ - this.f_97726_) / 2;
		int y = (this.f_96544_ - this.f_97727_) / 2;

		// 绘制背景
		guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

		// 绘制进度箭头
		if (this.f_97732_.getScaledProgress() > 0) {
			guiGraphics.m_280218_(TEXTURE,
					x + 79, y + 35,
					176, 14,
					this.f_97732_.getScaledProgress(), 15);
		}

		renderGasMeter(guiGraphics, x, y);
	}

	private void renderGasMeter(GuiGraphics guiGraphics, int x, int y) {
		// With no block entity there is no tank to read, so the meter stays blank instead of
		// dereferencing null.
		if (f_97732_.blockEntity == null) return;

		GasStack gasInTank = f_97732_.blockEntity.getChemicalInTank(0);
		long capacity = f_97732_.blockEntity.getTankCapacity(0);

		// Requiring capacity > 0 keeps the division below finite.
		if (!gasInTank.isEmpty() && capacity > 0) {
			long amount = gasInTank.getAmount();

			int maxMeterHeight = 48;

			// amount and capacity are longs, so the division is done in double to keep the
			// fraction, e.g. 250,000 of 1,000,000 mB gives 0.25 * 48 = 12 pixels.
			int scaledHeight = (int) ((double) amount / capacity * maxMeterHeight);
			// A tiny but positive amount still shows one pixel instead of truncating to 0.
			if (scaledHeight == 0 && amount > 0) {
				scaledHeight = 1;
			}
			if (scaledHeight > maxMeterHeight) {
				scaledHeight = maxMeterHeight;
			}

			if (scaledHeight > 0) {
				// 获取颜色
				// Gas API: .getTint()
				int tintColor = gasInTank.getType().getTint();

				float alpha = ((tintColor >> 24) & 0xFF) / 255.0F;
				float red = ((tintColor >> 16) & 0xFF) / 255.0F;
				float green = ((tintColor >> 8) & 0xFF) / 255.0F;
				float blue = (tintColor & 0xFF) / 255.0F;

				// A tint with a zero alpha byte, such as a bare 0xFF0000, is drawn opaque instead
				// of invisible; any other alpha byte is used as is, e.g. 0x80 gives about 0.50.
				if (alpha == 0) alpha = 1.0F;

				// 获取贴图
				// Gas API 已经内置了 getIcon() 方法，非常方便
				ResourceLocation iconLocation = gasInTank.getType().getIcon();
				// The icon is resolved through the function returned for InventoryMenu.f_39692_,
				// which is also bound as shader texture 0 below, so the sprite's UVs match the
				// bound texture.
				TextureAtlasSprite sprite = Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(iconLocation);

				// 渲染设置
				RenderSystem.setShader(GameRenderer::m_172817_);
				RenderSystem.setShaderColor(red, green, blue, alpha);
				RenderSystem.setShaderTexture(0, InventoryMenu.f_39692_);

				// 绘制循环
				int tankX = x + 116;
				int tankY = y + 19;
				int tankWidth = 16;
				int remainingHeight = scaledHeight;
				// Filling starts at the meter's bottom edge, y+67, and climbs one segment at a
				// time.
				int currentY = tankY + maxMeterHeight;

				Tesselator tesselator = Tesselator.m_85913_();
				BufferBuilder bufferbuilder = tesselator.m_85915_();
				bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);

				while (remainingHeight > 0) {
					// Segments are at most 16 rows; a 40-pixel fill is drawn as 16, 16, then 8
					// rows, the last spanning y+19 to y+27.
					int drawHeight = Math.min(remainingHeight, 16);
					currentY -= drawHeight;

					float minU = sprite.m_118409_();
					float maxU = sprite.m_118410_();
					float minV = sprite.m_118411_();
					float maxV = sprite.m_118412_();

					// For a short segment, minV moves toward maxV, so only the sprite's bottom
					// part is used; 8 rows keep the lower half of the V span.
					if (drawHeight < 16) {
						float vHeight = maxV - minV;
						minV = maxV - (vHeight * (drawHeight / 16.0F));
					}

					// The four vertices are bottom-left, bottom-right, top-right, top-left, each
					// with the same matrix from guiGraphics.
					bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX, currentY + drawHeight, 0).m_7421_(minU, maxV).m_5752_();
					bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX + tankWidth, currentY + drawHeight, 0).m_7421_(maxU, maxV).m_5752_();
					bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX + tankWidth, currentY, 0).m_7421_(maxU, minV).m_5752_();
					bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX, currentY, 0).m_7421_(minU, minV).m_5752_();

					remainingHeight -= drawHeight;
				}

				// All segments are submitted together in this single call.
				tesselator.m_85914_();

				// 恢复
				RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
				// Restores white color and TEXTURE as shader texture 0, so later draws do not keep
				// the gas tint or sprite texture.
				RenderSystem.setShaderTexture(0, TEXTURE);
			}
		}
	}

	private void renderGasTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		int x = (this.f_96543_ - this.f_97726_) / 2; // 176宽度对应的X起点
		int y = (this.f_96544_ - this.f_97727_) / 2; // 166高度对应的Y起点

		// Rows 19 to 66 inclusive, the 48 rows of the meter.
		if (mouseX >= x + 116 && mouseX <= x + 131 &&
				mouseY >= y + 19 && mouseY <= y + 66) {

			// Checked inside the hover test, so the tooltip is skipped while no block entity is
			// available.
			if (f_97732_.blockEntity == null) return;

			GasStack gasInTank = f_97732_.blockEntity.getChemicalInTank(0);
			long capacity = f_97732_.blockEntity.getTankCapacity(0);

			// The name comes from isEmpty(), not the amount; getAmount() is printed either way.
			String gasName = gasInTank.isEmpty() ? "Empty" : gasInTank.getType().getTextComponent().getString();
			// %,d groups the long values by the default locale, e.g. "250,000 / 1,000,000 mB",
			// joined to the name as "name : amounts".
			String amountStr = String.format("%,d / %,d mB", gasInTank.getAmount(), capacity);

			guiGraphics.m_280557_(this.f_96547_, Component.m_237113_(String.format("%s : %s", gasName, amountStr)), mouseX, mouseY);
		}
	}
}
