/*
 * Draws the container screen for Menu_InfinityInfuseTypeGenerator using the fluid generator's
 * texture path: a centered 176 by 166 panel, an overlay that follows the menu's
 * getScaledProgress(), and a 16 by 48 meter filled from the infusion stack in tank 0 of the menu's
 * blockEntity, tinted and textured from its type. m_7286_ draws the panel and overlay, then calls
 * renderInfusionMeter. m_88315_ calls renderInfusionTooltip after its other calls to show the type
 * name and amount on hover. Both helpers do nothing while blockEntity is null and read the tank
 * again on each call.
 */
package com.sytenex.PackageModInfinity.gui.screen;

import com.sytenex.PackageModInfinity.container.Menu_InfinityInfuseTypeGenerator;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import mekanism.api.chemical.infuse.InfusionStack;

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

public class Screen_InfinityInfuseTypeGenerator extends AbstractContainerScreen<Menu_InfinityInfuseTypeGenerator> {
	private static final ResourceLocation TEXTURE =
			new ResourceLocation("package_mod_infinity", "textures/gui/container/infinity_fluid_generator.png");

	public Screen_InfinityInfuseTypeGenerator(Menu_InfinityInfuseTypeGenerator pMenu, Inventory pPlayerInventory, Component pTitle) {
		super(pMenu, pPlayerInventory, pTitle);
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		this.f_97728_ = 8;
		// Set after super.m_7856_(), so these four values override whatever it assigned.
		this.f_97729_ = 6;
		this.f_97730_ = 8;
		this.f_97731_ = 73;
	}

	@Override
	public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, delta);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// The hover text is drawn after every other call in the frame.
		this.renderInfusionTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(@NotNull GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
		RenderSystem.setShader(GameRenderer::m_172817_);
		// Opaque white is set before the panel so an infusion tint from an earlier meter draw does
		// not color TEXTURE.
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.setShaderTexture(0, TEXTURE);

		int x = (this.f_96543_ - this.f_97726_) / 2;
		int y = (this.f_96544_ - this.f_97727_) / 2;

		guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

		// The overlay is only drawn for a positive getScaledProgress(), its one changing argument.
		if (this.f_97732_.getScaledProgress() > 0) {
			guiGraphics.m_280218_(TEXTURE,
					x + 79, y + 35,
					176, 14,
					this.f_97732_.getScaledProgress(), 15);
		}

		renderInfusionMeter(guiGraphics, x, y);
	}

	private void renderInfusionMeter(GuiGraphics guiGraphics, int x, int y) {
		// Returns before touching the tank when blockEntity is null, leaving the meter blank.
		if (f_97732_.blockEntity == null) return;

		InfusionStack infusionInTank = f_97732_.blockEntity.getChemicalInTank(0);
		long capacity = f_97732_.blockEntity.getTankCapacity(0);

		// An empty stack or a non-positive capacity draws nothing, and the capacity check keeps
		// the division below from dividing by zero.
		if (!infusionInTank.isEmpty() && capacity > 0) {
			long amount = infusionInTank.getAmount();

			int maxMeterHeight = 48;

			// The double division keeps the fraction: 600 of 2,400 mB gives 0.25 * 48 = 12 pixels;
			// an amount above capacity is clamped to 48 below.
			int scaledHeight = (int) ((double) amount / capacity * maxMeterHeight);
			// Any positive amount gets at least one pixel, so a nearly empty tank is still
			// visible.
			if (scaledHeight == 0 && amount > 0) {
				scaledHeight = 1;
			}
			if (scaledHeight > maxMeterHeight) {
				scaledHeight = maxMeterHeight;
			}

			if (scaledHeight > 0) {
				// 获取颜色
				int tintColor = infusionInTank.getType().getTint();

				float alpha = ((tintColor >> 24) & 0xFF) / 255.0F;
				float red = ((tintColor >> 16) & 0xFF) / 255.0F;
				float green = ((tintColor >> 8) & 0xFF) / 255.0F;
				float blue = (tintColor & 0xFF) / 255.0F;

				// A tint with alpha byte 0 would be invisible, so it is drawn at full opacity;
				// e.g. 0x00AA00FF keeps its RGB with alpha 1.0.
				if (alpha == 0) alpha = 1.0F;

				// 获取贴图
				ResourceLocation iconLocation = infusionInTank.getType().getIcon();
				// The icon sprite is looked up through the function returned for
				// InventoryMenu.f_39692_, the same location bound as shader texture 0 below.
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
				// The fill grows upward from the meter's bottom edge at y+67.
				int currentY = tankY + maxMeterHeight;

				Tesselator tesselator = Tesselator.m_85913_();
				BufferBuilder bufferbuilder = tesselator.m_85915_();
				bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);

				while (remainingHeight > 0) {
					// Each segment is at most one 16-row tile; a 20-pixel fill draws 16 rows from
					// y+51 to y+67, then 4 rows from y+47 to y+51.
					int drawHeight = Math.min(remainingHeight, 16);
					currentY -= drawHeight;

					float minU = sprite.m_118409_();
					float maxU = sprite.m_118410_();
					float minV = sprite.m_118411_();
					float maxV = sprite.m_118412_();

					// Short segments crop the sprite from its bottom: 4 rows keep the last quarter
					// of the V span instead of squashing the whole tile.
					if (drawHeight < 16) {
						float vHeight = maxV - minV;
						minV = maxV - (vHeight * (drawHeight / 16.0F));
					}

					// Vertex order is bottom-left, bottom-right, top-right, top-left, each using
					// the same matrix taken from guiGraphics.
					bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX, currentY + drawHeight, 0).m_7421_(minU, maxV).m_5752_();
					bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX + tankWidth, currentY + drawHeight, 0).m_7421_(maxU, maxV).m_5752_();
					bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX + tankWidth, currentY, 0).m_7421_(maxU, minV).m_5752_();
					bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX, currentY, 0).m_7421_(minU, minV).m_5752_();

					remainingHeight -= drawHeight;
				}

				// Submits every queued segment in one call.
				tesselator.m_85914_();

				// 恢复
				RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
				// Puts back white color and TEXTURE as shader texture 0 so later draws are not
				// tinted or sampled from the icon's texture.
				RenderSystem.setShaderTexture(0, TEXTURE);
			}
		}
	}

	private void renderInfusionTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		int x = (this.f_96543_ - this.f_97726_) / 2;
		int y = (this.f_96544_ - this.f_97727_) / 2;

		// The inclusive bounds match the meter exactly: 16 columns from x+116 and 48 rows from
		// y+19.
		if (mouseX >= x + 116 && mouseX <= x + 131 &&
				mouseY >= y + 19 && mouseY <= y + 66) {

			// Inside the hover test, a null blockEntity just suppresses the tooltip.
			if (f_97732_.blockEntity == null) return;

			InfusionStack infusionInTank = f_97732_.blockEntity.getChemicalInTank(0);
			long capacity = f_97732_.blockEntity.getTankCapacity(0);

			// Empty is chosen by isEmpty(), while the amount shown always comes from getAmount().
			String infusionName = infusionInTank.isEmpty() ? "Empty" : infusionInTank.getType().getTextComponent().getString();
			// Amounts are grouped by the default locale, e.g. "600 / 2,400 mB", then shown as
			// "name : amounts".
			String amountStr = String.format("%,d / %,d mB", infusionInTank.getAmount(), capacity);

			guiGraphics.m_280557_(this.f_96547_, Component.m_237113_(String.format("%s : %s", infusionName, amountStr)), mouseX, mouseY);
		}
	}
}
