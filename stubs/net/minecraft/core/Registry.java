// Stand-in for the host: Minecraft's registry type (a marker here).
package net.minecraft.core;

public interface Registry<T> {
}
