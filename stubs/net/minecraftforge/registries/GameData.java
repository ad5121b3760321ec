// Stand-in for the host: Forge's registration step that fires the RegisterEvents.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class GameData {
    private static final String[] ORDER = {
        "block", "item", "block_entity_type", "menu", "recipe_type", "recipe_serializer", "creative_mode_tab"
    };

    // Host action: one RegisterEvent per registry the mod fills, on the mod bus, in vanilla order.
    public static void postRegisterEvents() {
        Bootstrap.m_135870_();
        for (String path : ORDER) {
            ResourceLocation name = new ResourceLocation("minecraft", path);
            FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent(name, RegistryManager.ACTIVE.getRegistry(name)));
        }
    }
}
