// Stand-in for the host: the properties a block's states have.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final S any;

    private StateDefinition(S any) {
        this.any = any;
    }

    public S m_61090_() {
        return any;
    }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> m_61104_(Property<?>... added) {
            for (Property<?> property : added) {
                if (properties.putIfAbsent(property.m_61708_(), property) != null) {
                    throw new IllegalArgumentException(owner + " has duplicate property: " + property.m_61708_());
                }
            }
            return this;
        }

        // Internal: builds the definition; each property starts at its first possible value.
        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
            for (Property<?> property : properties.values()) {
                values.put(property, property.m_6908_().iterator().next());
            }
            return new StateDefinition<>(factory.apply(owner, values));
        }
    }
}
