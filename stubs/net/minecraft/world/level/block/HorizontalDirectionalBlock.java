// Stand-in for the host: Minecraft's horizontally facing block.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public abstract class HorizontalDirectionalBlock extends Block {
    public static final DirectionProperty f_54117_ =
            new DirectionProperty(List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST));

    protected HorizontalDirectionalBlock(Properties properties) {
        super(properties);
    }
}
