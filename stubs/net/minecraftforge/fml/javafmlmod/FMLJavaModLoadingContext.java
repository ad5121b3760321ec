// Stand-in for the host: Forge's mod loading context holding the mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext instance;

    private final IEventBus modEventBus = new EventBus();

    private FMLJavaModLoadingContext() {
    }

    public static synchronized FMLJavaModLoadingContext get() {
        if (instance == null) {
            instance = new FMLJavaModLoadingContext();
        }
        return instance;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
