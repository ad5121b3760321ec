// Stand-in for the host: drops item stacks into the level.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    // The level keeps a copy of what dropped; the source stack ends empty.
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        if (!stack.m_41619_()) {
            level.drops().add(stack.m_41777_());
            stack.m_41764_(0);
        }
    }
}
