// Stand-in for the host: Mekanism's chemical base (identity equality).
package mekanism.api.chemical;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.gas.Gas;
import mekanism.api.chemical.infuse.InfuseType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public abstract class Chemical<C extends Chemical<C>> {
    private static final ResourceLocation EMPTY_ID = new ResourceLocation("mekanism", "empty");
    private final int tint;

    public Chemical(int tint) {
        this.tint = tint;
    }

    public boolean isEmptyType() {
        return this == emptyType();
    }

    public int getTint() {
        return tint;
    }

    /**
     * The icon is derived from the registry name here; Mekanism's chemicals keep the texture their
     * builder set.
     */
    public ResourceLocation getIcon() {
        String folder = this instanceof Gas ? "liquid" : kind();
        return new ResourceLocation("mekanism", folder + "/" + getRegistryName().m_135815_());
    }

    public Component getTextComponent() {
        ResourceLocation id = getRegistryName();
        return Component.m_237115_(kind() + "." + id.m_135827_() + "." + id.m_135815_());
    }

    @SuppressWarnings("unchecked")
    public ResourceLocation getRegistryName() {
        return registry().getKey((C) this);
    }

    C emptyType() {
        return registry().getValue(EMPTY_ID);
    }

    String kind() {
        return this instanceof Gas ? "gas" : this instanceof InfuseType ? "infuse_type" : "slurry";
    }

    @SuppressWarnings("unchecked")
    private IForgeRegistry<C> registry() {
        Object registry = this instanceof Gas ? MekanismAPI.gasRegistry()
                : this instanceof InfuseType ? MekanismAPI.infuseTypeRegistry() : MekanismAPI.slurryRegistry();
        return (IForgeRegistry<C>) registry;
    }
}
