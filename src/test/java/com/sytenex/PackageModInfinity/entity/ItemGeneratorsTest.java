/*
 * Runs the item singularity generator and the two infinity item generators on cobblestone through
 * a level booted when the class loads. Helpers place and open a block, shift-click from hotbar
 * slot 0, fetch side handlers and collect drops. Tests advance the level tick by tick and check
 * slots through menus, handlers or the block entity's itemHandler. The infinity checks are shared
 * helpers parameterised by block, singularity, batch time and output count, so the full-size and
 * lite generators run the same steps with 64 ticks for 64 items and 200 ticks for 16.
 */
package com.sytenex.PackageModInfinity.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.sytenex.PackageModInfinity.container.Menu_InfinityItemGenerator;
import com.sytenex.PackageModInfinity.container.Menu_InfinityItemGeneratorLite;
import com.sytenex.PackageModInfinity.container.Menu_item_singularity_generator;
import com.sytenex.PackageModInfinity.gui.screen.Screen_InfinityItemGenerator;
import com.sytenex.PackageModInfinity.gui.screen.Screen_InfinityItemGeneratorLite;
import com.sytenex.PackageModInfinity.gui.screen.Screen_item_singularity_generator;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlocks.BlockR;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityItems;

import java.util.List;
import java.util.function.ToIntFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.userdev.LaunchTesting;

import org.junit.jupiter.api.Test;

/** The three item generators run by the shipped cobblestone recipes. */
class ItemGeneratorsTest {
    /**
     * Shared by every test; each test uses its own positions and breaks its blocks at the end.
     */
    private static final ServerLevel LEVEL = LaunchTesting.boot();
    private static final ServerPlayer PLAYER = new ServerPlayer(LEVEL, Direction.EAST);
    private static final Item COBBLE = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:cobblestone"));
    /**
     * The empty singularity plus the three cobblestone singularity tiers the recipes use.
     */
    private static final Item EMPTY = PackageModInfinityItems.EMPTY_SINGULARITY.get();
    private static final Item BASIC = PackageModInfinityItems.SINGULARITY_ITEM_BASIC_COBBLESTONE.get();
    private static final Item ELITE = PackageModInfinityItems.SINGULARITY_ITEM_ELITE_COBBLESTONE.get();
    private static final Item ULTIMATE = PackageModInfinityItems.SINGULARITY_ITEM_ULTIMATE_COBBLESTONE.get();

    private static void assertStack(Item item, int count, ItemStack actual) {
        // A count of 0 accepts any item, since an empty stack's item is not checked; the message
        // prints both sides on failure.
        assertTrue(actual.m_41613_() == count && (count == 0 || actual.m_150930_(item)), "want " + count + " " + item + ", got " + actual);
    }

    private static IItemHandler handler(BlockPos pos, Direction side) {
        // The one-element array lets the lambda store the handler; null comes back if the side
        // offers none.
        IItemHandler[] found = new IItemHandler[1];
        LEVEL.m_7702_(pos).getCapability(ForgeCapabilities.ITEM_HANDLER, side).ifPresent(h -> found[0] = h);
        return found[0];
    }

    private static void tick(int times) {
        for (int i = 0; i < times; i++) LEVEL.tick();
    }

    /** Places the block (its front faces the player), uses it, checks both menus and the screen. */
    private static AbstractContainerMenu placeAndUse(Block block, BlockPos pos, Class<? extends AbstractContainerMenu> menu, Class<?> screen) {
        // Placed by the east-looking player, the block must face west.
        assertEquals(Direction.WEST, LEVEL.placeBlock(pos, block, PLAYER).m_61143_(HorizontalDirectionalBlock.f_54117_));
        PLAYER.useBlock(pos);
        AbstractContainerMenu server = assertInstanceOf(menu, PLAYER.f_36096_);
        // The remote menu must be the same type, and the screen on display must be of the given
        // class and bound to that remote menu.
        assertInstanceOf(menu, server.remote);
        assertSame(server.remote, ((AbstractContainerScreen<?>) assertInstanceOf(screen, Minecraft.m_91087_().f_91080_)).m_6262_());
        return server;
    }

    private static void shiftClick(AbstractContainerMenu menu, int machineSlots, ItemStack stack) {
        PLAYER.m_150109_().m_6836_(0, stack);
        // Machine slots come first, then 27 main-inventory slots, so machineSlots + 27 is the slot
        // backed by hotbar slot 0.
        menu.m_7648_(PLAYER, machineSlots + 27);
    }

