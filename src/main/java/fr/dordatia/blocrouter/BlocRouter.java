/*
 * Entry point that Forge constructs for the mod. The constructor attaches the block, item,
 * block-entity and menu registers to the mod event bus and subscribes this instance. After that,
 * common setup registers networking and client setup binds each menu type to the screen that draws
 * it.
 */
package fr.dordatia.blocrouter;

import fr.dordatia.blocrouter.blocks.BlocksRegistry;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.gui.menu.MenuTypes;
import fr.dordatia.blocrouter.gui.menu.menus.MachineMenu;
import fr.dordatia.blocrouter.gui.menu.menus.routers.DispatcherRouterMenu;
import fr.dordatia.blocrouter.gui.menu.menus.routers.EnderRouterMenu;
import fr.dordatia.blocrouter.gui.menu.menus.routers.RouterMenu;
import fr.dordatia.blocrouter.gui.menu.menus.routers.SlotRouterMenu;
import fr.dordatia.blocrouter.gui.menu.menus.routers.TransferRouterMenu;
import fr.dordatia.blocrouter.gui.screen.EnergyScreen;
import fr.dordatia.blocrouter.gui.screen.PatternEncoderScreen;
import fr.dordatia.blocrouter.gui.screen.VacuumRouterScreen;
import fr.dordatia.blocrouter.items.ItemsRegistry;
import fr.dordatia.blocrouter.network.ModNetworking;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(BlocRouter.MOD_ID)
public class BlocRouter {

    public static final String MOD_ID = "blocrouter";

    public BlocRouter() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Blocks are attached before items. BlocksRegistry adds each block's item to
        // ItemsRegistry.ITEMS while it initialises, so those entries already exist when
        // ItemsRegistry.register runs.
        BlocksRegistry.register(modEventBus);
        ItemsRegistry.register(modEventBus);
        EntitiesRegistry.register(modEventBus);
        MenuTypes.register(modEventBus);
        // commonSetup and clientSetup are instance methods marked @SubscribeEvent, so without this
        // call they would never receive their events.
        modEventBus.register(this);
    }

    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the networking registration to the main thread, because setup events
        // can run in parallel across mods.
        event.enqueueWork(ModNetworking::register);
    }

    @SubscribeEvent
    public void clientSetup(FMLClientSetupEvent event) {
        // Each menu type is paired with the screen constructor the client uses to open it. Six
        // menus share the generic EnergyScreen, while the vacuum router and the pattern encoder
        // have their own screens.
        MenuScreens.m_96206_(MenuTypes.ROUTER_MENU.get(), EnergyScreen<RouterMenu>::new);
        MenuScreens.m_96206_(MenuTypes.ENDER_ROUTER_MENU.get(), EnergyScreen<EnderRouterMenu>::new);
        MenuScreens.m_96206_(MenuTypes.SLOT_ROUTER_MENU.get(), EnergyScreen<SlotRouterMenu>::new);
        MenuScreens.m_96206_(MenuTypes.TRANSFER_ROUTER_MENU.get(), EnergyScreen<TransferRouterMenu>::new);
        MenuScreens.m_96206_(MenuTypes.DISPATCHER_ROUTER_MENU.get(), EnergyScreen<DispatcherRouterMenu>::new);
        MenuScreens.m_96206_(MenuTypes.MACHINE_MENU.get(), EnergyScreen<MachineMenu>::new);
        MenuScreens.m_96206_(MenuTypes.VACUUM_ROUTER_MENU.get(), VacuumRouterScreen::new);
        MenuScreens.m_96206_(MenuTypes.PATTERN_ENCODER_MENU.get(), PatternEncoderScreen::new);
    }
}
