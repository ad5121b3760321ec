// Stand-in for the host: Forge's screen opening, with server and client played in one process.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int nextId;

    // Server: the provider's menu becomes the player's open menu. Client: the menu type's factory
    // builds the twin from a buffer holding pos, the bound screen is made for it and shown.
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        int id = ++nextId;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        player.f_36096_ = menu;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130064_(pos);
        menu.remote = openClient(menu.m_6772_(), id, player.m_150109_(), buf, provider.m_5446_());
        menu.m_38946_();
    }

    private static <T extends AbstractContainerMenu> T openClient(MenuType<T> type, int id, Inventory inventory,
            FriendlyByteBuf buf, Component title) {
        T clientMenu = type.create(id, inventory, buf);
        Minecraft.m_91087_().m_91152_(MenuScreens.create(type, clientMenu, inventory, title));
        return clientMenu;
    }
}
