// Stand-in for the host: Forge's client render data of a fluid.
package net.minecraftforge.client.extensions.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

public interface IClientFluidTypeExtensions {
    ResourceLocation getStillTexture(FluidStack stack);

    int getTintColor(FluidStack stack);

    /**
     * Derives the texture from the fluid's id and uses a white tint, instead of the fluid type's
     * registered extensions.
     */
    static IClientFluidTypeExtensions of(Fluid fluid) {
        ResourceLocation id = ForgeRegistries.FLUIDS.getKey(fluid);
        ResourceLocation still = new ResourceLocation(id.m_135827_(), "block/" + id.m_135815_() + "_still");
        return new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture(FluidStack stack) {
                return still;
            }

            @Override
            public int getTintColor(FluidStack stack) {
                return 0xFFFFFFFF;
            }
        };
    }
}
