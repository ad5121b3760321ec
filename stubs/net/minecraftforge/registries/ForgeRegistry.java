// Stand-in for the host: Forge's registry, an id map kept in registration order.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    private final V defaultValue;

    public ForgeRegistry(ResourceLocation name, V defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public V getValue(ResourceLocation key) {
        return byId.getOrDefault(key, defaultValue);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return byId.keySet();
    }

    @Override
    public ResourceLocation getRegistryName() {
        return name;
    }

    @Override
    public void register(ResourceLocation key, V value) {
        // Overwrites silently, while Forge's registry throws when one object is registered under
        // two names.
        byId.put(key, value);
        byValue.put(value, key);
    }
}
