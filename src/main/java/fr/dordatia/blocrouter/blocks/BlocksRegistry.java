/*
 * Declares each block of the mod on one deferred register and, through registerBlock, adds a
 * same-named BlockItem with ROUTER_TAB to ItemsRegistry.ITEMS. The static fields run registerBlock
 * in order during class initialisation, so both registers are filled before register attaches
 * BLOCKS to the bus. The RegistryObject fields only resolve after Forge has run the registration.
 */
package fr.dordatia.blocrouter.blocks;

import fr.dordatia.blocrouter.BlocRouter;
import fr.dordatia.blocrouter.blocks.custom.Buffer;
import fr.dordatia.blocrouter.blocks.custom.EnderRetriever;
import fr.dordatia.blocrouter.blocks.custom.Retriever;
import fr.dordatia.blocrouter.blocks.custom.TradingStation;
import fr.dordatia.blocrouter.blocks.custom.patternEncoder.EnderPatternEncoder;
import fr.dordatia.blocrouter.blocks.custom.patternEncoder.PatternDispatcherEncoder;
import fr.dordatia.blocrouter.blocks.custom.patternEncoder.PatternEncoder;
import fr.dordatia.blocrouter.blocks.custom.patternEncoder.SlotPatternEncoder;
import fr.dordatia.blocrouter.blocks.custom.patternEncoder.TransferPatternEncoder;
import fr.dordatia.blocrouter.blocks.custom.patternEncoder.VacuumPatternEncoder;
import fr.dordatia.blocrouter.blocks.custom.routers.DispatcherRouter;
import fr.dordatia.blocrouter.blocks.custom.routers.EnderRouter;
import fr.dordatia.blocrouter.blocks.custom.routers.Router;
import fr.dordatia.blocrouter.blocks.custom.routers.SlotRouter;
import fr.dordatia.blocrouter.blocks.custom.routers.TransferRouter;
import fr.dordatia.blocrouter.blocks.custom.routers.VacuumRouter;
import fr.dordatia.blocrouter.blocks.custom.scatter.EnderEnergyScatter;
import fr.dordatia.blocrouter.blocks.custom.scatter.EnderScatter;
import fr.dordatia.blocrouter.blocks.custom.scatter.Scatter;
import fr.dordatia.blocrouter.items.ItemsRegistry;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every block of the mod, each registered with its block item in the creative tab.
 */
public class BlocksRegistry {

    /**
     * Entries here are created lazily: each Supplier runs only when Forge fires block
     * registration, after register has attached this register to the bus.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, BlocRouter.MOD_ID);

    /**
     * The name string becomes both the block's and its item's registry path, and EntitiesRegistry
     * reuses the same names for the block-entity types.
     */
    public static final RegistryObject<Router> BLOCK_ROUTER = registerBlock("router", Router::new);
    public static final RegistryObject<EnderRouter> BLOCK_ENDER_ROUTER = registerBlock("ender_router", EnderRouter::new);
    public static final RegistryObject<SlotRouter> BLOCK_SLOT_ROUTER = registerBlock("slot_router", SlotRouter::new);
    public static final RegistryObject<TransferRouter> BLOCK_TRANSFER_ROUTER = registerBlock("transfer_router", TransferRouter::new);
    public static final RegistryObject<VacuumRouter> BLOCK_VACUUM_ROUTER = registerBlock("vacuum_router", VacuumRouter::new);
    public static final RegistryObject<DispatcherRouter> BLOCK_DISPATCHER_ROUTER = registerBlock("dispatcher_router", DispatcherRouter::new);
    public static final RegistryObject<Buffer> BLOCK_BUFFER = registerBlock("buffer", Buffer::new);
    public static final RegistryObject<Retriever> BLOCK_RETRIEVER = registerBlock("retriever", Retriever::new);
    public static final RegistryObject<EnderRetriever> BLOCK_ENDER_RETRIEVER = registerBlock("ender_retriever", EnderRetriever::new);
    public static final RegistryObject<Scatter> BLOCK_SCATTER = registerBlock("scatter", Scatter::new);
    public static final RegistryObject<EnderScatter> BLOCK_ENDER_SCATTER = registerBlock("ender_scatter", EnderScatter::new);
    public static final RegistryObject<EnderEnergyScatter> BLOCK_ENDER_ENERGY_SCATTER = registerBlock("ender_energy_scatter", EnderEnergyScatter::new);
    public static final RegistryObject<TradingStation> BLOCK_TRADING_STATION = registerBlock("trading_station", TradingStation::new);
    public static final RegistryObject<PatternEncoder> BLOCK_PATTERN_ENCODER = registerBlock("pattern_encoder", PatternEncoder::new);
    public static final RegistryObject<SlotPatternEncoder> BLOCK_SLOT_PATTERN_ENCODER = registerBlock("slot_pattern_encoder", SlotPatternEncoder::new);
    public static final RegistryObject<EnderPatternEncoder> BLOCK_ENDER_PATTERN_ENCODER = registerBlock("ender_pattern_encoder", EnderPatternEncoder::new);
    public static final RegistryObject<TransferPatternEncoder> BLOCK_TRANSFER_PATTERN_ENCODER = registerBlock("transfer_pattern_encoder", TransferPatternEncoder::new);
    public static final RegistryObject<VacuumPatternEncoder> BLOCK_VACUUM_PATTERN_ENCODER = registerBlock("vacuum_pattern_encoder", VacuumPatternEncoder::new);
    /**
     * A new block needs one line here and, if it has an entity, a matching entry in
     * EntitiesRegistry that is built from this block's RegistryObject.
     */
    public static final RegistryObject<PatternDispatcherEncoder> BLOCK_DISPATCHER_PATTERN_ENCODER = registerBlock("dispatcher_pattern_encoder", PatternDispatcherEncoder::new);

    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        // The item supplier below captures the returned RegistryObject, so the item looks up the
        // block at item registration time instead of holding a Block built too early.
        RegistryObject<T> registered = BLOCKS.register(name, block);
        // The order of registries matters: the item supplier calls registered.get(), which only
        // resolves because Forge registers blocks before items. For example, "router" yields both
        // the block and the item blocrouter:router.
        ItemsRegistry.ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties().m_41491_(ItemsRegistry.ROUTER_TAB)));
        return registered;
    }

    public static void register(IEventBus eventBus) {
        // Only BLOCKS is attached here. The items that registerBlock queued are attached by
        // ItemsRegistry.register, which BlocRouter calls next.
        BLOCKS.register(eventBus);
    }
}
