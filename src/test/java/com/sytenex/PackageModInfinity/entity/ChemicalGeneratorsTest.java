/*
 * Drives the gas, infusion and slurry generators through a booted server level, with one Kind per
 * chemical type, so each parameterized or looping test runs the same steps three times. Helpers
 * place a block at a fresh position, open its menu and screen, and reach the tank and item
 * handlers through capabilities. Tests then insert through these handlers, advance the level one
 * tick at a time and compare stacks as strings. State shared across tests is the level, the player
 * and a position counter that only grows.
 */
package com.sytenex.PackageModInfinity.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.Tesselator;
import com.sytenex.PackageModInfinity.gui.screen.Screen_InfinityGasGenerator;
import com.sytenex.PackageModInfinity.gui.screen.Screen_InfinityInfuseTypeGenerator;
import com.sytenex.PackageModInfinity.gui.screen.Screen_InfinitySlurryGenerator;
import com.sytenex.PackageModInfinity.gui.screen.Screen_gas_singularity_generator;
import com.sytenex.PackageModInfinity.gui.screen.Screen_infuse_type_singularity_generator;
import com.sytenex.PackageModInfinity.gui.screen.Screen_slurry_singularity_generator;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlocks.BlockR;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityItems;

import java.util.ArrayList;
import java.util.List;

import mekanism.api.Action;
import mekanism.api.MekanismAPI;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalHandler;
import mekanism.api.chemical.gas.GasStack;
import mekanism.api.chemical.infuse.InfusionStack;
import mekanism.api.chemical.slurry.SlurryStack;
import mekanism.common.capabilities.Capabilities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.userdev.LaunchTesting;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

/**
 * The Mekanism chemical generators, driven as the start joins them: the singularity generators
 * make a singularity from what a pipe put in their tank, the infinity generators fill their tank
 * from a singularity and emit it into the singularity generator beside them. Shipped recipes:
 * 100,000 of the chemical and one empty singularity make one basic singularity; the ultimate
 * singularity makes 1,000 per 20 ticks.
 */
class ChemicalGeneratorsTest {
    /**
     * Booted once before all tests and shared by them, so tests keep apart by placing at fresh
     * positions rather than relying on an untouched world.
     */
    private static ServerLevel level;
    private static ServerPlayer player;
    /**
     * Last x handed out by freshPos; it starts at 0, so the first block lands at x = 8.
     */
    private static int nextX;

    /**
     * Bundles, per chemical type, the recipe chemical, another chemical of that type the
     * singularity generator must not accept, both blocks, the handler capability, the basic
     * singularity the singularity generator makes, the ultimate singularity the infinity generator
     * runs on, and the screen class each block should open.
     */
    enum Kind {
        GAS("hydrogen", "oxygen", BlockR.GAS_SINGULARITY_GENERATOR, BlockR.INFINITY_GAS_GENERATOR, Capabilities.GAS_HANDLER,
                PackageModInfinityItems.SINGULARITY_GAS_BASIC_HYDROGEN, PackageModInfinityItems.SINGULARITY_GAS_ULTIMATE_HYDROGEN,
                Screen_gas_singularity_generator.class, Screen_InfinityGasGenerator.class),
        INFUSE_TYPE("redstone", "carbon", BlockR.INFUSE_TYPE_SINGULARITY_GENERATOR, BlockR.INFINITY_INFUSE_TYPE_GENERATOR,
                Capabilities.INFUSION_HANDLER, PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_BASIC_REDSTONE,
                PackageModInfinityItems.SINGULARITY_INFUSE_TYPE_ULTIMATE_REDSTONE,
                Screen_infuse_type_singularity_generator.class, Screen_InfinityInfuseTypeGenerator.class),
        SLURRY("clean_iron", "dirty_iron", BlockR.SLURRY_SINGULARITY_GENERATOR, BlockR.INFINITY_SLURRY_GENERATOR,
                Capabilities.SLURRY_HANDLER, PackageModInfinityItems.SINGULARITY_SLURRY_BASIC_CLEAN_IRON,
                PackageModInfinityItems.SINGULARITY_SLURRY_ULTIMATE_CLEAN_IRON,
                Screen_slurry_singularity_generator.class, Screen_InfinitySlurryGenerator.class);

