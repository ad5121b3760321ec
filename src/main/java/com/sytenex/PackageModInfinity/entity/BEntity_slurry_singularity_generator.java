/*
 * Runs a machine that combines a stored slurry with an item to make a result item, at most once
 * per server tick. Each tick copies the item slots into a temporary container, scans the recipes
 * of its type in order and takes the first whose items match and whose slurry type equals the
 * tank's, or the first match when the tank is empty. canCraft checks slurry amount, input count
 * and output room, and craftItem consumes the inputs and inserts the result into slot 1. The slots
 * and tank report every change through m_6596_, which on the server also sends a block update so
 * clients see the current contents.
 */
package com.sytenex.PackageModInfinity.entity;

import com.sytenex.PackageModInfinity.container.Menu_slurry_singularity_generator;
import com.sytenex.PackageModInfinity.recipe.SlurrySingularityGeneratorRecipe;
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

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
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

public class BEntity_slurry_singularity_generator extends BlockEntity implements ISlurryHandler, MenuProvider {
    /**
     * Slot 0 holds the item input and slot 1 the result; every content change goes through
     * m_6596_.
     */
    public final ItemStackHandler itemHandler = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    /**
     * The tank takes up to 40,000,000 units of one slurry type; a recipe needing more than that
     * can never pass canCraft.
     */
    private static final long TANK_CAPACITY = 40000000L;
    /**
     * Tank changes call m_6596_, so filling, draining or shrinking the tank is saved and sent to
     * clients.
     */
    private final ISlurryTank slurryTank = ChemicalTankBuilder.SLURRY.create(
            TANK_CAPACITY,
            this::m_6596_
    );

    /**
     * Created once and returned from getCapability; invalidateCaps invalidates both.
     */
    private final LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.of(() -> itemHandler);
    /**
     * Exposes this object, so outside slurry access goes through the index checks in the handler
     * methods.
     */
    private final LazyOptional<ISlurryHandler> lazySlurryHandler = LazyOptional.of(() -> this);

    public BEntity_slurry_singularity_generator(BlockPos pos, BlockState state) {
        super(PackageModInfinityBlockEntityTypes.SLURRY_SINGULARITY_GENERATOR.get(), pos, state);
    }

    /**
     * Does nothing on the client; on the server it performs at most one craft per call.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, BEntity_slurry_singularity_generator blockEntity) {
        if (level.f_46443_) return;

        SimpleContainer container = new SimpleContainer(blockEntity.itemHandler.getSlots());
        for (int i = 0; i < blockEntity.itemHandler.getSlots(); i++) {
            container.m_6836_(i, blockEntity.itemHandler.getStackInSlot(i));
        }

        List<SlurrySingularityGeneratorRecipe> recipes = level.m_7465_()
                .m_44013_(PackageModInfinityRecipeTypes.SLURRY_SINGULARITY_GENERATOR_TYPE.get());

        // 現在のスラリータイプに一致する、または空の場合に最初にマッチするレシピを選択
        SlurrySingularityGeneratorRecipe matchingRecipe = null;
        // The first recipe in list order that passes both tests is kept; the break means later
        // recipes are not tried that tick, even if the kept one fails canCraft.
        for (SlurrySingularityGeneratorRecipe recipe : recipes) {
            if (recipe.m_5818_(container, level)) {
                // タンクが空か同じタイプの場合のみマッチング
                if (blockEntity.slurryTank.isEmpty() ||
                        blockEntity.slurryTank.getType().equals(recipe.getSlurryInput().getType())) {
                    matchingRecipe = recipe;
                    break;
                }
            }
        }

        // If the kept recipe fails canCraft, e.g. the tank holds 200 units and the recipe needs
        // 300, nothing changes and the scan repeats next tick.
        if (matchingRecipe != null) {
            if (blockEntity.canCraft(matchingRecipe)) {
                blockEntity.craftItem(matchingRecipe);
            }
        }
    }

    /**
     * True only when the slurry type matches, the stored slurry and the slot 0 count each reach
     * the recipe's amounts, and slot 1 is empty or can merge the whole result.
     */
    private boolean canCraft(SlurrySingularityGeneratorRecipe recipe) {
        // スラリータイプが一致するか確認
        if (!slurryTank.getType().equals(recipe.getSlurryInput().getType())) {
            return false;
        }

        // タンク内のスラリー量が十分か確認
        if (slurryTank.getStored() < recipe.getSlurryInput().getAmount()) {
            return false;
        }

        // アイテムが十分か確認
        ItemStack input = itemHandler.getStackInSlot(0);
        // Only the count is compared; the item itself was matched by the recipe in tick.
        if (input.m_41613_() < recipe.getItemInput().m_41613_()) {
            return false;
        }

        // 出力スロットに置く余裕があるか
        ItemStack output = itemHandler.getStackInSlot(1);
        // Its count sets how much space slot 1 must have.
        ItemStack resultItem = recipe.m_8043_(f_58857_.m_9598_());

        // An empty output slot accepts any result without further checks.
        if (output.m_41619_()) {
            return true;
        }

        // The output stack must have the same item and tags as the result to merge.
        if (!ItemStack.m_150942_(output, resultItem)) {
            return false;
        }

        // With a limit of 16, 12 held plus a result of 4 equals 16 and passes, while 13 plus 4
        // fails.
        if (output.m_41613_() + resultItem.m_41613_() > output.m_41741_()) {
            return false;
        }

        return true;
    }