    private static List<ItemStack> breakBlock(BlockPos pos) {
        // Cleared first, so the returned copy holds only this block's drops.
        LEVEL.drops().clear();
        LEVEL.removeBlock(pos);
        return List.copyOf(LEVEL.drops());
    }

    @Test
    void itemSingularityGeneratorTurnsBothInputsIntoTheOutput() {
        BlockPos pos = new BlockPos(0, 64, 0);
        AbstractContainerMenu menu = placeAndUse(BlockR.ITEM_SINGULARITY_GENERATOR.get(), pos, Menu_item_singularity_generator.class, Screen_item_singularity_generator.class);
        // 64 cobblestone go to input slot 0, then 2 empties; with 3 machine slots the hotbar slot
        // is index 30.
        shiftClick(menu, 3, new ItemStack(COBBLE, 64));
        shiftClick(menu, 3, new ItemStack(EMPTY, 2));
        // The remote menu already shows both empties in slot 1 before any tick.
        assertStack(EMPTY, 2, menu.remote.m_38853_(1).m_7993_());
        // One tick takes all 64 cobblestone and one empty singularity and puts one basic
        // singularity in slot 2.
        LEVEL.tick();
        assertStack(COBBLE, 0, menu.m_38853_(0).m_7993_());
        assertStack(EMPTY, 1, menu.m_38853_(1).m_7993_());
        assertStack(BASIC, 1, menu.m_38853_(2).m_7993_());
        List<ItemStack> drops = breakBlock(pos);
        // Drops follow slot order, the leftover empty and then the basic singularity; the emptied
        // input adds nothing.
        assertEquals(2, drops.size());
        assertStack(EMPTY, 1, drops.get(0));
        assertStack(BASIC, 1, drops.get(1));
    }

    @Test
    void itemSingularityGeneratorNeedsFullInputsAndRoomForTheOutput() {
        BlockPos pos = new BlockPos(1, 64, 0);
        LEVEL.placeBlock(pos, BlockR.ITEM_SINGULARITY_GENERATOR.get(), PLAYER);
        ItemStackHandler inv = ((BEntity_item_singularity_generator) LEVEL.m_7702_(pos)).itemHandler;
        inv.setStackInSlot(0, new ItemStack(COBBLE, 63));
        inv.setStackInSlot(1, new ItemStack(EMPTY, 1));
        // 63 cobblestone is one short, so nothing is used.
        LEVEL.tick();
        assertStack(COBBLE, 63, inv.getStackInSlot(0));
        // Now a full 64 but no empty singularity, which still makes nothing.
        inv.setStackInSlot(1, ItemStack.f_41583_);
        inv.setStackInSlot(0, new ItemStack(COBBLE, 64));
        LEVEL.tick();
        assertStack(COBBLE, 64, inv.getStackInSlot(0));
        assertStack(BASIC, 0, inv.getStackInSlot(2));
        // 63 + 1 fits exactly; then a full stack, or another item, blocks the work.
        inv.setStackInSlot(1, new ItemStack(EMPTY, 3));
        inv.setStackInSlot(2, new ItemStack(BASIC, 63));
        LEVEL.tick();
        assertStack(BASIC, 64, inv.getStackInSlot(2));
        // The previous tick used up the 64 cobblestone, so it is refilled; with 64 basic already
        // in the output, the empties stay at 2.
        inv.setStackInSlot(0, new ItemStack(COBBLE, 64));
        LEVEL.tick();
        assertStack(EMPTY, 2, inv.getStackInSlot(1));
        // An output slot holding a different item blocks the work as well.
        inv.setStackInSlot(2, new ItemStack(COBBLE, 1));
        LEVEL.tick();
        assertStack(EMPTY, 2, inv.getStackInSlot(1));
        assertStack(COBBLE, 1, inv.getStackInSlot(2));
        breakBlock(pos);
    }