        final String chemical, other;
        final RegistryObject<Block> singularity, infinity;
        final Capability<?> cap;
        final RegistryObject<Item> made, ultimate;
        final Class<?> singularityScreen, infinityScreen;

        Kind(String chemical, String other, RegistryObject<Block> singularity, RegistryObject<Block> infinity, Capability<?> cap,
             RegistryObject<Item> made, RegistryObject<Item> ultimate, Class<?> singularityScreen, Class<?> infinityScreen) {
            this.chemical = chemical;
            this.other = other;
            this.singularity = singularity;
            this.infinity = infinity;
            this.cap = cap;
            this.made = made;
            this.ultimate = ultimate;
            this.singularityScreen = singularityScreen;
            this.infinityScreen = infinityScreen;
        }

        /**
         * Looks up name in the mekanism namespace of this kind's registry and wraps it in the
         * matching stack type; the switch covers every constant, so it needs no default branch.
         */
        ChemicalStack<?> stack(String name, long amount) {
            ResourceLocation id = new ResourceLocation("mekanism", name);
            return switch (this) {
                case GAS -> new GasStack(MekanismAPI.gasRegistry().getValue(id), amount);
                case INFUSE_TYPE -> new InfusionStack(MekanismAPI.infuseTypeRegistry().getValue(id), amount);
                case SLURRY -> new SlurryStack(MekanismAPI.slurryRegistry().getValue(id), amount);
            };
        }

        /**
         * Expected describe text for the recipe chemical at amount, such as "1000
         * mekanism:hydrogen" for GAS at 1,000.
         */
        String held(long amount) {
            return describe(stack(chemical, amount));
        }
    }

    @BeforeAll
    static void start() {
        // The player looks east, which place relies on when it expects west-facing blocks.
        level = LaunchTesting.boot();
        player = new ServerPlayer(level, Direction.EAST);
    }

    @ParameterizedTest
    @EnumSource(Kind.class)
    void singularityGeneratorMakesItsSingularityFromWhatAPipeFilled(Kind k) {
        BlockPos pos = freshPos();
        BlockEntity be = place(pos, k.singularity);
        AbstractContainerMenu menu = open(pos, k.singularityScreen);
        // Moves one empty singularity from the hotbar into input slot 0, then checks that both the
        // block entity's handler and menu.remote show it.
        shiftClickFromHotbar(menu, emptySingularity());
        assertEquals("1 package_mod_infinity:empty_singularity", items(be).getStackInSlot(0).toString());
        assertEquals("1 package_mod_infinity:empty_singularity", menu.remote.f_38839_.get(0).m_7993_().toString());

        // Inserting through the capability acts as the pipe; an empty remainder means all 100,000,
        // exactly one recipe's worth, went in.
        assertTrue(tank(be, k).insertChemical(0, k.stack(k.chemical, 100_000), Action.EXECUTE).isEmpty());
        // The singularity generator's tank bar sits 36 px into the panel; assertTankBarDrawnAt
        // holds the pixel maths.
        assertTankBarDrawnAt(36);

        // Saved and loaded into another one, as a world reload does.
        BlockPos copyPos = freshPos();
        BlockEntity copy = place(copyPos, k.singularity);
        copy.m_142466_(be.m_187480_());
        // The copy must hold the same chemical, amount and input, or a reload would lose what the
        // pipe delivered.
        assertEquals(k.held(100_000), describe(tank(copy, k).getChemicalInTank(0)));
        assertEquals("1 package_mod_infinity:empty_singularity", items(copy).getStackInSlot(0).toString());
        // Removed before the tick, because the copy also holds a full recipe and would otherwise
        // craft alongside the original.
        level.removeBlock(copyPos);

        // One tick is enough: the empty singularity and all 100,000 are consumed together, and the
        // basic singularity appears in output slot 1.
        level.tick();
        assertTrue(items(be).getStackInSlot(0).m_41619_());
        assertEquals(new ItemStack(k.made.get()).toString(), items(be).getStackInSlot(1).toString());
        assertTrue(tank(be, k).getChemicalInTank(0).isEmpty());

        // Drops are cleared first, so the comparison sees only this block's drops: the made
        // singularity, with the emptied input slot and tank adding nothing.
        level.drops().clear();
        level.removeBlock(pos);
        assertEquals(List.of(new ItemStack(k.made.get()).toString()), level.drops().stream().map(ItemStack::toString).toList());
        // The menu that open checked as valid must report invalid once its block is gone.
        assertFalse(menu.m_6875_(player));
    }

