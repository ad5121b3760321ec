// Stand-in for the host: Minecraft's client game packet listener (a type only).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
