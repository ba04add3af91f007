/*
 * Declares each menu type of the mod in one deferred register keyed by the mod id. Each entry
 * wraps a menu's (id, inventory, buffer) constructor in a Forge menu type, so the client can
 * rebuild the menu from the data the server writes when opening it. register(IEventBus) must run
 * on the mod bus during setup, before any entry's get() is called by the block entities or menus.
 */
package fr.dordatia.blocrouter.gui.menu;

import fr.dordatia.blocrouter.BlocRouter;
import fr.dordatia.blocrouter.gui.menu.menus.MachineMenu;
import fr.dordatia.blocrouter.gui.menu.menus.routers.DispatcherRouterMenu;
import fr.dordatia.blocrouter.gui.menu.menus.routers.EnderRouterMenu;
import fr.dordatia.blocrouter.gui.menu.menus.routers.RouterMenu;
import fr.dordatia.blocrouter.gui.menu.menus.routers.SlotRouterMenu;
import fr.dordatia.blocrouter.gui.menu.menus.routers.TransferRouterMenu;
import fr.dordatia.blocrouter.gui.menu.menus.routers.VacuumRouterMenu;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MenuTypes {

    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, BlocRouter.MOD_ID);

    /**
     * The name becomes the registry path under the mod id, for example "router_menu". Each
     * constructor reference resolves to the buffer-taking constructor that fits IContainerFactory.
     */
    public static final RegistryObject<MenuType<RouterMenu>> ROUTER_MENU = register("router_menu", RouterMenu::new);
    public static final RegistryObject<MenuType<EnderRouterMenu>> ENDER_ROUTER_MENU = register("ender_router_menu", EnderRouterMenu::new);
    public static final RegistryObject<MenuType<SlotRouterMenu>> SLOT_ROUTER_MENU = register("slot_router_menu", SlotRouterMenu::new);
    public static final RegistryObject<MenuType<TransferRouterMenu>> TRANSFER_ROUTER_MENU = register("transfer_router_menu", TransferRouterMenu::new);
    public static final RegistryObject<MenuType<VacuumRouterMenu>> VACUUM_ROUTER_MENU = register("vacuum_router_menu", VacuumRouterMenu::new);
    public static final RegistryObject<MenuType<DispatcherRouterMenu>> DISPATCHER_ROUTER_MENU = register("dispatcher_router_menu", DispatcherRouterMenu::new);
    /**
     * A single type serves all five encoder entity kinds, since each of them opens
     * BaseContainerMenuPatternEncoder.
     */
    public static final RegistryObject<MenuType<BaseContainerMenuPatternEncoder>> PATTERN_ENCODER_MENU = register("pattern_encoder_menu", BaseContainerMenuPatternEncoder::new);
    public static final RegistryObject<MenuType<MachineMenu>> MACHINE_MENU = register("machine_menu", MachineMenu::new);

    private static <T extends AbstractContainerMenu> RegistryObject<MenuType<T>> register(String name, IContainerFactory<T> factory) {
        // The supplier runs only when the register fires, so each menu type is created at
        // registration rather than at class load.
        return MENUS.register(name, () -> IForgeMenuType.create(factory));
    }

    public static void register(IEventBus eventBus) {
        // This hooks the register to the bus; without this call none of the menu types exist.
        MENUS.register(eventBus);
    }
}
