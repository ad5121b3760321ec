/*
 * Links an item singularity generator's screen to its block entity with two input slots, one
 * output slot and the player's 36 inventory slots. On the client the buffer constructor reads a
 * block position and takes the block entity there. All three machine slots wrap the block entity's
 * itemHandler field, and this menu syncs no progress values.
 */
package com.sytenex.PackageModInfinity.container;

import com.sytenex.PackageModInfinity.entity.BEntity_item_singularity_generator;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlocks;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityContainerTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Slots 0 and 1 are the inputs, 2 the output, 3 to 29 the main inventory and 30 to 38 the hotbar.
 */
public class Menu_item_singularity_generator extends AbstractContainerMenu {
    private final BEntity_item_singularity_generator blockEntity;
    private final Level level;

    public Menu_item_singularity_generator(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        this(pContainerId, inv, inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_()));
    }

    public Menu_item_singularity_generator(int pContainerId, Inventory inv, BlockEntity entity) {
        super(PackageModInfinityContainerTypes.ITEM_SINGULARITY_GENERATOR.get(), pContainerId);
        // The cast requires this generator's block entity at the position, since its itemHandler
        // is read just below.
        this.blockEntity = ((BEntity_item_singularity_generator) entity);
        this.level = inv.f_35978_.m_9236_();

        this.m_38897_(new SlotItemHandler(blockEntity.itemHandler, 0, 56, 17));
        this.m_38897_(new SlotItemHandler(blockEntity.itemHandler, 1, 56, 53));
        // Handler index 2 at x 116, y 35, level between the two inputs, is the output; player
        // shift-clicks never target it.
        this.m_38897_(new SlotItemHandler(blockEntity.itemHandler, 2, 116, 35));

        // Added after the three machine slots, so player slots take indices 3 to 38.
        layoutPlayerInventorySlots(inv);
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        Slot sourceSlot = this.f_38839_.get(pIndex);
        if (sourceSlot == null || !sourceSlot.m_6657_()) return ItemStack.f_41583_;
        ItemStack sourceStack = sourceSlot.m_7993_();
        // The copy records the stack before m_38903_ changes sourceStack itself.
        ItemStack copyStack = sourceStack.m_41777_();
        // Machine slots go to the player slots 3 to 38; player stacks go only to the inputs 0 and 1.
        if (pIndex < 3) {
            // End 39 is exclusive and true tries the hotbar end first; a false result returns the
            // empty stack and leaves the slot alone.
            if (!this.m_38903_(sourceStack, 3, 39, true)) return ItemStack.f_41583_;
        } else {
            // End 2 is exclusive, so input 0 is tried before input 1.
            if (!this.m_38903_(sourceStack, 0, 2, false)) return ItemStack.f_41583_;
        }
        // A fully moved stack is replaced by the empty stack; a remainder stays and the slot is
        // marked changed.
        if (sourceStack.m_41619_()) sourceSlot.m_5852_(ItemStack.f_41583_);
        else sourceSlot.m_6654_();
        return copyStack;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // Checks the player against this generator's position and block type.
        return m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()),
                pPlayer, PackageModInfinityBlocks.BlockR.ITEM_SINGULARITY_GENERATOR.get());
    }

    private void layoutPlayerInventorySlots(Inventory playerInventory) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                // Player indices 9 to 35 in rows of nine: i = 1, j = 0 gives index 18 at x 8, y
                // 102.
                this.m_38897_(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; i++) {
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }
}
