// Stand-in for the host: JEI's drawable cut from a texture.
package mezz.jei.library.gui;

import mezz.jei.api.gui.drawable.IDrawable;
import net.minecraft.resources.ResourceLocation;

public record DrawableResource(ResourceLocation texture, int u, int v, int width, int height) implements IDrawable {
}
