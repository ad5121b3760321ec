/*
 * Registers the mod's block entity types under the "package_mod_infinity" namespace through one
 * DeferredRegister. Each constant holds a supplier that runs when the register fires. It builds a
 * BlockEntityType from a factory taking position and state, bound to one block fetched from
 * PackageModInfinityBlocks.BlockR, so those blocks must already be registered by then. Most
 * entries go through the private set helper, while the first two spell the builder out inline.
 */
package com.sytenex.PackageModInfinity.registry;

import com.sytenex.PackageModInfinity.entity.BEntity_InfinityFluidGenerator;
import com.sytenex.PackageModInfinity.entity.BEntity_InfinityGasGenerator;
import com.sytenex.PackageModInfinity.entity.BEntity_InfinityInfuseTypeGenerator;
import com.sytenex.PackageModInfinity.entity.BEntity_InfinityItemGenerator;
import com.sytenex.PackageModInfinity.entity.BEntity_InfinityItemGeneratorLite;
import com.sytenex.PackageModInfinity.entity.BEntity_InfinitySlurryGenerator;
import com.sytenex.PackageModInfinity.entity.BEntity_fluid_singularity_generator;
import com.sytenex.PackageModInfinity.entity.BEntity_gas_singularity_generator;
import com.sytenex.PackageModInfinity.entity.BEntity_infuse_type_singularity_generator;
import com.sytenex.PackageModInfinity.entity.BEntity_item_singularity_generator;
import com.sytenex.PackageModInfinity.entity.BEntity_slurry_singularity_generator;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class PackageModInfinityBlockEntityTypes {
    /**
     * None of these suppliers runs until this DeferredRegister is attached to the mod event bus.
     * Each RegistryObject's get() succeeds only after that.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
        DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "package_mod_infinity");
    
    /**
     * The factory reads this constant by its qualified class name, which Java permits inside the
     * field's own initializer. The lookup runs only when a block entity is created, after
     * registration has filled the constant.
     */
    public static final RegistryObject<BlockEntityType<BEntity_item_singularity_generator>> ITEM_SINGULARITY_GENERATOR =
        BLOCK_ENTITY_TYPES.register("item_singularity_generator",
        () -> BlockEntityType.Builder.m_155273_(
            (pPos, pState) -> new BEntity_item_singularity_generator(
                PackageModInfinityBlockEntityTypes.ITEM_SINGULARITY_GENERATOR.get(), pPos, pState),
                PackageModInfinityBlocks.BlockR.ITEM_SINGULARITY_GENERATOR.get()).m_58966_(null));

    /**
     * The lambda passes position and state straight to a two-argument constructor, which yields
     * the same shape of type that set would build.
     */
    public static final RegistryObject<BlockEntityType<BEntity_fluid_singularity_generator>> FLUID_SINGULARITY_GENERATOR =
        BLOCK_ENTITY_TYPES.register("fluid_singularity_generator",
        () -> BlockEntityType.Builder.m_155273_(
            (pPos, pState) -> new BEntity_fluid_singularity_generator(pPos, pState),
                PackageModInfinityBlocks.BlockR.FLUID_SINGULARITY_GENERATOR.get()).m_58966_(null));

    /**
     * The constructor reference must fit BlockEntitySupplier, taking position and state, for set
     * to accept it.
     */
    public static final RegistryObject<BlockEntityType<BEntity_gas_singularity_generator>> GAS_SINGULARITY_GENERATOR =
        BLOCK_ENTITY_TYPES.register("gas_singularity_generator",
        () -> set(BEntity_gas_singularity_generator::new, PackageModInfinityBlocks.BlockR.GAS_SINGULARITY_GENERATOR.get()));

    /**
     * The string passed to register becomes the path of the type's id, for example
     * "package_mod_infinity:infuse_type_singularity_generator".
     */
    public static final RegistryObject<BlockEntityType<BEntity_infuse_type_singularity_generator>> INFUSE_TYPE_SINGULARITY_GENERATOR =
        BLOCK_ENTITY_TYPES.register("infuse_type_singularity_generator",
        () -> set(BEntity_infuse_type_singularity_generator::new, PackageModInfinityBlocks.BlockR.INFUSE_TYPE_SINGULARITY_GENERATOR.get()));
    
    /**
     * The BlockR get() call sits inside the supplier, so loading this class does not need the
     * block to exist; only running the supplier does.
     */
    public static final RegistryObject<BlockEntityType<BEntity_slurry_singularity_generator>> SLURRY_SINGULARITY_GENERATOR =
        BLOCK_ENTITY_TYPES.register("slurry_singularity_generator",
        () -> set(BEntity_slurry_singularity_generator::new, PackageModInfinityBlocks.BlockR.SLURRY_SINGULARITY_GENERATOR.get()));

    // 無限発電機の BlockEntity 登録
    public static final RegistryObject<BlockEntityType<BEntity_InfinityFluidGenerator>> INFINITY_FLUID_GENERATOR_BE =
        BLOCK_ENTITY_TYPES.register("infinity_fluid_generator",
            () -> set(BEntity_InfinityFluidGenerator::new, PackageModInfinityBlocks.BlockR.INFINITY_FLUID_GENERATOR.get()));

    /**
     * Each entry binds exactly one block, so the resulting type is valid for that block alone.
     */
    public static final RegistryObject<BlockEntityType<BEntity_InfinityGasGenerator>> INFINITY_GAS_GENERATOR_BE =
        BLOCK_ENTITY_TYPES.register("infinity_gas_generator",
            () -> set(BEntity_InfinityGasGenerator::new, PackageModInfinityBlocks.BlockR.INFINITY_GAS_GENERATOR.get()));

    public static final RegistryObject<BlockEntityType<BEntity_InfinityInfuseTypeGenerator>> INFINITY_INFUSE_TYPE_GENERATOR_BE =
        BLOCK_ENTITY_TYPES.register("infinity_infuse_type_generator",
            () -> set(BEntity_InfinityInfuseTypeGenerator::new, PackageModInfinityBlocks.BlockR.INFINITY_INFUSE_TYPE_GENERATOR.get()));

    public static final RegistryObject<BlockEntityType<BEntity_InfinitySlurryGenerator>> INFINITY_SLURRY_GENERATOR_BE =
        BLOCK_ENTITY_TYPES.register("infinity_slurry_generator",
            () -> set(BEntity_InfinitySlurryGenerator::new, PackageModInfinityBlocks.BlockR.INFINITY_SLURRY_GENERATOR.get()));

    // アイテム発電機の BlockEntity 登録
    public static final RegistryObject<BlockEntityType<BEntity_InfinityItemGenerator>> INFINITY_ITEM_GENERATOR_BE =
        BLOCK_ENTITY_TYPES.register("infinity_item_generator",
            () -> set(BEntity_InfinityItemGenerator::new, PackageModInfinityBlocks.BlockR.INFINITY_ITEM_GENERATOR.get()));

    /**
     * The lite generator has its own type and its own block, separate from
     * INFINITY_ITEM_GENERATOR_BE.
     */
    public static final RegistryObject<BlockEntityType<BEntity_InfinityItemGeneratorLite>> INFINITY_ITEM_GENERATOR_LITE_BE =
        BLOCK_ENTITY_TYPES.register("infinity_item_generator_lite",
            () -> set(BEntity_InfinityItemGeneratorLite::new, PackageModInfinityBlocks.BlockR.INFINITY_ITEM_GENERATOR_LITE.get()));

    /**
     * Generic over T so that each constant keeps its concrete block entity class. Every type built
     * in this class passes null to m_58966_, including the two inline builders.
     */
    private static <T extends BlockEntity> BlockEntityType<T> set(
            BlockEntityType.BlockEntitySupplier<T> entity, Block block) {
        return BlockEntityType.Builder.m_155273_(entity, block).m_58966_(null);
    }
}
