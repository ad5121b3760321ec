// Stand-in for the host: a block state property holding a direction.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import net.minecraft.core.Direction;

public class DirectionProperty extends Property<Direction> {
    public DirectionProperty(List<Direction> values) {
        super(values);
    }
}