    @ParameterizedTest
    @EnumSource(Kind.class)
    void infinityGeneratorFeedsTheSingularityGeneratorBesideIt(Kind k) {
        BlockPos pos = freshPos();
        BlockEntity be = place(pos, k.infinity);
        AbstractContainerMenu menu = open(pos, k.infinityScreen);
        shiftClickFromHotbar(menu, new ItemStack(k.ultimate.get()));
        String ultimate = new ItemStack(k.ultimate.get()).toString();
        assertEquals(ultimate, items(be).getStackInSlot(0).toString());

        // A batch takes 20 ticks: after 19 the tank is still empty, and the 20th adds 1,000.
        ticks(19);
        assertTrue(tank(be, k).getChemicalInTank(0).isEmpty());
        ticks(1);
        assertEquals(k.held(1_000), describe(tank(be, k).getChemicalInTank(0)));
        // Five ticks into the next batch, the progress arrow drawn from u = 176 is 5 * 24 / 20 = 6
        // px wide, so it reaches 24 px at a full 20 ticks.
        ticks(5);
        // The infinity screen's tank bar sits at x 116 instead of 36.
        GuiGraphics graphics = assertTankBarDrawnAt(116);
        assertEquals(5 * 24 / 20, graphics.blits.stream().filter(b -> b.u() == 176).findFirst().orElseThrow().w());

        // Reloaded with 1,000 in the tank and 5 of 20 ticks done, the copy makes its next 1,000 15 ticks on.
        BlockPos copyPos = freshPos();
        BlockEntity copy = place(copyPos, k.infinity);
        copy.m_142466_(be.m_187480_());
        assertEquals(ultimate, items(copy).getStackInSlot(0).toString());
        // The original keeps ticking as well, so over these 15 ticks it reaches 40 ticks in all
        // and 2,000 made.
        ticks(14);
        assertEquals(k.held(1_000), describe(tank(copy, k).getChemicalInTank(0)));
        ticks(1);
        assertEquals(k.held(2_000), describe(tank(copy, k).getChemicalInTank(0)));
        level.removeBlock(copyPos);

        // 40 ticks done, 2,000 made; each tick from now on empties the tank into the neighbour.
        BlockEntity neighbour = place(pos.m_121945_(Direction.EAST), k.singularity);
        items(neighbour).insertItem(0, emptySingularity(), false);
        // Brings the total to 40 + 1,959 = 1,999 ticks: batches finished at ticks 20, 40, ...,
        // 1,980 give 99 × 1,000 = 99,000, all pushed across, one batch short of a recipe.
        ticks(1959);
        assertTrue(tank(be, k).getChemicalInTank(0).isEmpty());
        assertEquals(k.held(99_000), describe(tank(neighbour, k).getChemicalInTank(0)));
        assertTrue(items(neighbour).getStackInSlot(1).m_41619_());
        // Tick 2,000 completes the 100th batch, so the neighbour reaches 100,000 and crafts,
        // emptying its tank.
        ticks(1);
        assertEquals(new ItemStack(k.made.get()).toString(), items(neighbour).getStackInSlot(1).toString());
        assertTrue(tank(neighbour, k).getChemicalInTank(0).isEmpty());
        // After 100 batches the infinity generator still holds its ultimate singularity.
        assertEquals(ultimate, items(be).getStackInSlot(0).toString());

        level.drops().clear();
        level.removeBlock(pos);
        // Only the ultimate singularity drops, because the emptied tank leaves nothing.
        assertEquals(List.of(ultimate), level.drops().stream().map(ItemStack::toString).toList());
        level.removeBlock(pos.m_121945_(Direction.EAST));
    }

    @Test
    void anotherChemicalInTheTankMakesNothing() {
        for (Kind k : Kind.values()) {
            // The other chemical of the same type, in a full recipe amount with an empty
            // singularity and an empty output, must leave all three unchanged after a tick.
            assertMakesNothing(k, k.stack(k.other, 100_000), emptySingularity(), ItemStack.f_41583_);
        }
    }

