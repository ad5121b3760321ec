// Stand-in for the host: the client's game renderer (only its shader getter).
package net.minecraft.client.renderer;

import org.jetbrains.annotations.Nullable;

public class GameRenderer {
    @Nullable
    public static ShaderInstance m_172817_() {
        return null;
    }
}