    private static void infinityJob(Block block, BlockPos pos, Class<? extends AbstractContainerMenu> menuClass, Class<?> screen, Item singularity,
                                    int time, int count, ToIntFunction<AbstractContainerMenu> scaled) {
        AbstractContainerMenu menu = placeAndUse(block, pos, menuClass, screen);
        // Three singularities are offered but the slot takes one, leaving two in hotbar slot 0;
        // infinity generators have 2 machine slots.
        shiftClick(menu, 2, new ItemStack(singularity, 3));
        assertStack(singularity, 2, PLAYER.m_150109_().m_8020_(0));
        // Half the batch time scales to 12 of 24: 32 * 24 / 64 and 100 * 24 / 200 both give 12.
        tick(time / 2);
        assertEquals(12, scaled.applyAsInt(menu.remote));
        // Brings the total to time - 1 ticks with no output yet; the next tick makes count
        // cobblestone.
        tick(time - time / 2 - 1);
        assertStack(COBBLE, 0, menu.m_38853_(1).m_7993_());
        LEVEL.tick();
        // The output is checked on the remote menu; the singularity stays and progress returns to
        // 0.
        assertStack(COBBLE, count, menu.remote.m_38853_(1).m_7993_());
        assertStack(singularity, 1, menu.m_38853_(0).m_7993_());
        assertEquals(0, scaled.applyAsInt(menu.remote));
        List<ItemStack> drops = breakBlock(pos);
        // Drops: the kept singularity, then the produced cobblestone.
        assertEquals(2, drops.size());
        assertStack(singularity, 1, drops.get(0));
        assertStack(COBBLE, count, drops.get(1));
    }

    @Test
    void infinityItemGeneratorMakesTheOutputEveryTimeTicks() {
        // Full-size generator: ULTIMATE singularity, 64 ticks, 64 cobblestone.
        infinityJob(BlockR.INFINITY_ITEM_GENERATOR.get(), new BlockPos(2, 64, 0), Menu_InfinityItemGenerator.class,
                Screen_InfinityItemGenerator.class, ULTIMATE, 64, 64, m -> ((Menu_InfinityItemGenerator) m).getScaledProgress());
    }

    @Test
    void infinityItemGeneratorLiteMakesTheOutputEveryTimeTicks() {
        // Lite generator: ELITE singularity, 200 ticks, 16 cobblestone.
        infinityJob(BlockR.INFINITY_ITEM_GENERATOR_LITE.get(), new BlockPos(3, 64, 0), Menu_InfinityItemGeneratorLite.class,
                Screen_InfinityItemGeneratorLite.class, ELITE, 200, 16, m -> ((Menu_InfinityItemGeneratorLite) m).getScaledProgress());
    }

    /** Progress restarts from 0 when the input leaves or the output has no room; an output of room items still fits. */
    private static void progressRestarts(Block block, BlockPos pos, Item singularity, int time, int count, int blocking, int room) {
        LEVEL.placeBlock(pos, block, PLAYER);
        // Every insert and extract below goes through the top face.
        IItemHandler h = handler(pos, Direction.UP);
        h.insertItem(0, new ItemStack(singularity), false);
        tick(time - 1);
        // The singularity leaves one tick before completion; after one tick without it, the
        // reinserted singularity needs the full time again, which shows progress restarted.
        h.extractItem(0, 1, false);
        LEVEL.tick();
        h.insertItem(0, new ItemStack(singularity), false);
        tick(time - 1);
        assertStack(COBBLE, 0, h.getStackInSlot(1));
        LEVEL.tick();
        assertStack(COBBLE, count, h.extractItem(1, 64, false));
        // After half a batch of progress, blocking items leave no room, and the next tick resets
        // progress.
        tick(time / 2);
        h.insertItem(1, new ItemStack(COBBLE, blocking), false);
        LEVEL.tick();
        // The blocking stack comes back out unchanged.
        assertStack(COBBLE, blocking, h.extractItem(1, 64, false));
        h.insertItem(1, new ItemStack(COBBLE, room), false);
        // With room items in the output, time - 1 ticks still make nothing, showing the half batch
        // was lost, and the next tick adds count.
        tick(time - 1);
        assertStack(COBBLE, room, h.getStackInSlot(1));
        LEVEL.tick();
        assertStack(COBBLE, room + count, h.getStackInSlot(1));
        breakBlock(pos);
    }

    @Test
    void infinityGeneratorsRestartProgressWithoutInputOrRoom() {
        // Both want room for the whole output: 1 + 64 does not fit; 48 + 16 fits, 49 + 16 does not.
        progressRestarts(BlockR.INFINITY_ITEM_GENERATOR.get(), new BlockPos(4, 64, 0), ULTIMATE, 64, 64, 1, 0);
        progressRestarts(BlockR.INFINITY_ITEM_GENERATOR_LITE.get(), new BlockPos(5, 64, 0), ELITE, 200, 16, 49, 48);
    }

