// Stand-in for the host: the client's view of a server level.
package net.minecraft.client.multiplayer;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Level server;

    public ClientLevel(Level server) {
        super(true);
        this.server = server;
    }

    @Override
    public RecipeManager m_7465_() {
        return server.m_7465_();
    }
}
