/*
 * Turns the single item held in one slot into a steady supply of an infusion type. Each server
 * tick, tick copies that item into a temporary container and finds the first matching recipe of
 * the generator recipe type. It then counts progressTick up to the recipe's time before inserting
 * the recipe's output into one internal tank, and whatever the tank holds is handed to
 * ChemicalUtil.emit every tick. Other blocks reach the same tank through the IInfusionHandler
 * methods, the slot through two item-handler views from getCapability, and the progress pair
 * through dataAccess. The capability optionals are built in onLoad and invalidated in
 * invalidateCaps, and the save tag doubles as the client sync payload.
 */
package com.sytenex.PackageModInfinity.entity;

import com.sytenex.PackageModInfinity.recipe.InfinityInfuseTypeGeneratorRecipe;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlockEntityTypes;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;

import java.util.List;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.chemical.ChemicalTankBuilder;
import mekanism.api.chemical.infuse.IInfusionHandler;
import mekanism.api.chemical.infuse.IInfusionTank;
import mekanism.api.chemical.infuse.InfusionStack;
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
 * 无限化学品方块实体。
 * - 实现 Mekanism 的 IInfusionHandler 接口。
 */
public class BEntity_InfinityInfuseTypeGenerator extends BlockEntity implements IInfusionHandler {
    /**
     * One-slot inventory whose getSlotLimit returns 1, so the slot holds at most one item; every
     * content change is routed to m_6596_.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
        @Override public int getSlotLimit(int slot) { return 1; }
    };

    /**
     * Capacity of the single infusion tank, 1,024,000; m_6596_ is passed as the listener to
     * ChemicalTankBuilder.INFUSION.create, so tank changes reach the same path as inventory
     * changes.
     */
    private static final long TANK_CAPACITY = 1024000L;
    private final IInfusionTank infusionTank = ChemicalTankBuilder.INFUSION.create(TANK_CAPACITY, this::m_6596_);
    /**
     * Stays empty until onLoad runs, and getCapability returns it as it is, so a direction-less
     * item-handler request before onLoad gets an empty optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    /**
     * Used for every non-null direction; onLoad fills it with a view that delegates to itemHandler
     * but never extracts.
     */
    private LazyOptional<IItemHandler> hopperItemHandler = LazyOptional.empty();
    /**
     * Built with the object and built again by onLoad, so a revived instance hands out a valid
     * infusion handler after invalidateCaps.
     */
    private LazyOptional<IInfusionHandler> lazyInfusionHandler = LazyOptional.of(() -> this);

    /**
     * Ticks accumulated toward the next output; set back to 0 when no recipe matches, when the
     * output would not fully fit, and after each output.
     */
    private int progressTick = 0;
    /**
     * Overwritten from the matched recipe's getTime() every tick and set to 20 when nothing
     * matches; m_183515_ stores only ProgressTick, so after a load this holds 20 until the next
     * tick sets it from the recipe.
     */
    private int maxProgressTick = 20;

    public BEntity_InfinityInfuseTypeGenerator(BlockPos pos, BlockState state) {
        super(PackageModInfinityBlockEntityTypes.INFINITY_INFUSE_TYPE_GENERATOR_BE.get(), pos, state);
    }

    public static void tick(Level pLevel, BlockPos pPos, BlockState pState, BEntity_InfinityInfuseTypeGenerator pBlockEntity) {
        // Returns at once when pLevel.f_46443_ is set, so progress, inserts and emission happen
        // only when it is false.
        if (pLevel.f_46443_) return;
        // Recipes match against a Container, so the slot's stack is placed into a fresh one-slot
        // SimpleContainer on every tick.
        SimpleContainer container = new SimpleContainer(pBlockEntity.itemHandler.getSlots());
        container.m_6836_(0, pBlockEntity.itemHandler.getStackInSlot(0));

        // Recipes are tried in list order and the first one whose m_5818_ accepts the container
        // wins; later matches are ignored.
        List<InfinityInfuseTypeGeneratorRecipe> recipes = pLevel.m_7465_().m_44013_(PackageModInfinityRecipeTypes.INFINITY_INFUSE_TYPE_GENERATOR_TYPE.get());
        InfinityInfuseTypeGeneratorRecipe matchedRecipe = null;
        for (InfinityInfuseTypeGeneratorRecipe recipe : recipes) {
            if (recipe.m_5818_(container, pLevel)) { matchedRecipe = recipe; break; }
        }

        if (matchedRecipe != null) {
            InfusionStack outputInfusion = matchedRecipe.getInfusionOutput();
            pBlockEntity.maxProgressTick = matchedRecipe.getTime();

            // 模拟插入，满仓则重置进度
            InfusionStack simulated = pBlockEntity.infusionTank.insert(outputInfusion, Action.SIMULATE, AutomationType.INTERNAL);
            // A zero remainder means the whole output fits, and a partial fit counts as no fit.
            // Example: with getTime() 5 and room in the tank, progressTick goes 1 through 5, and
            // on the fifth tick the output is inserted and the count returns to 0, giving one
            // output every 5 ticks.
            if (simulated.getAmount() == 0) {
                pBlockEntity.progressTick++;
                // The >= test means a recipe time of 0 or less, or one lowered while counting,
                // still produces output on the next tick instead of never matching.
                if (pBlockEntity.progressTick >= pBlockEntity.maxProgressTick) {
                    pBlockEntity.infusionTank.insert(outputInfusion, Action.EXECUTE, AutomationType.INTERNAL);
                    pBlockEntity.progressTick = 0;
                    pBlockEntity.m_6596_();
                }
            } else {
                pBlockEntity.progressTick = 0;
            }
        } else {
            pBlockEntity.progressTick = 0;
            pBlockEntity.maxProgressTick = 20;
        }

        // Emission runs whether or not a recipe matched, so stored infusion keeps being offered
        // through ChemicalUtil.emit after the item is removed.
        if (!pBlockEntity.infusionTank.isEmpty()) {
            ChemicalUtil.emit(pBlockEntity.infusionTank, pBlockEntity);
        }
    }

