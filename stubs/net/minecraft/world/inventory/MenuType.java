// Stand-in for the host: a kind of menu and its factory.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    private final MenuSupplier<T> constructor;

    public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) {
        this.constructor = constructor;
    }

    // Forge: builds the client's menu from the buffer the server wrote.
    public T create(int id, Inventory inventory, FriendlyByteBuf data) {
        if (constructor instanceof IContainerFactory<T> factory) {
            return factory.create(id, inventory, data);
        }
        return constructor.m_39994_(id, inventory);
    }

    @FunctionalInterface
    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T m_39994_(int id, Inventory inventory);
    }
}
