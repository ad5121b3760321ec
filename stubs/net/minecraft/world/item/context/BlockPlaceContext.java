// Stand-in for the host: the context of placing a block.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import org.jetbrains.annotations.Nullable;

public class BlockPlaceContext {
    @Nullable
    private final Player player;

    public BlockPlaceContext(@Nullable Player player) {
        this.player = player;
    }

    public Direction m_8125_() {
        return player == null ? Direction.NORTH : player.facing();
    }
}
