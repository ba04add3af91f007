/*
 * Declares the mod's plain items in a deferred register. Each supplier builds its item only when
 * Forge fires registration on the bus passed to register, and every item built here is put in
 * ROUTER_TAB.
 */
package fr.dordatia.blocrouter.items;

import fr.dordatia.blocrouter.BlocRouter;
import fr.dordatia.blocrouter.tabs.RouterCreativeTab;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's items, all in its creative tab; the block items are added by BlocksRegistry.
 */
public class ItemsRegistry {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, BlocRouter.MOD_ID);

    /**
     * Created as a static field, so it already exists when any item supplier runs and reads it.
     */
    public static final CreativeModeTab ROUTER_TAB = new RouterCreativeTab();

    /**
     * Stacks to 1, which BootTest checks.
     */
    public static final RegistryObject<Item> ITEM_NORMAL_ROUTING_PATTERN = ITEMS.register("normal_routing_pattern",
            () -> new Item(new Item.Properties().m_41491_(ROUTER_TAB).m_41487_(1)));

    public static final RegistryObject<Item> ITEM_UPGRADE = ITEMS.register("upgrade",
            () -> new Item(new Item.Properties().m_41491_(ROUTER_TAB)));

    public static final RegistryObject<Item> ITEM_TELEPORTATION_CARD = ITEMS.register("teleportation_card",
            () -> new TeleportationCardItem(new Item.Properties().m_41491_(ROUTER_TAB).m_41487_(1)));

    /**
     * Has to be called before registration runs; until the register is attached to the bus, the
     * RegistryObjects here hold no item.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
