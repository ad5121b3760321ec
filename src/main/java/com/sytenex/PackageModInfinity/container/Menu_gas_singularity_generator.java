package com.sytenex.PackageModInfinity.container;

import com.sytenex.PackageModInfinity.entity.BEntity_gas_singularity_generator;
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
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Slot indices follow the order slots are added: 0 is the input, 1 the output, 2 to 28 the main
 * inventory and 29 to 37 the hotbar. The shift-click ranges below depend on this order.
 */
public class Menu_gas_singularity_generator extends AbstractContainerMenu {
    private final BEntity_gas_singularity_generator blockEntity;
    private final Level level;

    // Client side: the block entity is looked up at the position in the buffer.
    public Menu_gas_singularity_generator(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        this(pContainerId, inv, inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_()));
    }

    public Menu_gas_singularity_generator(int pContainerId, Inventory inv, BlockEntity entity) {
        super(PackageModInfinityContainerTypes.GAS_SINGULARITY_GENERATOR.get(), pContainerId);
        this.blockEntity = entity instanceof BEntity_gas_singularity_generator be ? be : null;
        this.level = inv.f_35978_.m_9236_();

        // Anything else at the position gives null; a spare handler then keeps the slot indices.
        IItemHandler handler = blockEntity != null ? blockEntity.itemHandler : new ItemStackHandler(2);
        this.m_38897_(new SlotItemHandler(handler, 0, 72, 35));
        this.m_38897_(new SlotItemHandler(handler, 1, 128, 35));

        layoutPlayerInventorySlots(inv);
    }

    public BEntity_gas_singularity_generator getBlockEntity() { return blockEntity; }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        Slot sourceSlot = this.f_38839_.get(pIndex);
        if (sourceSlot == null || !sourceSlot.m_6657_()) return ItemStack.f_41583_;
        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copyStack = sourceStack.m_41777_();
        // Machine slots move into player slots 2 to 37, last first; player slots only into slot 0.
        if (pIndex < 2) {
            if (!this.m_38903_(sourceStack, 2, 38, true)) return ItemStack.f_41583_;
        } else {
            if (!this.m_38903_(sourceStack, 0, 1, false)) return ItemStack.f_41583_;
        }
        if (sourceStack.m_41619_()) sourceSlot.m_5852_(ItemStack.f_41583_);
        else sourceSlot.m_6654_();
        return copyStack;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return blockEntity != null && m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()),
                pPlayer, PackageModInfinityBlocks.BlockR.GAS_SINGULARITY_GENERATOR.get());
    }

    private void layoutPlayerInventorySlots(Inventory playerInventory) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                this.m_38897_(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; i++) {
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }
}
