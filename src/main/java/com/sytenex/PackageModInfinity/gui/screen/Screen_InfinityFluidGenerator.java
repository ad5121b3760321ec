/*
 * Draws the container screen for Menu_InfinityFluidGenerator: a centered 176 by 166 panel from
 * TEXTURE, an overlay that follows the menu's getScaledProgress(), and a vertical tank meter
 * filled from the block entity's fluid tank. m_7286_ paints the panel, then the overlay, then
 * calls renderFluidMeter. m_88315_ calls renderFluidTooltip after its other calls to show the
 * fluid name and amount while the mouse is over the meter. The meter and the tooltip read the tank
 * again on every call and share one rectangle, 16 pixels wide at x+116 and 48 pixels tall from
 * y+19.
 */
package com.sytenex.PackageModInfinity.gui.screen;

import com.sytenex.PackageModInfinity.container.Menu_InfinityFluidGenerator;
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

public class Screen_InfinityFluidGenerator extends AbstractContainerScreen<Menu_InfinityFluidGenerator> {
	private static final ResourceLocation TEXTURE =
			new ResourceLocation("package_mod_infinity", "textures/gui/container/infinity_fluid_generator.png");

	public Screen_InfinityFluidGenerator(Menu_InfinityFluidGenerator pMenu, Inventory pPlayerInventory, Component pTitle) {
		super(pMenu, pPlayerInventory, pTitle);
		// These are set after super, so they replace the inherited values; every centering step
		// uses them, e.g. with f_96543_ = 480, x = (480 - 176) / 2 = 152.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		// Assigned after super.m_7856_(), so this value 8 replaces whatever the superclass set
		// there.
		this.f_97728_ = 8;
	}
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// The tank tooltip is issued last, after super and m_280072_, so it comes after everything
		// else drawn this frame.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		this.renderFluidTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
		// The shader color is reset to opaque white before the panel, so a tint left by an earlier
		// renderFluidMeter call does not color TEXTURE.
		RenderSystem.setShader(GameRenderer::m_172817_);
		RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.setShaderTexture(0, TEXTURE);

		int x = (this.f_96543_ - this.f_97726_) / 2;
		int y = (this.f_96544_ - this.f_97727_) / 2;

		guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

		// The overlay call is skipped unless getScaledProgress() is positive, and that value is
		// its only changing argument, so the overlay tracks the menu's progress.
		if (this.f_97732_.getScaledProgress() > 0) {
			guiGraphics.m_280218_(TEXTURE,
					x + 79, y + 35,
					176, 14,
					this.f_97732_.getScaledProgress(), 15);
		}

