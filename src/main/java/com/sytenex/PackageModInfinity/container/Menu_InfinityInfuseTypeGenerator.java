/*
 * Connects an infuse type generator's screen to its block entity with one machine input slot, the
 * player's 36 inventory slots and two progress values. On the client the buffer constructor reads
 * a block position, fetches the block entity there and begins with an empty two-value store. The
 * input slot wraps the block entity's item handler, so the menu edits the machine's own stack.
 * Shift-click ranges and the progress arrow depend on the slot order and data indices set up in
 * the constructor.
 */
package com.sytenex.PackageModInfinity.container;

import com.sytenex.PackageModInfinity.entity.BEntity_InfinityInfuseTypeGenerator;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlocks;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityContainerTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Slot 0 is the input, 1 to 27 the main inventory and 28 to 36 the hotbar. The data holds
 * [0] progressTick and [1] maxProgressTick.
 */
public class Menu_InfinityInfuseTypeGenerator extends AbstractContainerMenu {
    /**
     * Left null when the position held another kind of block entity, which makes m_6875_ return
     * false.
     */
    public final BEntity_InfinityInfuseTypeGenerator blockEntity;
    private final Level level;
    private final ContainerData data;

    // Client side: the data starts empty until the server's values arrive.
    public Menu_InfinityInfuseTypeGenerator(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        this(pContainerId, inv, inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_()), new SimpleContainerData(2));
    }

    public Menu_InfinityInfuseTypeGenerator(int pContainerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(PackageModInfinityContainerTypes.INFINITY_INFUSE_TYPE_GENERATOR_MENU.get(), pContainerId);
        // The count of 2 matches indices 0 and 1 read by getScaledProgress.
        m_38886_(data, 2);
        this.blockEntity = entity instanceof BEntity_InfinityInfuseTypeGenerator be ? be : null;
        this.level = inv.f_35978_.m_9236_();
        this.data = data;

        // Anything else at the position gives null; a spare handler then keeps the slot indices.
        IItemHandler handler = blockEntity != null ? blockEntity.getItemHandler() : new ItemStackHandler(1);
        this.m_38897_(new SlotItemHandler(handler, 0, 56, 35));

        // Added after the input slot, so the player's slots take indices 1 to 36, as m_7648_
        // expects.
        layoutPlayerInventorySlots(inv);
        m_38884_(data);
    }

    // Arrow width in pixels, 0 to 24; 0 while idle or when maxProgressTick is 0.
    public int getScaledProgress() {
        int progress = data.m_6413_(0);
        int maxProgress = data.m_6413_(1);
        // Result rounds down: progress 45 of 90 gives 45 * 24 / 90 = 12 pixels, half the arrow.
        return (maxProgress != 0 && progress != 0) ? progress * 24 / maxProgress : 0;
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        Slot sourceSlot = this.f_38839_.get(pIndex);
        if (sourceSlot == null || !sourceSlot.m_6657_()) return ItemStack.f_41583_;
        ItemStack sourceStack = sourceSlot.m_7993_();
        // Taken before the move because m_38903_ alters sourceStack itself; the copy reports what
        // the slot held.
        ItemStack copyStack = sourceStack.m_41777_();
        // The input moves into player slots 1 to 36, last first; player slots only into slot 0.
        if (pIndex < 1) {
            // The end 37 is exclusive. If the move reports failure, the empty stack is returned
            // and the slot is not touched.
            if (!this.m_38903_(sourceStack, 1, 37, true)) return ItemStack.f_41583_;
        } else {
            if (!this.m_38903_(sourceStack, 0, 1, false)) return ItemStack.f_41583_;
        }
        // An emptied stack is swapped for the empty stack; otherwise the remainder stays and the
        // slot is flagged changed.
        if (sourceStack.m_41619_()) sourceSlot.m_5852_(ItemStack.f_41583_);
        else sourceSlot.m_6654_();
        return copyStack;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // A null block entity ends the check at once, so its position is never looked up.
        return blockEntity != null && m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()),
                pPlayer, PackageModInfinityBlocks.BlockR.INFINITY_INFUSE_TYPE_GENERATOR.get());
    }

    private void layoutPlayerInventorySlots(Inventory playerInventory) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                // Player inventory indices 9 to 35 fill three rows: i = 2, j = 0 gives index 27 at
                // x 8, y 120.
                this.m_38897_(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; i++) {
            // Hotbar indices 0 to 8 go in a separate row at y 142.
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }
}
