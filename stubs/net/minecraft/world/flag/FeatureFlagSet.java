// Stand-in for the host: Minecraft's set of feature flags.
package net.minecraft.world.flag;

public class FeatureFlagSet {
}
