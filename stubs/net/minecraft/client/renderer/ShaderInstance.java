// Stand-in for the host: a GPU shader.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
