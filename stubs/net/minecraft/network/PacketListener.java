// Stand-in for the host: Minecraft's packet listener (a type only).
package net.minecraft.network;

public interface PacketListener {
}
