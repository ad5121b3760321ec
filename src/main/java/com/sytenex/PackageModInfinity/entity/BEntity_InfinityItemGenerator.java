/*
 * Produces an output item from a single input item over time and opens a menu for it. The
 * server-side tick copies both slots into a SimpleContainer, looks up a matching generator recipe,
 * and advances progress only while slot 0 holds the recipe's input item and slot 1 can take the
 * result. When progress reaches the recipe's time, the result is inserted into slot 1 and progress
 * restarts from 0. The two-slot itemHandler is shared by the menu created in m_7208_, by
 * getItemHandler and by the item-handler capability, while data exposes progress and maxProgress
 * to the menu. The inventory and both progress values are saved and restored through the NBT
 * methods.
 */
package com.sytenex.PackageModInfinity.entity;

import com.sytenex.PackageModInfinity.container.Menu_InfinityItemGenerator;
import com.sytenex.PackageModInfinity.recipe.InfinityItemGeneratorRecipe;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlockEntityTypes;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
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
 * 无限物品方块实体类。
 * 继承自 BlockEntity，提供物品存储 /进度处理/ 容器交互功能。
 */
public class BEntity_InfinityItemGenerator extends BlockEntity implements MenuProvider {  // 实现MenuProvider接口

    /**
     * 物品存储处理器，2个槽位：,0:输入槽,1:输出槽
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }

        // Any item is accepted in either slot, so any holder of the capability can also insert
        // into slot 1; the recipe checks happen only in tick.
        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return true;
        }

        // Slot 0 is capped at one item; slot 1 uses the handler's default limit, while
        // canInsertItemIntoOutput compares against the stored stack's own max size rather than
        // this value.
        @Override
        public int getSlotLimit(int slot) {
            if (slot == 0) return 1;
            return super.getSlotLimit(slot);
        }
    };

    /**
     * 物品存储处理器的能力包装，供能力系统使用
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    /**
     * 当前制造进度，初始为0
     */
    private int progress = 0;

    /**
     * 最大制造进度，初始为64
     */
    private int maxProgress = 64;

