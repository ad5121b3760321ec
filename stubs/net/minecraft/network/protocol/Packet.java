// Stand-in for the host: Minecraft's network packet (a type only).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
