/*
 * Exercises the fluid singularity generator and the infinity fluid generator against a level
 * booted when the class loads. Tests place blocks at fixed positions, reach the fluid and item
 * handlers through the north face, advance the level one tick at a time, and read the block
 * entities' fields and getters directly. Each test removes the blocks it placed, since several
 * reuse the same positions.
 */
package com.sytenex.PackageModInfinity.entity;

import static com.sytenex.PackageModInfinity.registry.PackageModInfinityItems.EMPTY_SINGULARITY;
import static com.sytenex.PackageModInfinity.registry.PackageModInfinityItems.SINGULARITY_FLUID_BASIC_WATER;
import static com.sytenex.PackageModInfinity.registry.PackageModInfinityItems.SINGULARITY_FLUID_ULTIMATE_WATER;
import static net.minecraftforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sytenex.PackageModInfinity.container.Menu_InfinityFluidGenerator;
import com.sytenex.PackageModInfinity.container.Menu_fluid_singularity_generator;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlocks.BlockR;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.userdev.LaunchTesting;

import org.junit.jupiter.api.Test;

/** The fluid generators driven as the start joins them, with the shipped water recipes. */
class FluidGeneratorsTest {
    /**
     * Set in a static initializer, so every test in the class shares one level and one
     * east-looking player.
     */
    private static final ServerLevel level = LaunchTesting.boot();
    private static final ServerPlayer player = new ServerPlayer(level, Direction.EAST);
    /**
     * Serves as a wrong input item and as a foreign item in the output slot.
     */
    private static final Item COBBLE = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:cobblestone"));
    private static final Fluid WATER = Fluids.f_76193_;

    @SuppressWarnings("unchecked")
    private static <T extends BlockEntity> T place(BlockPos pos, RegistryObject<Block> block) {
        level.placeBlock(pos, block.get(), player);
        return (T) level.m_7702_(pos);
    }

    /** The capability a pipe or hopper on the north face would get. */
    private static <T> T cap(BlockEntity be, Capability<T> cap) {
        // Collected through a list because the capability arrives in a callback; the size check
        // fails clearly when the face offers none.
        List<T> found = new ArrayList<>();
        be.getCapability(cap, Direction.NORTH).ifPresent(found::add);
        assertEquals(1, found.size(), "capability present");
        return found.get(0);
    }

    private static void assertStack(Item item, int count, ItemStack stack) {
        assertEquals(count, stack.m_41613_());
        assertSame(item, stack.m_41720_());
    }

