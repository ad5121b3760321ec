// Stand-in for the host: Minecraft's access to dynamic registries.
package net.minecraft.core;

public interface RegistryAccess {
    RegistryAccess f_243945_ = new RegistryAccess() {
    };
}
