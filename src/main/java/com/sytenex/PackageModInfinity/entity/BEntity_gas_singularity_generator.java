/*
 * Crafts an item from stored gas and an input stack, with no progress timer. Each server tick
 * mirrors both slots into a SimpleContainer, picks the first recipe whose m_5818_ accepts it and
 * whose gas type the tank is empty for or already holds, then crafts only if canCraft passes.
 * craftItem removes the same gas amount and item count that canCraft checked and inserts a copy of
 * the result. Tank and slot changes both reach the m_6596_ override, and the update tag is the
 * save tag with Inventory and GasTank.
 */
package com.sytenex.PackageModInfinity.entity;

import com.sytenex.PackageModInfinity.container.Menu_gas_singularity_generator;
import com.sytenex.PackageModInfinity.recipe.GasSingularityGeneratorRecipe;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlockEntityTypes;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;

import java.util.List;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.chemical.ChemicalTankBuilder;
import mekanism.api.chemical.gas.GasStack;
import mekanism.api.chemical.gas.IGasHandler;
import mekanism.api.chemical.gas.IGasTank;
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

/**
 * Two item slots (0 input, 1 output) and one gas tank. The entity is its own
 * IGasHandler, so the capability and the tank share one state.
 */
public class BEntity_gas_singularity_generator extends BlockEntity implements IGasHandler, MenuProvider {
    /**
     * Public with no slot limits, and handed unchanged to every side through the item capability.
     */
    public final ItemStackHandler itemHandler = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    /**
     * Up to 40,000,000 units of a single gas type.
     */
    private static final long TANK_CAPACITY = 40000000L;
    /**
     * this::m_6596_ resolves to the override below, so every tank change also reaches its m_7260_
     * call.
     */
    private final IGasTank gasTank = ChemicalTankBuilder.GAS.create(
            TANK_CAPACITY,
            this::m_6596_
    );

    /**
     * Created once per entity and returned for every side; the gas optional wraps this entity, so
     * capability callers go through the IGasHandler methods below.
     */
    private final LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.of(() -> itemHandler);
    private final LazyOptional<IGasHandler> lazyGasHandler = LazyOptional.of(() -> this);

