/*
 * Opens each generator block's screen in a booted test world by placing the block and having a
 * server player use it. It then renders the screen into a fresh GuiGraphics and compares what was
 * recorded with values taken from the block entity's saved tag or data access. The level, the
 * player and the column counter nextX are set up once and shared by every test. Each open call
 * places its block four blocks further along x, and the test then finds that block entity again at
 * the current nextX. render empties the tesselator's captured vertices before drawing, so the tank
 * checks see only the latest frame.
 */
package com.sytenex.PackageModInfinity.gui.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.Tesselator;
import com.sytenex.PackageModInfinity.entity.BEntity_InfinityFluidGenerator;
import com.sytenex.PackageModInfinity.entity.BEntity_InfinityGasGenerator;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlocks.BlockR;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

import mekanism.api.chemical.gas.GasStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Blit;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.userdev.LaunchTesting;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The generator screens as a player opens them by using the block: what each hands to the
 * renderer (panel, labels, arrow, tank gauge, tooltip) against the block entity's state.
 */
class GeneratorScreensTest {
    /**
     * Namespace used for block, item and texture ids and for the lang keys.
     */
    private static final String NS = "package_mod_infinity";
    // The client window is 427x240, so the 176x166 panel starts at (125, 37).
    private static final int X0 = 125, Y0 = 37;
    private static ServerLevel level;
    private static ServerPlayer player;
    /**
     * X of the block placed last; it starts at 0, so the first block goes to x=4. Tests read it
     * right after open to find their block entity, so nothing may advance it in between.
     */
    private static int nextX;

    @BeforeAll
    static void boot() {
        // One server level and one player serve every test in the class.
        level = LaunchTesting.boot();
        player = new ServerPlayer(level, Direction.EAST);
    }