    @Test
    void tooLittleOfTheChemicalMakesNothingUntilTheRestArrives() {
        for (Kind k : Kind.values()) {
            // 99,999 is one short; adding the last unit makes 100,000 and the next tick crafts,
            // which shows the partial amount was kept between ticks.
            BlockEntity be = assertMakesNothing(k, k.stack(k.chemical, 99_999), emptySingularity(), ItemStack.f_41583_);
            tank(be, k).insertChemical(0, k.stack(k.chemical, 1), Action.EXECUTE);
            level.tick();
            assertEquals(new ItemStack(k.made.get()).toString(), items(be).getStackInSlot(1).toString(), k.name());
        }
    }

    @Test
    void tooFewItemsMakeNothing() {
        for (Kind k : Kind.values()) {
            assertMakesNothing(k, k.stack(k.chemical, 100_000), ItemStack.f_41583_, ItemStack.f_41583_);
        }
    }

    @Test
    void aFullOrOtherOutputMakesNothingWhileOneLessFits() {
        for (Kind k : Kind.values()) {
            // max is read from the made singularity's stack rather than assumed.
            int max = new ItemStack(k.made.get()).m_41741_();
            // A full output stack blocks crafting, and so does an output slot holding an empty
            // singularity, an item other than the result.
            assertMakesNothing(k, k.stack(k.chemical, 100_000), emptySingularity(), new ItemStack(k.made.get(), max));
            assertMakesNothing(k, k.stack(k.chemical, 100_000), emptySingularity(), emptySingularity());
            BlockEntity be = place(freshPos(), k.singularity);
            tank(be, k).insertChemical(0, k.stack(k.chemical, 100_000), Action.EXECUTE);
            items(be).insertItem(0, emptySingularity(), false);
            // With max - 1 already in the output, exactly one more fits, so the tick must craft
            // and leave a full stack of max.
            items(be).insertItem(1, new ItemStack(k.made.get(), max - 1), false);
            level.tick();
            assertEquals(new ItemStack(k.made.get(), max).toString(), items(be).getStackInSlot(1).toString(), k.name());
        }
    }

    @Test
    void aFullTankStopsTheInfinityGeneratorsWhileTheOutputFitsExactly() {
        for (Kind k : Kind.values()) {
            BlockEntity be = place(freshPos(), k.infinity);
            items(be).insertItem(0, new ItemStack(k.ultimate.get()), false);
            // 1,023,001 plus one 1,000 batch would be 1,024,001, one past 1,024,000, so two batch
            // periods of 40 ticks add nothing.
            tank(be, k).insertChemical(0, k.stack(k.chemical, 1_023_001), Action.EXECUTE);
            ticks(40);
            assertEquals(k.held(1_023_001), describe(tank(be, k).getChemicalInTank(0)));
            // Taking 1 away leaves 1,023,000, so the next 20 ticks add a batch that fills the tank
            // to exactly 1,024,000.
            tank(be, k).extractChemical(0, 1, Action.EXECUTE);
            ticks(20);
            assertEquals(k.held(1_024_000), describe(tank(be, k).getChemicalInTank(0)));
        }
    }

    // Placed far apart, so no generator has a neighbour the test did not give it.
    private static BlockPos freshPos() {
        // x grows by 8 on each call, so blocks land at x = 8, 16, 24, ... at height 64.
        return new BlockPos(nextX += 8, 64, 0);
    }

    // The player looks east, so the placed block faces west, toward them.
    private static BlockEntity place(BlockPos pos, RegistryObject<Block> block) {
        assertEquals(Direction.WEST, level.placeBlock(pos, block.get(), player).m_61143_(HorizontalDirectionalBlock.f_54117_));
        return level.m_7702_(pos);
    }

