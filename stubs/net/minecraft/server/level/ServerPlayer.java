// Stand-in for the host: a player on the server.
package net.minecraft.server.level;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerPlayer(Level level, Direction facing) {
        super(level, facing);
        level.players().add(this);
    }
}
