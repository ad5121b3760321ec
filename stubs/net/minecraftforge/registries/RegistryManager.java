// Stand-in for the host: Forge's table of registries by name.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class RegistryManager {
    public static final RegistryManager ACTIVE = new RegistryManager();

    private final Map<ResourceLocation, ForgeRegistry<?>> registries = new HashMap<>();

    // Creates an empty registry (no default) on the first ask.
    public <V> ForgeRegistry<V> getRegistry(ResourceLocation name) {
        return getRegistry(name, null);
    }

    @SuppressWarnings("unchecked")
    public <V> ForgeRegistry<V> getRegistry(ResourceLocation name, V defaultValue) {
        return (ForgeRegistry<V>) registries.computeIfAbsent(name, n -> new ForgeRegistry<>(n, defaultValue));
    }
}
