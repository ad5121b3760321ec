// Stand-in for the host: Minecraft's feature flag registry.
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    private final FeatureFlagSet all = new FeatureFlagSet();

    public FeatureFlagSet m_247355_() {
        return all;
    }
}
