// Stand-in for the host: Mekanism's chemical registries (defaulted to mekanism:empty).
package mekanism.api;

import mekanism.api.chemical.gas.Gas;
import mekanism.api.chemical.infuse.InfuseType;
import mekanism.api.chemical.slurry.Slurry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

/**
 * Each registry holds an empty entry plus two fixed chemicals once the class loads, unlike
 * Mekanism, whose registries are filled during mod loading.
 */
public class MekanismAPI {
    private static final IForgeRegistry<Gas> GASES = create("gas", new Gas(0xFFFFFFFF));
    private static final IForgeRegistry<InfuseType> INFUSE_TYPES = create("infuse_type", new InfuseType(0xFFFFFFFF));
    private static final IForgeRegistry<Slurry> SLURRIES = create("slurry", new Slurry(0xFFFFFFFF));

    static {
        GASES.register(id("hydrogen"), new Gas(0xFFFFFFFF));
        GASES.register(id("oxygen"), new Gas(0xFF6CE2FF));
        INFUSE_TYPES.register(id("redstone"), new InfuseType(0xFFB30505));
        INFUSE_TYPES.register(id("carbon"), new InfuseType(0xFF2C2C2C));
        SLURRIES.register(id("clean_iron"), new Slurry(0xFFAF8E77));
        SLURRIES.register(id("dirty_iron"), new Slurry(0xFFAF8E77));
    }

    public static IForgeRegistry<Gas> gasRegistry() {
        return GASES;
    }

    public static IForgeRegistry<InfuseType> infuseTypeRegistry() {
        return INFUSE_TYPES;
    }

    public static IForgeRegistry<Slurry> slurryRegistry() {
        return SLURRIES;
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("mekanism", path);
    }

    private static <C> IForgeRegistry<C> create(String name, C empty) {
        IForgeRegistry<C> registry = RegistryManager.ACTIVE.getRegistry(id(name), empty);
        registry.register(id("empty"), empty);
        return registry;
    }
}