    @Test
    void nbtRoundTripKeepsInventoryAndProgress() {
        BlockPos pos = new BlockPos(7, 64, 0), copy = new BlockPos(8, 64, 0);
        LEVEL.placeBlock(pos, BlockR.ITEM_SINGULARITY_GENERATOR.get(), PLAYER);
        // 63 cobblestone, 2 empties and 5 basic singularities fill all three slots with distinct
        // counts.
        ItemStackHandler inv = ((BEntity_item_singularity_generator) LEVEL.m_7702_(pos)).itemHandler;
        inv.setStackInSlot(0, new ItemStack(COBBLE, 63));
        inv.setStackInSlot(1, new ItemStack(EMPTY, 2));
        inv.setStackInSlot(2, new ItemStack(BASIC, 5));
        LEVEL.placeBlock(copy, BlockR.ITEM_SINGULARITY_GENERATOR.get(), PLAYER);
        // Saves the first generator and loads the tag into the second.
        LEVEL.m_7702_(copy).m_142466_(LEVEL.m_7702_(pos).m_187480_());
        inv = ((BEntity_item_singularity_generator) LEVEL.m_7702_(copy)).itemHandler;
        assertStack(COBBLE, 63, inv.getStackInSlot(0));
        assertStack(EMPTY, 2, inv.getStackInSlot(1));
        assertStack(BASIC, 5, inv.getStackInSlot(2));
        breakBlock(pos);
        breakBlock(copy);
        // pos and copy are reused for the infinity generators once both blocks are broken.
        infinityRoundTrip(BlockR.INFINITY_ITEM_GENERATOR.get(), pos, copy, ULTIMATE, 64, 64);
        infinityRoundTrip(BlockR.INFINITY_ITEM_GENERATOR_LITE.get(), pos, copy, ELITE, 200, 16);
    }

    /** Saved after 10 ticks and loaded into a new block entity, which makes the output time - 10 ticks later. */
    private static void infinityRoundTrip(Block block, BlockPos pos, BlockPos copy, Item singularity, int time, int count) {
        LEVEL.placeBlock(pos, block, PLAYER);
        // A null side reaches slot 0 for insertion.
        handler(pos, null).insertItem(0, new ItemStack(singularity), false);
        tick(10);
        LEVEL.placeBlock(copy, block, PLAYER);
        // The copy takes the original's state after 10 ticks, and the original is broken so only
        // the copy keeps working.
        LEVEL.m_7702_(copy).m_142466_(LEVEL.m_7702_(pos).m_187480_());
        breakBlock(pos);
        IItemHandler h = handler(copy, null);
        assertStack(singularity, 1, h.getStackInSlot(0));
        // 10 saved ticks plus time - 11 is time - 1, one short: for the full-size generator, 10 +
        // 53 = 63 of 64.
        tick(time - 11);
        assertStack(COBBLE, 0, h.getStackInSlot(1));
        LEVEL.tick();
        assertStack(COBBLE, count, h.getStackInSlot(1));
        breakBlock(copy);
    }

    @Test
    void automationReachesTheSidesTheGeneratorsGive() {
        BlockPos pos = new BlockPos(9, 64, 0);
        LEVEL.placeBlock(pos, BlockR.ITEM_SINGULARITY_GENERATOR.get(), PLAYER);
        ((BEntity_item_singularity_generator) LEVEL.m_7702_(pos)).itemHandler.setStackInSlot(2, new ItemStack(BASIC, 2));
        // The bottom face exposes one slot holding the output: inserting a basic singularity is
        // refused, with the stack handed back, while extracting takes one of the two.
        IItemHandler down = handler(pos, Direction.DOWN);
        assertEquals(1, down.getSlots());
        assertStack(BASIC, 1, down.insertItem(0, new ItemStack(BASIC), false));
        assertStack(BASIC, 1, down.extractItem(0, 1, false));
        // Every other face exposes two slots, and slot 0 takes cobblestone but gives none back.
        for (Direction side : Direction.values()) {
            if (side == Direction.DOWN) continue;
            IItemHandler h = handler(pos, side);
            assertEquals(2, h.getSlots());
            assertStack(COBBLE, 0, h.insertItem(0, new ItemStack(COBBLE), false));
            assertStack(COBBLE, 0, h.extractItem(0, 1, false));
        }
        breakBlock(pos);

        // On the infinity generators each of the six faces can extract from the output slot.
        for (Block block : new Block[] {BlockR.INFINITY_ITEM_GENERATOR.get(), BlockR.INFINITY_ITEM_GENERATOR_LITE.get()}) {
            LEVEL.placeBlock(pos, block, PLAYER);
            // Six cobblestone, one for each face the loop below extracts from.
            handler(pos, null).insertItem(1, new ItemStack(COBBLE, 6), false);
            for (Direction side : Direction.values()) {
                IItemHandler h = handler(pos, side);
                assertEquals(2, h.getSlots());
                assertStack(COBBLE, 1, h.extractItem(1, 1, false));
            }
            breakBlock(pos);
        }
    }
}
