/*
 * Runs a server-side generator that turns one kept item into slurry and passes the tank onward.
 * Each tick copies slot 0 into a SimpleContainer, takes the first slurry recipe whose m_5818_
 * accepts it, counts ticks only while a simulated insert of the whole output fits, then hands any
 * non-empty tank to ChemicalUtil.emit. Slot, tank and progressTick are saved under three keys;
 * that same tag is the client update tag, which onDataPacket reads back. A null side gets the full
 * item handler, any other side an insert-only wrapper, and all three capability optionals are
 * rebuilt in onLoad.
 */
package com.sytenex.PackageModInfinity.entity;

import com.sytenex.PackageModInfinity.recipe.InfinitySlurryGeneratorRecipe;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlockEntityTypes;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;

import java.util.List;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.chemical.ChemicalTankBuilder;
import mekanism.api.chemical.slurry.ISlurryHandler;
import mekanism.api.chemical.slurry.ISlurryTank;
import mekanism.api.chemical.slurry.SlurryStack;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.util.ChemicalUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Infinity slurry generator: while slot 0 matches a recipe, its slurry is added every
 * maxProgressTick ticks. The entity is its own ISlurryHandler.
 */
public class BEntity_InfinitySlurryGenerator extends BlockEntity implements ISlurryHandler {
    /**
     * getSlotLimit returns 1 for any index, so at most one item sits here, whether inserted
     * directly or through the sided wrapper, which forwards both getSlotLimit and insertItem.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
        @Override public int getSlotLimit(int slot) { return 1; }
    };

    /**
     * Holds up to 1,024,000 units; the tank gets this::m_6596_ as its listener, and since that
     * resolves to the override below, tank changes also reach its m_7260_ call.
     */
    private static final long TANK_CAPACITY = 1024000L;
    private final ISlurryTank slurryTank = ChemicalTankBuilder.SLURRY.create(TANK_CAPACITY, this::m_6596_);
    /**
     * Both item optionals start empty and are filled only in onLoad, so an item capability request
     * before onLoad returns an empty optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    private LazyOptional<IItemHandler> hopperItemHandler = LazyOptional.empty();
    /**
     * Built with the object and built again by onLoad, so a revived instance hands out a valid
     * slurry handler after invalidateCaps.
     */
    private LazyOptional<ISlurryHandler> lazySlurryHandler = LazyOptional.of(() -> this);

    /**
     * progressTick is saved and restored; maxProgressTick is not, so after loading it is 20 until
     * the first matching tick sets it from the recipe.
     */
    private int progressTick = 0;
    private int maxProgressTick = 20;

    public BEntity_InfinitySlurryGenerator(BlockPos pos, BlockState state) {
        super(PackageModInfinityBlockEntityTypes.INFINITY_SLURRY_GENERATOR_BE.get(), pos, state);
    }

    public static void tick(Level pLevel, BlockPos pPos, BlockState pState, BEntity_InfinitySlurryGenerator pBlockEntity) {
        if (pLevel.f_46443_) return;
        // getSlots() is 1, so slot 0 is the only stack to copy.
        SimpleContainer container = new SimpleContainer(pBlockEntity.itemHandler.getSlots());
        container.m_6836_(0, pBlockEntity.itemHandler.getStackInSlot(0));

        // Every recipe of the type is tested in list order and the first one accepting the
        // container wins, so list order decides between several matches.
        List<InfinitySlurryGeneratorRecipe> recipes = pLevel.m_7465_().m_44013_(PackageModInfinityRecipeTypes.INFINITY_SLURRY_GENERATOR_TYPE.get());
        InfinitySlurryGeneratorRecipe matchedRecipe = null;
        for (InfinitySlurryGeneratorRecipe recipe : recipes) {
            if (recipe.m_5818_(container, pLevel)) { matchedRecipe = recipe; break; }
        }

        if (matchedRecipe != null) {
            SlurryStack outputSlurry = matchedRecipe.getSlurryOutput();
            // The time is refreshed on each matching tick while progressTick is kept, so a shorter
            // new time can finish on the next tick.
            pBlockEntity.maxProgressTick = matchedRecipe.getTime();

            // Simulate first; a tank that cannot take it all resets progress.
            SlurryStack simulated = pBlockEntity.slurryTank.insert(outputSlurry, Action.SIMULATE, AutomationType.INTERNAL);
            // insert returns what would not fit, so 0 means the whole output fits; with 1,023,500
            // units stored and an output of 1,000, 500 would be left over, and progress stays at 0
            // until enough room has been freed.
            if (simulated.getAmount() == 0) {
                pBlockEntity.progressTick++;
                // With a time of 20, the first nineteen fitting ticks only count; the twentieth
                // inserts the output and restarts at 0.
                if (pBlockEntity.progressTick >= pBlockEntity.maxProgressTick) {
                    pBlockEntity.slurryTank.insert(outputSlurry, Action.EXECUTE, AutomationType.INTERNAL);
                    pBlockEntity.progressTick = 0;
                    pBlockEntity.m_6596_();
                }
            } else {
                pBlockEntity.progressTick = 0;
            }
        } else {
            // Without a match both counters go back to their starting values, 0 and 20.
            pBlockEntity.progressTick = 0;
            pBlockEntity.maxProgressTick = 20;
        }

        // Emitting does not depend on a match, so stored slurry keeps going to ChemicalUtil.emit
        // after the input item is removed.
        if (!pBlockEntity.slurryTank.isEmpty()) {
            ChemicalUtil.emit(pBlockEntity.slurryTank, pBlockEntity);
        }
    }

