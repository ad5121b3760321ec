// Stand-in for the host: Forge's registration step that fires the RegisterEvents.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class GameData {
    private static final String[] ORDER = {
        "fluid", "block", "item", "block_entity_type", "menu", "recipe_type", "recipe_serializer", "creative_mode_tab"
    };

    // Host action: one RegisterEvent per registry on the mod bus, vanilla order first, then any other registry.
    public static void postRegisterEvents() {
        Bootstrap.m_135870_();
        List<ResourceLocation> names = new ArrayList<>();
        for (String path : ORDER) {
            names.add(new ResourceLocation("minecraft", path));
        }
        for (ResourceLocation name : new ArrayList<>(RegistryManager.ACTIVE.registries.keySet())) {
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        for (ResourceLocation name : names) {
            IForgeRegistry<?> registry = RegistryManager.ACTIVE.getRegistry(name);
            FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent(name, registry));
        }
    }
}