    /** The bound screen's tooltip with the mouse at (x, y) in its panel (window 427x240, panel 176x166). */
    private static String tooltip(int x, int y) {
        // The mouse is placed at panel point (x, y) plus the centred panel origin (125, 37), so
        // tooltip(40, 30) hovers window point (165, 67); the first tooltip line is returned.
        GuiGraphics g = new GuiGraphics();
        ((AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_).m_88315_(g, (427 - 176) / 2 + x, (240 - 166) / 2 + y, 0);
        return g.tooltip.get(0).getString();
    }

    @Test
    void fluidSingularityGeneratorPacksPipedWaterAndAnEmptySingularity() {
        BlockPos pos = new BlockPos(0, 64, 0);
        BEntity_fluid_singularity_generator be = place(pos, BlockR.FLUID_SINGULARITY_GENERATOR);
        // Placed by a player looking east, the generator faces west.
        assertEquals(Direction.WEST, be.m_58900_().m_61143_(HorizontalDirectionalBlock.f_54117_));

        player.m_150109_().m_6836_(0, new ItemStack(EMPTY_SINGULARITY.get(), 3));
        // Using the block must return SUCCESS and open the fluid singularity generator menu.
        assertEquals(InteractionResult.SUCCESS, player.useBlock(pos));
        assertTrue(player.f_36096_ instanceof Menu_fluid_singularity_generator);
        player.f_36096_.m_7648_(player, 29); // shift-click hotbar slot 0 into the input slot
        // fill returns the amount accepted, and all 150,000, one and a half recipes, must fit.
        assertEquals(150000, cap(be, ForgeCapabilities.FLUID_HANDLER).fill(new FluidStack(WATER, 150000), EXECUTE));

        // One tick crafts once: 150,000 - 100,000 leaves 50,000, too little for a second craft,
        // and one of the three empties becomes a basic water singularity.
        level.tick();
        assertEquals(50000, be.fluidTank.getFluidAmount());
        assertStack(EMPTY_SINGULARITY.get(), 2, be.itemHandler.getStackInSlot(0));
        assertStack(SINGULARITY_FLUID_BASIC_WATER.get(), 1, be.itemHandler.getStackInSlot(1));
        // The tank tooltip shows the amount with grouping separators, such as 50,000, followed by
        // a slash and the capacity.
        assertTrue(tooltip(40, 30).contains(String.format("%,d / ", 50000)), "screen shows the tank");

        level.drops().clear();
        level.removeBlock(pos);
        // Two drops, input slot first and output second; the water left in the tank is not
        // dropped.
        assertEquals(2, level.drops().size());
        assertStack(EMPTY_SINGULARITY.get(), 2, level.drops().get(0));
        assertStack(SINGULARITY_FLUID_BASIC_WATER.get(), 1, level.drops().get(1));
    }

    @Test
    void fluidSingularityGeneratorDoesNothingWithoutTheRecipesFluidItemOrOutputRoom() {
        ItemStack one = new ItemStack(EMPTY_SINGULARITY.get(), 1);
        // Each line changes one condition from a working setup of 100,000 water, one empty
        // singularity and an empty output.
        assertIdle("wrong fluid", Fluids.f_76195_, 100000, one, ItemStack.f_41583_);
        assertIdle("too little fluid", WATER, 99999, one, ItemStack.f_41583_);
        assertIdle("wrong item", WATER, 100000, new ItemStack(COBBLE, 1), ItemStack.f_41583_);
        assertIdle("full output", WATER, 100000, one, new ItemStack(SINGULARITY_FLUID_BASIC_WATER.get(), 64));
        assertIdle("other output", WATER, 100000, one, new ItemStack(COBBLE, 1));
    }

    /**
     * Every call uses the same position and removes the block at the end, so the next call places
     * a new generator.
     */
    private static void assertIdle(String why, Fluid fluid, int amount, ItemStack in, ItemStack out) {
        BlockPos pos = new BlockPos(2, 64, 0);
        BEntity_fluid_singularity_generator be = place(pos, BlockR.FLUID_SINGULARITY_GENERATOR);
        cap(be, ForgeCapabilities.FLUID_HANDLER).fill(new FluidStack(fluid, amount), EXECUTE);
        IItemHandler items = cap(be, ForgeCapabilities.ITEM_HANDLER);
        items.insertItem(0, in.m_41777_(), false);
        items.insertItem(1, out.m_41777_(), false);
        level.tick();
        // Nothing crafted means the tank still holds exactly what was filled and the output count
        // is unchanged; why labels the failing case.
        assertEquals(amount, be.fluidTank.getFluidAmount(), why);
        assertEquals(out.m_41613_(), items.getStackInSlot(1).m_41613_(), why);
        level.removeBlock(pos);
    }

    @Test
    void infinityFluidGeneratorAddsWaterEveryTwentyTicksAndKeepsTheSingularity() {
        BlockPos pos = new BlockPos(4, 64, 0);
        BEntity_InfinityFluidGenerator be = place(pos, BlockR.INFINITY_FLUID_GENERATOR);

        player.m_150109_().m_6836_(0, new ItemStack(SINGULARITY_FLUID_ULTIMATE_WATER.get(), 1));
        player.useBlock(pos);
        Menu_InfinityFluidGenerator menu = (Menu_InfinityFluidGenerator) player.f_36096_;
        menu.m_7648_(player, 28); // hotbar slot 0 into the singularity slot
        // After 19 ticks the tank is still empty, and the remote menu's scaled progress is 19 * 24
        // / 20 = 22 in integer maths.
        for (int i = 0; i < 19; i++) level.tick();
        assertEquals(0, be.getFluidTank().getFluidAmount());
        assertEquals(19 * 24 / 20, ((Menu_InfinityFluidGenerator) menu.remote).getScaledProgress());
        // The 20th tick adds a 1,000 batch, and the singularity stays in slot 0.
        level.tick();
        assertEquals(1000, be.getFluidTank().getFluidAmount());
        assertStack(SINGULARITY_FLUID_ULTIMATE_WATER.get(), 1, be.getItemHandler().getStackInSlot(0));

        // Draining 600 through the north face leaves 400, and the tooltip then reads 400 over the
        // 1,024,000 capacity, both grouped.
        assertEquals(600, cap(be, ForgeCapabilities.FLUID_HANDLER).drain(600, EXECUTE).getAmount());
        assertTrue(tooltip(120, 30).contains(String.format("%,d / %,d", 400, 1024000)), "screen shows the tank");

        // A new block entity fed be's update packet must end with the same 400 in its tank.
        BEntity_InfinityFluidGenerator client = new BEntity_InfinityFluidGenerator(pos, be.m_58900_());
        client.onDataPacket(null, (ClientboundBlockEntityDataPacket) be.m_58483_());
        assertEquals(400, client.getFluidTank().getFluidAmount());

        level.drops().clear();
        level.removeBlock(pos);
        // Only the singularity drops; the 400 water left in the tank does not.
        assertEquals(1, level.drops().size());
        assertStack(SINGULARITY_FLUID_ULTIMATE_WATER.get(), 1, level.drops().get(0));
    }

    @Test
    void infinityFluidGeneratorDoesNothingWithAnotherItemOrWithoutRoomForAWholeBatch() {
        // A basic water singularity is not what the infinity generator runs on, so its empty tank
        // stays empty.
        assertInfinityIdle("other singularity", SINGULARITY_FLUID_BASIC_WATER.get(), 0);
        // 1,024,000 - 999 = 1,023,001 is stored, and one 1,000 batch would reach 1,024,001, past
        // capacity, so the amount must stay unchanged.
        assertInfinityIdle("no room for a whole batch", SINGULARITY_FLUID_ULTIMATE_WATER.get(), 1024000 - 999);
    }

    private static void assertInfinityIdle(String why, Item in, int water) {
        BlockPos pos = new BlockPos(6, 64, 0);
        BEntity_InfinityFluidGenerator be = place(pos, BlockR.INFINITY_FLUID_GENERATOR);
        cap(be, ForgeCapabilities.FLUID_HANDLER).fill(new FluidStack(WATER, water), EXECUTE);
        cap(be, ForgeCapabilities.ITEM_HANDLER).insertItem(0, new ItemStack(in, 1), false);
        // Two batch periods of 40 ticks, after which the amount must still equal what was filled.
        for (int i = 0; i < 40; i++) level.tick();
        assertEquals(water, be.getFluidTank().getFluidAmount(), why);
        level.removeBlock(pos);
    }

    @Test
    void bothGeneratorsKeepTanksSlotsAndProgressThroughSaveAndLoad() {
        BlockPos a = new BlockPos(8, 64, 0), b = new BlockPos(10, 64, 0);
        BEntity_fluid_singularity_generator saved = place(a, BlockR.FLUID_SINGULARITY_GENERATOR);
        // The tank and slots are filled through the fields directly, not through the capabilities.
        saved.fluidTank.fill(new FluidStack(WATER, 1234), EXECUTE);
        saved.itemHandler.setStackInSlot(0, new ItemStack(EMPTY_SINGULARITY.get(), 5));
        saved.itemHandler.setStackInSlot(1, new ItemStack(SINGULARITY_FLUID_BASIC_WATER.get(), 2));
        BEntity_fluid_singularity_generator loaded = place(b, BlockR.FLUID_SINGULARITY_GENERATOR);
        // Loads the first entity's saved tag into the second, as a world reload would.
        loaded.m_142466_(saved.m_187480_());
        assertEquals(1234, loaded.fluidTank.getFluidAmount());
        assertStack(EMPTY_SINGULARITY.get(), 5, loaded.itemHandler.getStackInSlot(0));
        assertStack(SINGULARITY_FLUID_BASIC_WATER.get(), 2, loaded.itemHandler.getStackInSlot(1));
        // Both blocks are removed so a and b can be reused for the infinity generator.
        level.removeBlock(a);
        level.removeBlock(b);

        BEntity_InfinityFluidGenerator inf = place(a, BlockR.INFINITY_FLUID_GENERATOR);
        inf.getItemHandler().setStackInSlot(0, new ItemStack(SINGULARITY_FLUID_ULTIMATE_WATER.get(), 1));
        for (int i = 0; i < 35; i++) level.tick(); // one batch, then 15 ticks of progress
        // The tag is taken before the block is removed, then loaded into a new infinity generator
        // at b.
        CompoundTag tag = inf.m_187480_();
        level.removeBlock(a);
        BEntity_InfinityFluidGenerator infLoaded = place(b, BlockR.INFINITY_FLUID_GENERATOR);
        infLoaded.m_142466_(tag);
        assertEquals(1000, infLoaded.getFluidTank().getFluidAmount());
        assertStack(SINGULARITY_FLUID_ULTIMATE_WATER.get(), 1, infLoaded.getItemHandler().getStackInSlot(0));
        for (int i = 0; i < 5; i++) level.tick(); // progress 15 came back: 5 more ticks finish a batch
        assertEquals(2000, infLoaded.getFluidTank().getFluidAmount());
        level.removeBlock(b);
    }
}