    /**
     * The tank listener, the slot handler and tick all land here; after super, a server level also
     * gets m_7260_ with the current state as both old and new state and flags 3, and the null
     * check skips this while the entity has no level.
     */
    @Override
    public void m_6596_() {
        super.m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    /**
     * Index 0 is progressTick and index 1 maxProgressTick; any other index reads 0 and ignores
     * writes. It is reached through getDataAccess.
     */
    protected final ContainerData dataAccess = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> BEntity_InfinitySlurryGenerator.this.progressTick;
                case 1 -> BEntity_InfinitySlurryGenerator.this.maxProgressTick;
                default -> 0;
            };
        }
        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> BEntity_InfinitySlurryGenerator.this.progressTick = value;
                case 1 -> BEntity_InfinitySlurryGenerator.this.maxProgressTick = value;
            }
        }
        @Override public int m_6499_() { return 2; }
    };

    public ContainerData getDataAccess() { return dataAccess; }


    // ===================== ISlurryHandler =====================
    @Override public int getTanks() { return 1; }

    /**
     * Only tank index 0 exists; any other index reads empty, has capacity 0, is never valid, gets
     * the whole stack back from insertChemical and extracts nothing.
     */
    @Override
    @NotNull
    public SlurryStack getChemicalInTank(int tank) {
        return tank == 0 ? slurryTank.getStack() : SlurryStack.EMPTY;
    }

    @Override
    public void setChemicalInTank(int tank, @NotNull SlurryStack stack) {
        if (tank == 0) slurryTank.setStack(stack);
    }

    @Override
    public long getTankCapacity(int tank) {
        return tank == 0 ? slurryTank.getCapacity() : 0;
    }

    @Override
    public boolean isValid(int tank, @NotNull SlurryStack stack) {
        return tank == 0 && slurryTank.isValid(stack);
    }

    @Override
    @NotNull
    public SlurryStack insertChemical(int tank, @NotNull SlurryStack stack, Action action) {
        // Outside inserts pass AutomationType.EXTERNAL, while tick fills the tank with INTERNAL.
        return tank == 0 ? slurryTank.insert(stack, action, AutomationType.EXTERNAL) : stack;
    }

    @Override
    @NotNull
    public SlurryStack extractChemical(int tank, long amount, Action action) {
        // External extraction is passed through, so neighbours can draw slurry from tank 0 through
        // this handler as well as through emit.
        return tank == 0 ? slurryTank.extract(amount, action, AutomationType.EXTERNAL) : SlurryStack.EMPTY;
    }


    // ===================== NBT =====================
    @Override public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        // Each section is read only when its key is present, so a tag without it leaves the
        // current contents; ProgressTick is read without a check.
        if (tag.m_128441_("Inventory")) itemHandler.deserializeNBT(tag.m_128469_("Inventory"));
        if (tag.m_128441_("SlurryTank")) slurryTank.deserializeNBT(tag.m_128469_("SlurryTank"));
        this.progressTick = tag.m_128451_("ProgressTick");
    }

    @Override protected void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", itemHandler.serializeNBT());
        tag.m_128365_("SlurryTank", slurryTank.serializeNBT());
        tag.m_128405_("ProgressTick", progressTick);
    }


    // ===================== Capabilities =====================
    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The slurry handler is returned for every side, null included.
        if (cap == Capabilities.SLURRY_HANDLER) return lazySlurryHandler.cast();
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // Any real side gets the wrapper built in onLoad, whose extractItem always returns an
            // empty stack, so automation can supply the input but never pull it out; a null side
            // gets the full handler.
            if (side != null) return hopperItemHandler.cast();
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        lazySlurryHandler = LazyOptional.of(() -> this);
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
        // Forwards slot count, reads, inserts, limits and validity to itemHandler; extraction is
        // the only call it blocks.
        hopperItemHandler = LazyOptional.of(() -> new IItemHandler() {
            @Override public int getSlots() { return itemHandler.getSlots(); }
            @Override
            public ItemStack getStackInSlot(int slot) { return itemHandler.getStackInSlot(slot); }
            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                return itemHandler.insertItem(slot, stack, simulate);
            }
            @Override
            public ItemStack extractItem(int slot, int amount, boolean simulate) { return ItemStack.f_41583_; }
            @Override public int getSlotLimit(int slot) { return itemHandler.getSlotLimit(slot); }
            @Override public boolean isItemValid(int slot, ItemStack stack) {
                return itemHandler.isItemValid(slot, stack);
            }
        });
    }

    /**
     * All three optionals are invalidated, and all three are built again by onLoad.
     */
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
        hopperItemHandler.invalidate();
        lazySlurryHandler.invalidate();
    }

    public ItemStackHandler getItemHandler() { return itemHandler; }
    public ISlurryTank getSlurryTank() { return slurryTank; }

    // ===================== Client sync =====================
    @Nullable @Override
    public Packet<ClientGamePacketListener> m_58483_() { return ClientboundBlockEntityDataPacket.m_195640_(this); }

    /**
     * The update tag is the full save data from m_183515_: Inventory, SlurryTank and ProgressTick.
     */
    @Override
    public @NotNull CompoundTag m_5995_() { CompoundTag tag = new CompoundTag(); m_183515_(tag); return tag; }

    /**
     * The client applies the packet's tag through the same m_142466_ used for loading, so both
     * sides read one format; a null tag is ignored.
     */
    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.m_131708_();
        if (tag != null) m_142466_(tag);
    }
}
