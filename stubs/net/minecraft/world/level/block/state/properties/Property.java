// Stand-in for the host: a block state property.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final List<T> values;

    protected Property(List<T> values) {
        this.values = values;
    }

    public Collection<T> m_6908_() {
        return values;
    }
}
