/*
 * Declares the mod's eleven generator blocks and one block item for each, all in the
 * "package_mod_infinity" namespace. BlockR queues each block on its own DeferredRegister through a
 * supplier, so no block object is built until that register runs. BlockItems then queues one
 * BlockItem per block on PackageModInfinityItems.ITEMS under the same name. Each item supplier
 * looks up its block through BlockR when it runs. Nothing here takes effect until the registers
 * are attached to the mod event bus, and the block entries must be registered before any item
 * supplier runs.
 */
package com.sytenex.PackageModInfinity.registry;

import com.sytenex.PackageModInfinity.block.Block_InfinityFluidGenerator;
import com.sytenex.PackageModInfinity.block.Block_InfinityGasGenerator;
import com.sytenex.PackageModInfinity.block.Block_InfinityInfuseTypeGenerator;
import com.sytenex.PackageModInfinity.block.Block_InfinityItemGenerator;
import com.sytenex.PackageModInfinity.block.Block_InfinityItemGeneratorLite;
import com.sytenex.PackageModInfinity.block.Block_InfinitySlurryGenerator;
import com.sytenex.PackageModInfinity.block.Block_fluid_singularity_generator;
import com.sytenex.PackageModInfinity.block.Block_gas_singularity_generator;
import com.sytenex.PackageModInfinity.block.Block_infuse_type_singularity_generator;
import com.sytenex.PackageModInfinity.block.Block_item_singularity_generator;
import com.sytenex.PackageModInfinity.block.Block_slurry_singularity_generator;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class PackageModInfinityBlocks {

    /**
     * Static fields here are initialized the first time the class is touched, and that includes
     * the first BlockR.*.get() made from inside a BlockItems supplier.
     */
    public static class BlockR{

        /**
         * Every entry below becomes package_mod_infinity:<name> in the block registry. Names must
         * be unique within this register, because DeferredRegister rejects a second registration
         * under the same name.
         */
        public static final DeferredRegister<Block> BLOCKS =
                DeferredRegister.create(ForgeRegistries.BLOCKS, "package_mod_infinity");

        /**
         * Every block in BlockR is built with the same chain: m_60926_(Blocks.f_50075_), then
         * m_60999_() and m_60913_(5.0F, 6.0F). Only the block class differs, so changing these
         * values for one generator means editing only its own lambda.
         */
        public static final RegistryObject<Block> ITEM_SINGULARITY_GENERATOR =
                BLOCKS.register("item_singularity_generator",
                        () -> new Block_item_singularity_generator(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                                .m_60999_().m_60913_(5.0F, 6.0F)));

        public static final RegistryObject<Block> FLUID_SINGULARITY_GENERATOR =
                BLOCKS.register("fluid_singularity_generator",
                        () -> new Block_fluid_singularity_generator(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                                .m_60999_().m_60913_(5.0F, 6.0F)));

        public static final RegistryObject<Block> GAS_SINGULARITY_GENERATOR =
                BLOCKS.register("gas_singularity_generator",
                        () -> new Block_gas_singularity_generator(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                                .m_60999_().m_60913_(5.0F, 6.0F)));

        public static final RegistryObject<Block> INFUSE_TYPE_SINGULARITY_GENERATOR =
                BLOCKS.register("infuse_type_singularity_generator",
                        () -> new Block_infuse_type_singularity_generator(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                                .m_60999_().m_60913_(5.0F, 6.0F)));

        public static final RegistryObject<Block> SLURRY_SINGULARITY_GENERATOR =
                BLOCKS.register("slurry_singularity_generator",
                        () -> new Block_slurry_singularity_generator(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                                .m_60999_().m_60913_(5.0F, 6.0F)));

        /**
         * The infinity_* blocks use block classes separate from the *_singularity_generator ones
         * above, yet share the identical property chain.
         */
        public static final RegistryObject<Block> INFINITY_ITEM_GENERATOR =
                BLOCKS.register("infinity_item_generator",
                        () -> new Block_InfinityItemGenerator(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                                .m_60999_().m_60913_(5.0F, 6.0F)));

        public static final RegistryObject<Block> INFINITY_FLUID_GENERATOR =
                BLOCKS.register("infinity_fluid_generator",
                        () -> new Block_InfinityFluidGenerator(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                                .m_60999_().m_60913_(5.0F, 6.0F)));

        public static final RegistryObject<Block> INFINITY_GAS_GENERATOR =
                BLOCKS.register("infinity_gas_generator",
                        () -> new Block_InfinityGasGenerator(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                                .m_60999_().m_60913_(5.0F, 6.0F)));

        public static final RegistryObject<Block> INFINITY_INFUSE_TYPE_GENERATOR =
                BLOCKS.register("infinity_infuse_type_generator",
                        () -> new Block_InfinityInfuseTypeGenerator(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                                .m_60999_().m_60913_(5.0F, 6.0F)));

        public static final RegistryObject<Block> INFINITY_SLURRY_GENERATOR =
                BLOCKS.register("infinity_slurry_generator",
                        () -> new Block_InfinitySlurryGenerator(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                                .m_60999_().m_60913_(5.0F, 6.0F)));
        /**
         * The lite item generator has its own class and name rather than reusing
         * Block_InfinityItemGenerator.
         */
        public static final RegistryObject<Block> INFINITY_ITEM_GENERATOR_LITE =
                BLOCKS.register("infinity_item_generator_lite",
                        () -> new Block_InfinityItemGeneratorLite(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                                .m_60999_().m_60913_(5.0F, 6.0F)));
    }

    /**
     * Each field pairs one block from BlockR with an item registered under the identical name; for
     * example, item_singularity_generator the item wraps item_singularity_generator the block.
     */
    public static class BlockItems{

        public static final DeferredRegister<Item> BLOCK_ITEMS =
                DeferredRegister.create(ForgeRegistries.ITEMS, "package_mod_infinity");

        /**
         * BlockR.*.get() sits inside the supplier so the block is resolved only when the item
         * registration runs. A RegistryObject read before its entry is registered throws, so
         * moving get() out of the lambda into the field initializer would break loading. The five
         * singularity generator items get Rarity.RARE.
         */
        public static final RegistryObject<Item> ITEM_SINGULARITY_GENERATOR =
                PackageModInfinityItems.ITEMS.register("item_singularity_generator",
                        () -> new BlockItem(BlockR.ITEM_SINGULARITY_GENERATOR.get(), new Item.Properties().m_41497_(Rarity.RARE)));

        public static final RegistryObject<Item> FLUID_SINGULARITY_GENERATOR =
                PackageModInfinityItems.ITEMS.register("fluid_singularity_generator",
                        () -> new BlockItem(BlockR.FLUID_SINGULARITY_GENERATOR.get(), new Item.Properties().m_41497_(Rarity.RARE)));

        public static final RegistryObject<Item> GAS_SINGULARITY_GENERATOR =
                PackageModInfinityItems.ITEMS.register("gas_singularity_generator",
                        () -> new BlockItem(BlockR.GAS_SINGULARITY_GENERATOR.get(), new Item.Properties().m_41497_(Rarity.RARE)));

        public static final RegistryObject<Item> INFUSE_TYPE_SINGULARITY_GENERATOR =
                PackageModInfinityItems.ITEMS.register("infuse_type_singularity_generator",
                        () -> new BlockItem(BlockR.INFUSE_TYPE_SINGULARITY_GENERATOR.get(), new Item.Properties().m_41497_(Rarity.RARE)));

        public static final RegistryObject<Item> SLURRY_SINGULARITY_GENERATOR =
                PackageModInfinityItems.ITEMS.register("slurry_singularity_generator",
                        () -> new BlockItem(BlockR.SLURRY_SINGULARITY_GENERATOR.get(), new Item.Properties().m_41497_(Rarity.RARE)));

        /**
         * The five infinity generator items are given Rarity.EPIC, in contrast to the RARE
         * singularity generators above.
         */
        public static final RegistryObject<Item> INFINITY_ITEM_GENERATOR =
                PackageModInfinityItems.ITEMS.register("infinity_item_generator",
                        () -> new BlockItem(BlockR.INFINITY_ITEM_GENERATOR.get(), new Item.Properties().m_41497_(Rarity.EPIC)));

        public static final RegistryObject<Item> INFINITY_FLUID_GENERATOR =
                PackageModInfinityItems.ITEMS.register("infinity_fluid_generator",
                        () -> new BlockItem(BlockR.INFINITY_FLUID_GENERATOR.get(), new Item.Properties().m_41497_(Rarity.EPIC)));

        public static final RegistryObject<Item> INFINITY_GAS_GENERATOR =
                PackageModInfinityItems.ITEMS.register("infinity_gas_generator",
                        () -> new BlockItem(BlockR.INFINITY_GAS_GENERATOR.get(), new Item.Properties().m_41497_(Rarity.EPIC)));

        public static final RegistryObject<Item> INFINITY_INFUSE_TYPE_GENERATOR =
                PackageModInfinityItems.ITEMS.register("infinity_infuse_type_generator",
                        () -> new BlockItem(BlockR.INFINITY_INFUSE_TYPE_GENERATOR.get(), new Item.Properties().m_41497_(Rarity.EPIC)));

        public static final RegistryObject<Item> INFINITY_SLURRY_GENERATOR =
                PackageModInfinityItems.ITEMS.register("infinity_slurry_generator",
                        () -> new BlockItem(BlockR.INFINITY_SLURRY_GENERATOR.get(), new Item.Properties().m_41497_(Rarity.EPIC)));

        /**
         * Unlike the other infinity_* items, the lite generator's item uses Rarity.RARE.
         */
        public static final RegistryObject<Item> INFINITY_ITEM_GENERATOR_LITE =
                PackageModInfinityItems.ITEMS.register("infinity_item_generator_lite",
                        () -> new BlockItem(BlockR.INFINITY_ITEM_GENERATOR_LITE.get(), new Item.Properties().m_41497_(Rarity.RARE)));
    }
}
