// Stand-in for the host: Forge's capability token, compared by identity.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