    /**
     * Runs only after canCraft succeeds: it takes the slurry and item amounts, then inserts the
     * result into slot 1.
     */
    private void craftItem(SlurrySingularityGeneratorRecipe recipe) {
        // アイテムとスラリーを消費
        slurryTank.shrinkStack(recipe.getSlurryInput().getAmount(), Action.EXECUTE);
        // Removes exactly the recipe's item count from slot 0.
        itemHandler.extractItem(0, recipe.getItemInput().m_41613_(), false);

        // 出力を追加
        ItemStack resultItem = recipe.m_8043_(f_58857_.m_9598_());
        // A real insert that relies on the room canCraft confirmed.
        itemHandler.insertItem(1, resultItem.m_41777_(), false);

        m_6596_();
    }

    /**
     * On the server with a level set, it adds a block update to the base change handling;
     * otherwise it does only the base handling.
     */
    @Override
    public void m_6596_() {
        super.m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    @Override
    public CompoundTag m_5995_() {
        // Holds the full saved data, so clients receive the slots and tank under the save keys.
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // m_58483_ returns this, so each block update sends this entity's data to clients.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    //region ISlurryHandler implementation
    @Override
    public int getTanks() {
        return 1; // 1つのタンクのみサポート
    }

    @Override
    public @NotNull SlurryStack getChemicalInTank(int tank) {
        // Index 0 gives the tank's stack; any other index gets an empty stack.
        if (tank == 0) {
            return slurryTank.getStack();
        }
        return SlurryStack.EMPTY;
    }

    @Override
    public void setChemicalInTank(int tank, @NotNull SlurryStack stack) {
        if (tank == 0) {
            // Other indices are ignored without error.
            slurryTank.setStack(stack);
        }
    }

    @Override
    public long getTankCapacity(int tank) {
        // Other indices report zero capacity.
        return tank == 0 ? slurryTank.getCapacity() : 0;
    }

    @Override
    public boolean isValid(int tank, @NotNull SlurryStack stack) {
        return tank == 0 && slurryTank.isValid(stack);
    }

    @Override
    public @NotNull SlurryStack insertChemical(int tank, @NotNull SlurryStack stack, Action action) {
        if (tank == 0) {
            // Outside inserts pass through the tank as EXTERNAL automation; for a bad index the
            // whole stack is returned, meaning nothing was accepted.
            return slurryTank.insert(stack, action, AutomationType.EXTERNAL);
        }
        return stack;
    }

    @Override
    public @NotNull SlurryStack extractChemical(int tank, long amount, Action action) {
        if (tank == 0) {
            // Lets outside automation drain slurry from tank 0.
            return slurryTank.extract(amount, action, AutomationType.EXTERNAL);
        }
        return SlurryStack.EMPTY;
    }
    //endregion

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        // Each key is optional, so a tag without it leaves that part as it was.
        if (tag.m_128441_("Inventory")) {
            itemHandler.deserializeNBT(tag.m_128469_("Inventory"));
        }
        if (tag.m_128441_("SlurryTank")) {
            slurryTank.deserializeNBT(tag.m_128469_("SlurryTank"));
        }
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        // These keys must match the ones m_142466_ reads.
        tag.m_128365_("Inventory", itemHandler.serializeNBT());
        tag.m_128365_("SlurryTank", slurryTank.serializeNBT());
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The same handlers are returned for every side, including a null side.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        if (cap == Capabilities.SLURRY_HANDLER) {
            return lazySlurryHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
        lazySlurryHandler.invalidate();
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.package_mod_infinity.slurry_singularity_generator");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId,Inventory pPlayerInventory, Player pPlayer) {
        // The menu is built around this entity, so it works on the same slots and tank.
        return new Menu_slurry_singularity_generator(pContainerId, pPlayerInventory, this);
    }

    @Nullable
    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
