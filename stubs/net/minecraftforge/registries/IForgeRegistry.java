// Stand-in for the host: Forge's registry interface.
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    // Unknown id: the registry's default value, or null where it has none.
    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();

    ResourceLocation getRegistryName();

    void register(ResourceLocation key, V value);
}