    /**
     * Every inventory, tank and progress change funnels through here. After the super call, it
     * calls f_58857_.m_7260_ with the current state as both state arguments and flag 3, but only
     * when the level is present and its f_46443_ is false.
     */
    @Override
    public void m_6596_() {
        super.m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    /**
     * Index 0 reads and writes progressTick and index 1 maxProgressTick; any other index reads 0,
     * writes to it are ignored, and m_6499_ reports 2 entries.
     */
    protected final ContainerData dataAccess = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> BEntity_InfinityInfuseTypeGenerator.this.progressTick;
                case 1 -> BEntity_InfinityInfuseTypeGenerator.this.maxProgressTick;
                default -> 0;
            };
        }
        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> BEntity_InfinityInfuseTypeGenerator.this.progressTick = value;
                case 1 -> BEntity_InfinityInfuseTypeGenerator.this.maxProgressTick = value;
            }
        }
        @Override public int m_6499_() { return 2; }
    };

    public ContainerData getDataAccess() { return dataAccess; }


    // ===================== IInfusionHandler 实现=====================
    @Override public int getTanks() { return 1; }

    /**
     * Tank 0 is the only real tank; for any other index these accessors return
     * InfusionStack.EMPTY, 0, false, or the input stack unchanged.
     */
    @Override
    @NotNull
    public InfusionStack getChemicalInTank(int tank) {
        return tank == 0 ? infusionTank.getStack() : InfusionStack.EMPTY;
    }

    @Override
    public void setChemicalInTank(int tank, @NotNull InfusionStack stack) {
        if (tank == 0) infusionTank.setStack(stack);
    }

    @Override
    public long getTankCapacity(int tank) {
        return tank == 0 ? infusionTank.getCapacity() : 0;
    }

    @Override
    public boolean isValid(int tank, @NotNull InfusionStack stack) {
        return tank == 0 && infusionTank.isValid(stack);
    }

    @Override
    @NotNull
    public InfusionStack insertChemical(int tank, @NotNull InfusionStack stack, Action action) {
        // Outside callers insert with AutomationType.EXTERNAL while tick uses INTERNAL, so the
        // tank receives the two kinds of caller separately; the returned stack is the part not
        // inserted.
        return tank == 0 ? infusionTank.insert(stack, action, AutomationType.EXTERNAL) : stack;
    }

    @Override
    @NotNull
    public InfusionStack extractChemical(int tank, long amount, Action action) {
        return tank == 0 ? infusionTank.extract(amount, action, AutomationType.EXTERNAL) : InfusionStack.EMPTY;
    }


    // ===================== NBT 存储/读取 =====================
    @Override public void m_142466_(@NotNull CompoundTag tag) {
        // Inventory and tank are restored only when their keys exist, so a tag lacking them leaves
        // the current contents untouched; ProgressTick is read without a presence check.
        super.m_142466_(tag);
        if (tag.m_128441_("Inventory")) itemHandler.deserializeNBT(tag.m_128469_("Inventory"));
        if (tag.m_128441_("InfusionTank")) infusionTank.deserializeNBT(tag.m_128469_("InfusionTank"));
        this.progressTick = tag.m_128451_("ProgressTick");
    }

    /**
     * Writes the slot, the tank and ProgressTick; m_5995_ builds its tag through this method, so
     * the sync payload carries the same three keys.
     */
    @Override protected void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", itemHandler.serializeNBT());
        tag.m_128365_("InfusionTank", infusionTank.serializeNBT());
        tag.m_128405_("ProgressTick", progressTick);
    }


    // ===================== Capability 实现=====================
    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The infusion handler is the same for every side, including null, whereas item requests
        // split by side: direction-less callers get the full handler and sided callers get the
        // view that cannot extract.
        if (cap == Capabilities.INFUSION_HANDLER) return lazyInfusionHandler.cast();
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            if (side != null) return hopperItemHandler.cast();
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        lazyInfusionHandler = LazyOptional.of(() -> this);
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
        // Slot count, reads, inserts, limits and validity pass straight to itemHandler, while
        // extractItem returns ItemStack.f_41583_ without calling itemHandler, so sided access can
        // fill the slot but never take from it.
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
        lazyInfusionHandler.invalidate();
    }

    public ItemStackHandler getItemHandler() { return itemHandler; }
    public IInfusionTank getInfusionTank() { return infusionTank; }

    // ===================== 客户端数据同步 =====================
    @Nullable @Override
    public Packet<ClientGamePacketListener> m_58483_() { return ClientboundBlockEntityDataPacket.m_195640_(this); }

    @Override
    public @NotNull CompoundTag m_5995_() { CompoundTag tag = new CompoundTag(); m_183515_(tag); return tag; }

    /**
     * Applies the packet's tag through m_142466_ and skips a null tag; since that method checks
     * for the Inventory and InfusionTank keys, a tag without them leaves the slot and tank as they
     * are.
     */
    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.m_131708_();
        if (tag != null) m_142466_(tag);
    }
}