    /**
     * 容器数据接口（供Menu_InfinityItemGenerator同步用）
     * 2个字段：progress:当前进度,maxProgress:最大进度
     */
    protected final ContainerData data = new ContainerData() {
        // Index 0 maps to progress and index 1 to maxProgress; any other index reads 0, and writes
        // to it are dropped.
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> maxProgress;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> progress = value;
                case 1 -> maxProgress = value;
            }
        }

        @Override
        public int m_6499_() {
            return 2; // 2个字段：progress + maxProgress
        }
    };

    /**
     * 构造方法
     *
     * @param pos   方块实体的位置（坐标BlockPos）
     * @param state 方块当前状态（方块数据BlockState）
     */
    public BEntity_InfinityItemGenerator(BlockPos pos, BlockState state) {
        super(PackageModInfinityBlockEntityTypes.INFINITY_ITEM_GENERATOR_BE.get(), pos, state);
    }

    /**
     * 获取方块名称
     *
     * @return 物品生成器
     */
    @Override
    public @NotNull Component m_5446_() {
        return Component.m_237115_("block.package_mod_infinity.infinity_item_generator");
    }

    /**
     * 创建方块容器（打开UI时调用）
     *
     * @param pContainerId  容器ID
     * @param pInventory    玩家背包
     * @param pPlayer       玩家
     * @return 方块容器
     */
    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, @NotNull Inventory pInventory, @NotNull Player pPlayer) {
        // 返回自定义容器Menu_InfinityItemGenerator，关联当前BlockEntity和数据接口
        return new Menu_InfinityItemGenerator(pContainerId, pInventory, this, this.data);
    }

    /**
     * Returns the live handler object itself, so whatever a caller changes is what the next tick
     * reads.
     */
    public ItemStackHandler getItemHandler() { return this.itemHandler; }

    /**
     * 每tick调用一次，处理制造进度
     *
     * @param pLevel    方块所在的世界
     * @param pPos      方块实体的位置
     * @param pState    方块当前状态
     * @param pBlockEntity 方块实体对象
     */
    public static void tick(Level pLevel, BlockPos pPos, BlockState pState, BEntity_InfinityItemGenerator pBlockEntity) {
        // Returns early when pLevel.m_5776_() is true, so progress changes only where it is false.
        if (pLevel.m_5776_()) {
            return;
        }

        // Both slots are copied into a fresh SimpleContainer each tick because the recipe lookup
        // through m_44015_ matches against a Container.
        SimpleContainer container = new SimpleContainer(pBlockEntity.itemHandler.getSlots());
        for (int i = 0; i < pBlockEntity.itemHandler.getSlots(); i++) {
            container.m_6836_(i, pBlockEntity.itemHandler.getStackInSlot(i));
        }

        Optional<InfinityItemGeneratorRecipe> recipeOpt = pLevel.m_7465_().m_44015_(
                PackageModInfinityRecipeTypes.INFINITY_ITEM_GENERATOR_TYPE.get(), container, pLevel);

        if (recipeOpt.isPresent()) {
            InfinityItemGeneratorRecipe recipe = recipeOpt.get();
            // maxProgress follows the recipe on every tick that finds one, so a value restored
            // from NBT lasts only until a recipe matches.
            pBlockEntity.maxProgress = recipe.getTime(); // 使用配方中的时间

            ItemStack recipeInput = recipe.getInput();
            // The result is taken from the recipe with pLevel.m_9598_() as its argument, and it is
            // checked against slot 1 before any progress is counted.
            ItemStack recipeOutput = recipe.m_8043_(pLevel.m_9598_());

            // Progress advances only while slot 0 holds the recipe's item and slot 1 has room for
            // the whole result.
            if (pBlockEntity.hasEnoughInput(recipeInput) && pBlockEntity.canInsertItemIntoOutput(recipeOutput)) {
                pBlockEntity.progress++;
                // m_155232_ is called on every branch below, including when progress is already 0,
                // so it runs at least once on every server tick.
                m_155232_(pLevel, pPos, pState);
                // Example: with getTime() 40 and both checks passing, progress reaches 40 on the
                // 40th consecutive tick, the result goes into slot 1, and progress returns to 0.
                // If either check fails earlier, progress drops to 0 and counting starts over.
                if (pBlockEntity.progress >= pBlockEntity.maxProgress) {
                    pBlockEntity.itemHandler.extractItem(0, 0, false);
                    pBlockEntity.itemHandler.insertItem(1, recipeOutput.m_41777_(), false);
                    pBlockEntity.progress = 0;
                    m_155232_(pLevel, pPos, pState);
                }
            } else {
                pBlockEntity.progress = 0;
                m_155232_(pLevel, pPos, pState);
            }
        } else {
            pBlockEntity.progress = 0;
            m_155232_(pLevel, pPos, pState);
        }
    }

    /**
     * 判断输入槽是否有足够的输入物品
     *
     * @param recipeInput 配方中的输入物品
     * @return 如果输入槽中有足够的输入物品，返回true；否则返回false
     */
    private boolean hasEnoughInput(ItemStack recipeInput) {
        // Only the item is compared, so stacks whose tags differ still match; the count test
        // passes for any non-empty matching slot.
        ItemStack currentInput = itemHandler.getStackInSlot(0);
        // 检查物品类型是否匹配，并且数量是否足够
        return currentInput.m_150930_(recipeInput.m_41720_()) && currentInput.m_41613_() >= 1;
    }

    /**
     * 判断是否可以向输出槽中插入结果物品
     *
     * @param recipeOutput 配方结果物品
     * @return 如果可以插入，返回true；否则返回false
     */
    private boolean canInsertItemIntoOutput(ItemStack recipeOutput) {
        // The result fits when slot 1 is empty, or when it holds the same item and its count plus
        // the result's stays within its max stack size; tags are not compared.
        ItemStack currentOutput = itemHandler.getStackInSlot(1);

        // 如果输出槽为空，直接插入
        if (currentOutput.m_41619_()) {
            return true;
        }

        // 检查物品类型是否匹配
        if (!currentOutput.m_150930_(recipeOutput.m_41720_())) {
            return false;
        }

        // 检查并返回输出槽中是否有足够的空间，并返回
        return currentOutput.m_41613_() + recipeOutput.m_41613_() <= currentOutput.m_41741_();
    }

    /**
     * 从NBT加载数据
     *
     * @param tag    要加载数据的NBT标签
     */
    @Override
    public void m_142466_(CompoundTag tag) {
        // All three keys are read without presence checks, and the maxProgress restored here is
        // replaced on the next tick that finds a recipe.
        super.m_142466_(tag);
        itemHandler.deserializeNBT(tag.m_128469_("Inventory"));
        progress = tag.m_128451_("Progress");
        maxProgress = tag.m_128451_("MaxProgress");
    }

    /**
     * 将BlockEntity的数据保存到NBT（CompoundTag）中
     *
     * @param tag    要保存数据的NBT标签
     */
    @Override
    protected void m_183515_(CompoundTag tag) {
        // Stores Inventory, Progress and MaxProgress, the same keys m_142466_ reads back.
        super.m_183515_(tag);
        tag.m_128365_("Inventory", itemHandler.serializeNBT());
        tag.m_128405_("Progress", progress);
        tag.m_128405_("MaxProgress", maxProgress);
    }

    /**
     * 获取能力
     *
     * @param cap    能力
     * @param side   方向
     * @return 能力包装器，包含能力对象，空Optional表示未找到能力
     */
    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // Built on first request, and built again after invalidateCaps because an invalidated
            // LazyOptional reports not present; the same handler is returned for every side,
            // including null.
            if (!lazyItemHandler.isPresent()) {
                lazyItemHandler = LazyOptional.of(() -> itemHandler);
            }
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    /**
     * 使能力无效
     */
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Holders of the old optional see it invalidated, and the next item-handler request
        // through getCapability creates a new one.
        lazyItemHandler.invalidate();
    }
}
