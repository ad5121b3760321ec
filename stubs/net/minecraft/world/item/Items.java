// Stand-in for the host: Minecraft's vanilla items (air only; Bootstrap registers the rest).
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item(new Item.Properties());
}
