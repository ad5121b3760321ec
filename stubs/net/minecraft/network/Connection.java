// Stand-in for the host: Minecraft's network connection (a type only).
package net.minecraft.network;

public class Connection {
}
