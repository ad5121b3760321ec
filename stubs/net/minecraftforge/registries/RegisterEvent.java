// Stand-in for the host: Forge's per-registry registration event.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final ResourceLocation registryName;
    private final IForgeRegistry<?> registry;

    public RegisterEvent(ResourceLocation registryName, IForgeRegistry<?> registry) {
        this.registryName = registryName;
        this.registry = registry;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    @SuppressWarnings("unchecked")
    public <T> IForgeRegistry<T> getForgeRegistry() {
        // Forge returns null here for registries without a Forge wrapper.
        return (IForgeRegistry<T>) registry;
    }
}
