// Stand-in for the host: Forge's vanilla registries.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/**
 * Holds only seven of Forge's many registries, and each one is made empty on first lookup by this
 * stub's RegistryManager rather than by Forge's registry setup.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Fluid> FLUIDS = RegistryManager.ACTIVE.getRegistry(id("fluid"), Fluids.f_76191_);
    public static final IForgeRegistry<Block> BLOCKS = RegistryManager.ACTIVE.getRegistry(id("block"), Blocks.f_50016_);
    public static final IForgeRegistry<Item> ITEMS = RegistryManager.ACTIVE.getRegistry(id("item"), Items.f_41852_);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = RegistryManager.ACTIVE.getRegistry(id("block_entity_type"));
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = RegistryManager.ACTIVE.getRegistry(id("menu"));
    public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = RegistryManager.ACTIVE.getRegistry(id("recipe_type"));
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = RegistryManager.ACTIVE.getRegistry(id("recipe_serializer"));

    private static ResourceLocation id(String path) {
        return new ResourceLocation("minecraft", path);
    }
}