    /** Places the block apart from the others, uses it and puts the singularity (if any) in slot 0. */
    private static AbstractContainerScreen<?> open(Block block, String singularity) {
        // The field is advanced before the position is built, so later lookups with new
        // BlockPos(nextX, 64, 0) land on this block; the 4-block spacing keeps blocks apart.
        BlockPos pos = new BlockPos(nextX += 4, 64, 0);
        level.placeBlock(pos, block, player);
        player.useBlock(pos);
        // A null singularity leaves slot 0 empty, as the lang-file test does for every block.
        if (singularity != null) {
            // Puts one singularity item, a stack of count 1, into slot 0 through f_36096_; its id
            // is the namespace plus the given path.
            player.f_36096_.m_38853_(0).m_5852_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(NS, singularity))));
        }
        // The cast assumes the screen just opened is a container screen; any other screen fails
        // the test here.
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_;
        // The screen must hold the remote, client-side menu paired with the player's f_36096_.
        assertSame(player.f_36096_.remote, screen.m_6262_(), "the screen shows the client menu");
        return screen;
    }

    private static GuiGraphics render(AbstractContainerScreen<?> screen, int mouseX, int mouseY) {
        // A new empty list drops the vertices from earlier renders, so the empty-tank and gauge
        // checks see only this frame.
        Tesselator.m_85913_().drawn = new ArrayList<>();
        GuiGraphics g = new GuiGraphics();
        // The mouse position decides whether a tank tooltip appears; the partial tick is 0.
        screen.m_88315_(g, mouseX, mouseY, 0);
        return g;
    }

    private static void tick(int times) {
        for (int i = 0; i < times; i++) level.tick();
    }

    /** The panel, then the arrow (from u176,v14, as wide as the progress) when there is progress. */
    private static void assertPanelAndArrow(GuiGraphics g, String texture, int arrowY, int width, int height) {
        ResourceLocation tex = new ResourceLocation(NS, "textures/gui/container/" + texture + ".png");
        // The full panel is always the first blit: at the panel origin, from source (0,0),
        // 176x166.
        List<Blit> expected = new ArrayList<>(List.of(new Blit(tex, X0, Y0, 0, 0, 176, 166)));
        // The arrow is expected only for positive width; for the item generator it lands at (204,
        // 71). The lists must match exactly, so an extra or missing blit fails.
        if (width > 0) expected.add(new Blit(tex, X0 + 79, Y0 + arrowY, 176, 14, width, height));
        assertEquals(expected, g.blits);
    }

    /** The gauge fills the 16x48 tank at (116, 19) from the bottom, as high as the tank is full. */
    private static void assertTank(GuiGraphics g, String name, long amount, long capacity) {
        List<float[]> v = Tesselator.m_85913_().drawn;
        // Min and max of vertex component k (0 is x, 1 is y) over all captured vertices;
        // orElseThrow fails when nothing was drawn.
        ToIntFunction<Integer> min = k -> (int) v.stream().mapToDouble(p -> p[k]).min().orElseThrow();
        ToIntFunction<Integer> max = k -> (int) v.stream().mapToDouble(p -> p[k]).max().orElseThrow();
        // The gauge height is amount*48/capacity in long arithmetic, truncated. A half-full tank
        // gives 24, so the gauge spans y 80..104 and x 241..257.
        assertEquals(List.of(X0 + 116, X0 + 132, Y0 + 67 - (int) (amount * 48 / capacity), Y0 + 67),
                List.of(min.applyAsInt(0), max.applyAsInt(0), min.applyAsInt(1), max.applyAsInt(1)));
        // %,d groups digits using the default locale, e.g. "name : 512,000 / 1,024,000 mB" when
        // half of a 1,024,000 mB tank is full.
        assertEquals(String.format("%s : %,d / %,d mB", name, amount, capacity), g.tooltip.get(0).getString());
    }

    @Test
    void itemGeneratorScreenShowsThePanelAndTheArrowGrowingWithTicks() {
        AbstractContainerScreen<?> screen = open(BlockR.INFINITY_ITEM_GENERATOR.get(), "singularity_item_ultimate_cobblestone");
        // Before any tick the progress is 0, so only the panel is expected. The item generator's
        // arrow sits at y 34 and is 17 high.
        assertPanelAndArrow(render(screen, 0, 0), "infinity_item_generator", 34, 0, 17);

        tick(16);
        // nextX still names the block opened above; the saved tag gives the current Progress and
        // MaxProgress.
        CompoundTag state = level.m_7702_(new BlockPos(nextX, 64, 0)).m_187480_();
        // Progress is scaled to the 24-pixel arrow, e.g. Progress 16 of MaxProgress 64 gives 6.
        int width = state.m_128451_("Progress") * 24 / state.m_128451_("MaxProgress");
        // Guards against comparing a frame with no arrow at all.
        assertTrue(width > 0);
        assertPanelAndArrow(render(screen, 0, 0), "infinity_item_generator", 34, width, 17);
    }

    @Test
    void fluidTankScreenShowsArrowGaugeAndTooltip() {
        AbstractContainerScreen<?> screen = open(BlockR.INFINITY_FLUID_GENERATOR.get(), "singularity_fluid_ultimate_water");
        BEntity_InfinityFluidGenerator be = (BEntity_InfinityFluidGenerator) level.m_7702_(new BlockPos(nextX, 64, 0));
        // (X0+120, Y0+40) lies inside the tank's 116..132 by 19..67 area, so a tooltip would show
        // if anything were there.
        render(screen, X0 + 120, Y0 + 40);
        assertTrue(Tesselator.m_85913_().drawn.isEmpty(), "an empty tank draws no gauge");

        // 10,245 ticks in total.
        tick(512 * 20 + 5); // 512 batches of 1000 mB fill half the tank, then 5 of 20 ticks
        FluidStack fluid = be.getFluidTank().getFluid();
        CompoundTag state = be.m_187480_();
        GuiGraphics g = render(screen, X0 + 120, Y0 + 40);
        // The fluid generator saves "progress" and "maxTime" in lowercase, and its arrow is at y
        // 35 and 15 high.
        assertPanelAndArrow(g, "infinity_fluid_generator", 35, state.m_128451_("progress") * 24 / state.m_128451_("maxTime"), 15);
        assertTank(g, fluid.getDisplayName().getString(), fluid.getAmount(), be.getFluidTank().getCapacity());
        // X0+100 is left of the tank's x 116, so no tooltip is expected.
        assertTrue(render(screen, X0 + 100, Y0 + 40).tooltip.isEmpty(), "no tooltip off the tank");
    }

    @Test
    void chemicalTankScreenShowsArrowGaugeAndTooltip() {
        AbstractContainerScreen<?> screen = open(BlockR.INFINITY_GAS_GENERATOR.get(), "singularity_gas_ultimate_hydrogen");
        BEntity_InfinityGasGenerator be = (BEntity_InfinityGasGenerator) level.m_7702_(new BlockPos(nextX, 64, 0));
        render(screen, X0 + 120, Y0 + 40);
        assertTrue(Tesselator.m_85913_().drawn.isEmpty(), "an empty tank draws no gauge");

        // 5,130 ticks in total.
        tick(256 * 20 + 10); // 256 batches of 1000 fill a quarter of the tank, then 10 of 20 ticks
        GasStack gas = be.getChemicalInTank(0);
        GuiGraphics g = render(screen, X0 + 120, Y0 + 40);
        // Progress comes from data access slots 0 and 1 rather than the saved tag; this screen
        // uses the fluid generator's texture.
        assertPanelAndArrow(g, "infinity_fluid_generator", 35, be.getDataAccess().m_6413_(0) * 24 / be.getDataAccess().m_6413_(1), 15);
        // The gas name comes from the gas type's text component.
        assertTank(g, gas.getType().getTextComponent().getString(), gas.getAmount(), be.getTankCapacity(0));
    }

    @Test
    void everyScreenShowsItsBlockNameFromTheLangFileOnItsOwnTextures() {
        // Each block in the mod's namespace is opened with no singularity, so each must open a
        // container screen or the cast in open fails.
        for (ResourceLocation id : ForgeRegistries.BLOCKS.getKeys()) {
            if (!id.m_135827_().equals(NS)) continue;
            String key = "block." + NS + "." + id.m_135815_();
            GuiGraphics g = render(open(ForgeRegistries.BLOCKS.getValue(id), null), 0, 0);
            // The title is the first string drawn; if the lang entry is missing, the raw key shows
            // and this check fails.
            assertNotEquals(key, g.strings.get(0), "lang entry for " + key);
            assertEquals(Language.m_128107_().m_6834_(key), g.strings.get(0));
            for (Blit b : g.blits) {
                // Each blitted texture must exist as a classpath resource under
                // /assets/<namespace>/<path>.
                String path = "/assets/" + b.texture().m_135827_() + "/" + b.texture().m_135815_();
                assertNotNull(getClass().getResource(path), path);
            }
        }
    }
}