    public BEntity_gas_singularity_generator(BlockPos pos, BlockState state) {
        super(PackageModInfinityBlockEntityTypes.GAS_SINGULARITY_GENERATOR.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, BEntity_gas_singularity_generator blockEntity) {
        if (level.f_46443_) return;

        // The recipe test takes a Container, so both slots are placed in a fresh SimpleContainer
        // of size 2.
        SimpleContainer container = new SimpleContainer(blockEntity.itemHandler.getSlots());
        for (int i = 0; i < blockEntity.itemHandler.getSlots(); i++) {
            container.m_6836_(i, blockEntity.itemHandler.getStackInSlot(i));
        }

        List<GasSingularityGeneratorRecipe> recipes = level.m_7465_()
                .m_44013_(PackageModInfinityRecipeTypes.GAS_SINGULARITY_GENERATOR_TYPE.get());

        GasSingularityGeneratorRecipe matchingRecipe = null;
        // Only the first recipe passing both checks is kept; if canCraft then fails for it, no
        // later recipe is tried this tick.
        for (GasSingularityGeneratorRecipe recipe : recipes) {
            if (recipe.m_5818_(container, level)) {
                // Only when the tank is empty or holds the same type
                if (blockEntity.gasTank.isEmpty() ||
                        blockEntity.gasTank.getType().equals(recipe.getGasInput().getType())) {
                    matchingRecipe = recipe;
                    break;
                }
            }
        }

        if (matchingRecipe != null) {
            if (blockEntity.canCraft(matchingRecipe)) {
                blockEntity.craftItem(matchingRecipe);
            }
        }
    }

    /**
     * Checks run in order: gas type, gas amount, input count, then room for the whole result; a
     * recipe needing 1000 units fails with 999 stored.
     */
    private boolean canCraft(GasSingularityGeneratorRecipe recipe) {
        // The tank holds the recipe's gas
        if (!gasTank.getType().equals(recipe.getGasInput().getType())) {
            return false;
        }

        // The tank holds enough of it
        if (gasTank.getStored() < recipe.getGasInput().getAmount()) {
            return false;
        }

        // Slot 0 holds enough items
        ItemStack input = itemHandler.getStackInSlot(0);
        // Only the count is compared: an item input of 4 fails with 3 in slot 0; which item is
        // there is left to the m_5818_ test in tick.
        if (input.m_41613_() < recipe.getItemInput().m_41613_()) {
            return false;
        }

        // The output slot has room
        ItemStack output = itemHandler.getStackInSlot(1);
        // Needs f_58857_ to be non-null.
        ItemStack resultItem = recipe.m_8043_(f_58857_.m_9598_());

        if (output.m_41619_()) {
            return true;
        }

        if (!ItemStack.m_150942_(output, resultItem)) {
            return false;
        }

        // Example: 60 of a 64-max item plus a result of 4 gives 64, which fits; a result of 5
        // gives 65 and is refused.
        if (output.m_41613_() + resultItem.m_41613_() > output.m_41741_()) {
            return false;
        }

        return true;
    }

    private void craftItem(GasSingularityGeneratorRecipe recipe) {
        // Consume the items and the gas
        gasTank.shrinkStack(recipe.getGasInput().getAmount(), Action.EXECUTE);
        // This is the same count canCraft checked, so the extraction takes the full amount.
        itemHandler.extractItem(0, recipe.getItemInput().m_41613_(), false);

        // Add the output
        ItemStack resultItem = recipe.m_8043_(f_58857_.m_9598_());
        // A copy is inserted so the stack from m_8043_ is not itself placed in the slot; canCraft
        // made sure the whole copy fits.
        itemHandler.insertItem(1, resultItem.m_41777_(), false);

        m_6596_();
    }

    @Override
    public void m_6596_() {
        super.m_6596_();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    /**
     * The update tag is the full save data from m_183515_: Inventory and GasTank.
     */
    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /**
     * Not an override; m_58483_ delegates to it.
     */
    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    //region IGasHandler implementation
    @Override
    public int getTanks() {
        return 1;
    }

    /**
     * Only tank index 0 exists; any other index reads empty, has capacity 0, is never valid, gets
     * the whole stack back on insert and extracts nothing.
     */
    @Override
    public @NotNull GasStack getChemicalInTank(int tank) {
        if (tank == 0) {
            return gasTank.getStack();
        }
        return GasStack.EMPTY;
    }

    @Override
    public void setChemicalInTank(int tank, @NotNull GasStack stack) {
        if (tank == 0) {
            gasTank.setStack(stack);
        }
    }

    @Override
    public long getTankCapacity(int tank) {
        return tank == 0 ? gasTank.getCapacity() : 0;
    }

    @Override
    public boolean isValid(int tank, @NotNull GasStack stack) {
        return tank == 0 && gasTank.isValid(stack);
    }

    @Override
    public @NotNull GasStack insertChemical(int tank, @NotNull GasStack stack, Action action) {
        if (tank == 0) {
            // Outside inserts and extracts pass AutomationType.EXTERNAL; crafting uses shrinkStack
            // on the tank directly.
            return gasTank.insert(stack, action, AutomationType.EXTERNAL);
        }
        return stack;
    }

    @Override
    public @NotNull GasStack extractChemical(int tank, long amount, Action action) {
        if (tank == 0) {
            return gasTank.extract(amount, action, AutomationType.EXTERNAL);
        }
        return GasStack.EMPTY;
    }
    //endregion

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        // Each key is read only when present, so a tag without it leaves the current contents in
        // place.
        if (tag.m_128441_("Inventory")) {
            itemHandler.deserializeNBT(tag.m_128469_("Inventory"));
        }
        if (tag.m_128441_("GasTank")) {
            gasTank.deserializeNBT(tag.m_128469_("GasTank"));
        }
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", itemHandler.serializeNBT());
        tag.m_128365_("GasTank", gasTank.serializeNBT());
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Neither capability checks side; any other capability goes to super.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        if (cap == Capabilities.GAS_HANDLER) {
            return lazyGasHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
        lazyGasHandler.invalidate();
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.package_mod_infinity.gas_singularity_generator");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId,Inventory pPlayerInventory, Player pPlayer) {
        return new Menu_gas_singularity_generator(pContainerId, pPlayerInventory, this);
    }

    @Nullable
    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
