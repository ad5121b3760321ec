// Stand-in for the host: Minecraft's recipe type marker.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