    private static AbstractContainerMenu open(BlockPos pos, Class<?> screenClass) {
        // Using the block must return CONSUME and set the player's open menu, which has to be
        // valid for the player.
        assertEquals(InteractionResult.CONSUME, player.useBlock(pos));
        AbstractContainerMenu menu = player.f_36096_;
        assertTrue(menu.m_6875_(player));
        // The screen on display must be of screenClass and bound to menu.remote, the counterpart
        // the tests read menu contents from.
        assertSame(menu.remote, ((AbstractContainerScreen<?>) assertInstanceOf(screenClass, Minecraft.m_91087_().f_91080_)).m_6262_());
        return menu;
    }

    private static void shiftClickFromHotbar(AbstractContainerMenu menu, ItemStack stack) {
        player.m_150109_().m_6836_(0, stack);
        // The menu lists the 9 hotbar slots last, so size - 9 is the slot backed by inventory slot
        // 0; the hotbar slot must be empty afterwards, which shows the whole stack moved.
        menu.m_7648_(player, menu.f_38839_.size() - 9);
        assertTrue(player.m_150109_().m_8020_(0).m_41619_());
    }

    // The open screen draws the tank's 1 px of content (any amount shows) from the tank bottom at (x, 67).
    private static GuiGraphics assertTankBarDrawnAt(int x) {
        // Starts a fresh vertex list, so only this render's vertices are counted.
        Tesselator.m_85913_().drawn = new ArrayList<>();
        GuiGraphics graphics = new GuiGraphics();
        ((AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_).m_88315_(graphics, 0, 0, 0);
        List<float[]> drawn = Tesselator.m_85913_().drawn;
        // Exactly one quad, four vertices, must be drawn: the tank content.
        assertEquals(4, drawn.size());
        // The panel origin is centred in a 427 × 240 window: left = 251 / 2 = 125 and top = 74 / 2
        // = 37 under integer division.
        int left = (427 - 176) / 2, top = (240 - 166) / 2;
        // Vertex 0 sits at (left + x, top + 67) and vertex 2 one row up at top + 66; for x = 36
        // that is (161, 104) with y 103, a 1 px bar.
        assertEquals(List.of(left + x + 0f, top + 67f, top + 66f), List.of(drawn.get(0)[0], drawn.get(0)[1], drawn.get(2)[1]));
        return graphics;
    }

    private static BlockEntity assertMakesNothing(Kind k, ChemicalStack<?> chemical, ItemStack in, ItemStack out) {
        // Snapshot taken as strings before anything is inserted, so it records what was meant to
        // go in.
        List<String> before = List.of(describe(chemical), in.toString(), out.toString());
        BlockEntity be = place(freshPos(), k.singularity);
        // All three inserts go through handlers, and the output slot accepts inserts here, which
        // lets tests pre-fill it.
        tank(be, k).insertChemical(0, chemical, Action.EXECUTE);
        items(be).insertItem(0, in, false);
        items(be).insertItem(1, out, false);
        level.tick();
        // After one tick the tank, input and output must read exactly as before; the message names
        // the failing kind.
        assertEquals(before, List.of(describe(tank(be, k).getChemicalInTank(0)),
                items(be).getStackInSlot(0).toString(), items(be).getStackInSlot(1).toString()), k.name());
        // Returned so a caller can keep working on the same block.
        return be;
    }

    private static ItemStack emptySingularity() {
        return new ItemStack(PackageModInfinityItems.EMPTY_SINGULARITY.get());
    }

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            level.tick();
        }
    }

    private static String describe(ChemicalStack<?> stack) {
        // Gives the amount then the registry name, or "empty", so one assertEquals checks type and
        // amount together and prints both on failure.
        return stack.isEmpty() ? "empty" : stack.getAmount() + " " + stack.getType().getRegistryName();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static IChemicalHandler tank(BlockEntity be, Kind k) {
        // The handler arrives through a callback, so it is collected into a list; get(0) throws if
        // the west side offers none.
        List<IChemicalHandler> found = new ArrayList<>();
        // The raw cast is needed because Kind.cap is a wildcard capability; west is the front of
        // every block placed here.
        be.getCapability((Capability) k.cap, Direction.WEST).ifPresent(h -> found.add((IChemicalHandler) h));
        return found.get(0);
    }

    private static IItemHandler items(BlockEntity be) {
        List<IItemHandler> found = new ArrayList<>();
        // A null side asks for the handler without a face, which reaches both slot 0 and slot 1.
        be.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(found::add);
        return found.get(0);
    }
}
