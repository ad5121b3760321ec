// Stand-in for the host: Minecraft's network packet (a type only).
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
}
