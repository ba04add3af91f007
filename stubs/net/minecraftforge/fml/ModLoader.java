// Stand-in for FML's mod loading (see README): construction, registration, then setup.
package net.minecraftforge.fml;

import static net.minecraftforge.registries.ForgeRegistries.*;

import java.util.List;
import java.util.function.Supplier;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static boolean loaded;

    // Only the first call does anything: the registries are global.
    public static synchronized void load(Supplier<?> modConstructor) {
        if (loaded) {
            return;
        }
        loaded = true;
        modConstructor.get();
        var bus = FMLJavaModLoadingContext.get().getModEventBus();
        List.of(BLOCKS, ITEMS, BLOCK_ENTITY_TYPES, MENU_TYPES).forEach(registry -> bus.post(new RegisterEvent(registry)));
        bus.post(new FMLCommonSetupEvent());
        bus.post(new FMLClientSetupEvent());
    }
}
