// Stand-in for the host: Minecraft's menu, its slots and data slots.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    private final MenuType<?> menuType;
    private final List<ContainerData> data = new ArrayList<>();
    // Internal: the client's twin of this server menu, set by NetworkHooks.openScreen.
    @Nullable
    public AbstractContainerMenu remote;

    /**
     * containerId is dropped here, whereas Minecraft stores it on the menu.
     */
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> m_6772_() {
        return menuType;
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    protected void m_38884_(ContainerData containerData) {
        data.add(containerData);
    }

    // Only checks the count in the host.
    protected static void m_38886_(ContainerData containerData, int expected) {
    }

    // Data slots are numbered across all added ContainerData, in the order they were added.
    public void m_7511_(int id, int value) {
        for (ContainerData d : data) {
            if (id < d.m_6499_()) {
                d.m_8050_(id, value);
                return;
            }
            id -= d.m_6499_();
        }
    }

    // As the server does each tick: every data slot's value reaches the client twin.
    public void m_38946_() {
        int id = 0;
        for (ContainerData d : data) {
            for (int i = 0; i < d.m_6499_(); i++) {
                remote.m_7511_(id++, d.m_6413_(i));
            }
        }
    }

    /**
     * Checks only the block, whereas Minecraft also requires the player to be within 8 blocks of
     * its centre.
     */
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.m_6721_((level, pos) -> level.m_8055_(pos).m_60734_() == block).orElse(true);
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int i = reverse ? end - 1 : start;
        if (stack.m_41741_() > 1) {
            while (!stack.m_41619_() && (reverse ? i >= start : i < end)) {
                Slot slot = f_38839_.get(i);
                ItemStack present = slot.m_7993_();
                if (!present.m_41619_() && ItemStack.m_150942_(stack, present)) {
                    int total = present.m_41613_() + stack.m_41613_();
                    int max = Math.min(slot.m_6641_(), stack.m_41741_());
                    if (total <= max) {
                        stack.m_41764_(0);
                        present.m_41764_(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (present.m_41613_() < max) {
                        stack.m_41774_(max - present.m_41613_());
                        present.m_41764_(max);
                        slot.m_6654_();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (!stack.m_41619_()) {
            i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    int count = Math.min(stack.m_41613_(), slot.m_6641_());
                    slot.m_5852_(stack.m_255036_(count));
                    stack.m_41774_(count);
                    slot.m_6654_();
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }
}