		// The fill is drawn after the panel so it lies over the panel's meter area.
		renderFluidMeter(guiGraphics, x, y);
	}

	private void renderFluidMeter(GuiGraphics guiGraphics, int x, int y) {
		FluidStack fluidStack = this.f_97732_.getBlockEntity().getFluidTank().getFluid();
		int amount = fluidStack.getAmount();
		int capacity = this.f_97732_.getBlockEntity().getFluidTank().getCapacity();

		// An empty tank draws nothing, leaving only the panel background in the meter.
		if (amount > 0 && !fluidStack.isEmpty()) {

			int maxMeterHeight = 48;

			// Example: 3,000 of 8,000 mB gives 3000 / 8000 * 48 = 18 pixels. With fluid present
			// and a zero capacity, the double division gives Infinity, the cast yields
			// Integer.MAX_VALUE, and the clamp below cuts it to 48.
			int scaledHeight = (int) ((double) amount / capacity * maxMeterHeight);
			// Any tank holding fluid shows at least one pixel: 1 of 8,000 mB gives 0.006, which
			// truncates to 0 and is raised to 1.
			if (scaledHeight == 0 && amount > 0) {
				scaledHeight = 1;
			}
			if (scaledHeight > maxMeterHeight) {
				scaledHeight = maxMeterHeight;
			}

			// 获取流体纹理
			IClientFluidTypeExtensions animationExtensions = IClientFluidTypeExtensions.of(fluidStack.getFluid());
			ResourceLocation fluidStillTexture = animationExtensions.getStillTexture(fluidStack);
			// The sprite comes from the function returned for InventoryMenu.f_39692_, and that
			// same location is bound as shader texture 0 below, so the sprite's UVs refer to the
			// bound texture.
			TextureAtlasSprite sprite = Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(fluidStillTexture);

			// 颜色处理 (Tint)
			int fluidColor = animationExtensions.getTintColor(fluidStack);
			// The tint is unpacked as ARGB, e.g. 0x80FF0000 gives alpha 128/255 ≈ 0.50, red 1,
			// green 0, blue 0.
			float alpha = ((fluidColor >> 24) & 0xFF) / 255.0F;
			float red = ((fluidColor >> 16) & 0xFF) / 255.0F;
			float green = ((fluidColor >> 8) & 0xFF) / 255.0F;
			float blue = (fluidColor & 0xFF) / 255.0F;

			// 设置Shader和纹理，应用颜色
			RenderSystem.setShader(GameRenderer::m_172817_);
			RenderSystem.setShaderColor(red, green, blue, alpha);
			RenderSystem.setShaderTexture(0, InventoryMenu.f_39692_);

			// 绘制流体
			int tankX = x + 116;
			int tankY = y + 19;
			int tankWidth = 16;
			int remainingHeight = scaledHeight;
			// Filling starts at the meter's bottom edge, y+19+48 = y+67, and moves up one segment
			// at a time.
			int currentY = tankY + maxMeterHeight;

			Tesselator tesselator = Tesselator.m_85913_();
			BufferBuilder bufferbuilder = tesselator.m_85915_();
			// Every segment goes into this one QUADS batch, which tesselator.m_85914_() submits
			// once after the loop.
			bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);

			while (remainingHeight > 0) {
				// The fill is cut into segments of at most 16 rows, one sprite tile each; 18
				// pixels give a 16-row tile from y+51 to y+67, then a 2-row tile from y+49 to
				// y+51.
				int drawHeight = Math.min(remainingHeight, 16);
				currentY -= drawHeight;

				float minU = sprite.m_118409_();
				float maxU = sprite.m_118410_();
				float minV = sprite.m_118411_();
				float maxV = sprite.m_118412_();

				// A short segment takes only the bottom of the sprite, so the texture is cropped,
				// not squashed: for 2 rows, minV becomes maxV minus 2/16 of the V span.
				if (drawHeight < 16) {
					float vHeight = maxV - minV;
					minV = maxV - (vHeight * (drawHeight / 16.0F));
				}

				// Vertices run bottom-left, bottom-right, top-right, top-left, and each gets the
				// same matrix from guiGraphics.
				bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX, currentY + drawHeight, 0).m_7421_(minU, maxV).m_5752_();
				bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX + tankWidth, currentY + drawHeight, 0).m_7421_(maxU, maxV).m_5752_();
				bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX + tankWidth, currentY, 0).m_7421_(maxU, minV).m_5752_();
				bufferbuilder.m_252986_(guiGraphics.m_280168_().m_85850_().m_252922_(), tankX, currentY, 0).m_7421_(minU, minV).m_5752_();

				remainingHeight -= drawHeight;
			}

			tesselator.m_85914_();
			// Resets the color to white so the fluid tint does not carry into later draws.
			RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
		}
	}

	private void renderFluidTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		int x = (this.f_96543_ - this.f_97726_) / 2;
		int y = (this.f_96544_ - this.f_97727_) / 2;

		// Both bounds are inclusive, so x+116..x+131 by y+19..y+66 covers exactly the 16 by 48
		// meter.
		if (mouseX >= x + 116 && mouseX <= x + 131 && mouseY >= y + 19 && mouseY <= y + 66) {
			FluidStack fluidStack = this.f_97732_.getBlockEntity().getFluidTank().getFluid();
			int amount = fluidStack.getAmount();
			int capacity = this.f_97732_.getBlockEntity().getFluidTank().getCapacity();

			// A zero amount shows the literal text Empty instead of the stack's display name.
			String fluidName = amount > 0 ? fluidStack.getDisplayName().getString() : "Empty";

			// %,d groups digits by the default locale, giving text like "name : 12,345 / 16,000
			// mB".
			Component tooltip = Component.m_237113_(String.format("%s : %,d / %,d mB", fluidName, amount, capacity));

			guiGraphics.m_280557_(this.f_96547_, tooltip, mouseX, mouseY);
		}
	}
}
