/*
 * Declares a block-entity type for each block of BlocksRegistry, on a deferred register in the
 * mod's namespace. Every field goes through register, which pairs an entity constructor with the
 * block's RegistryObject. Building the type is deferred until Forge runs the registration, when
 * the block itself exists. Each type uses the same registry name as its block. Because the fields
 * refer to BlocksRegistry's RegistryObjects, reading any of them initialises BlocksRegistry first,
 * and the types only resolve after BlocRouter has attached this register to the mod bus.
 */
package fr.dordatia.blocrouter.entities;

import fr.dordatia.blocrouter.BlocRouter;
import fr.dordatia.blocrouter.blocks.BlocksRegistry;
import fr.dordatia.blocrouter.entities.custom.BufferEntity;
import fr.dordatia.blocrouter.entities.custom.EnderRetrieverEntity;
import fr.dordatia.blocrouter.entities.custom.RetrieverEntity;
import fr.dordatia.blocrouter.entities.custom.TradingStationEntity;
import fr.dordatia.blocrouter.entities.custom.patternEncoder.DispatcherPatternEncoderEntity;
import fr.dordatia.blocrouter.entities.custom.patternEncoder.EnderPatternEncoderEntity;
import fr.dordatia.blocrouter.entities.custom.patternEncoder.PatternEncoderEntity;
import fr.dordatia.blocrouter.entities.custom.patternEncoder.SlotPatternEncoderEntity;
import fr.dordatia.blocrouter.entities.custom.patternEncoder.TransferPatternEncoderEntity;
import fr.dordatia.blocrouter.entities.custom.patternEncoder.VacuumPatternEncoderEntity;
import fr.dordatia.blocrouter.entities.custom.routers.DispatcherRouterEntity;
import fr.dordatia.blocrouter.entities.custom.routers.EnderRouterEntity;
import fr.dordatia.blocrouter.entities.custom.routers.RouterEntity;
import fr.dordatia.blocrouter.entities.custom.routers.SlotRouterEntity;
import fr.dordatia.blocrouter.entities.custom.routers.TransferRouterEntity;
import fr.dordatia.blocrouter.entities.custom.routers.VacuumRouterEntity;
import fr.dordatia.blocrouter.entities.custom.scatter.EnderEnergyScatterEntity;
import fr.dordatia.blocrouter.entities.custom.scatter.EnderScatterEntity;
import fr.dordatia.blocrouter.entities.custom.scatter.ScatterEntity;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The block-entity type of every block.
 */
public class EntitiesRegistry {

    /**
     * Uses ForgeRegistries.BLOCK_ENTITY_TYPES and MOD_ID, so the names below become
     * blocrouter:router and so on.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, BlocRouter.MOD_ID);

    /**
     * Each constructor reference must take a BlockPos and a BlockState, the shape
     * BlockEntitySupplier expects, as BufferEntity's constructor does.
     */
    public static final RegistryObject<BlockEntityType<RouterEntity>> ROUTER_ENTITY =
            register("router", RouterEntity::new, BlocksRegistry.BLOCK_ROUTER);
    public static final RegistryObject<BlockEntityType<EnderRouterEntity>> ENDER_ROUTER_ENTITY =
            register("ender_router", EnderRouterEntity::new, BlocksRegistry.BLOCK_ENDER_ROUTER);
    public static final RegistryObject<BlockEntityType<SlotRouterEntity>> SLOT_ROUTER_ENTITY =
            register("slot_router", SlotRouterEntity::new, BlocksRegistry.BLOCK_SLOT_ROUTER);
    public static final RegistryObject<BlockEntityType<TransferRouterEntity>> TRANSFER_ROUTER_ENTITY =
            register("transfer_router", TransferRouterEntity::new, BlocksRegistry.BLOCK_TRANSFER_ROUTER);
    public static final RegistryObject<BlockEntityType<VacuumRouterEntity>> VACUUM_ROUTER_ENTITY =
            register("vacuum_router", VacuumRouterEntity::new, BlocksRegistry.BLOCK_VACUUM_ROUTER);
    public static final RegistryObject<BlockEntityType<DispatcherRouterEntity>> DISPATCHER_ROUTER_ENTITY =
            register("dispatcher_router", DispatcherRouterEntity::new, BlocksRegistry.BLOCK_DISPATCHER_ROUTER);
    /**
     * BufferEntity's constructor reads BUFFER_ENTITY.get(), so a buffer entity can only be created
     * after this type has been registered.
     */
    public static final RegistryObject<BlockEntityType<BufferEntity>> BUFFER_ENTITY =
            register("buffer", BufferEntity::new, BlocksRegistry.BLOCK_BUFFER);
    public static final RegistryObject<BlockEntityType<RetrieverEntity>> RETRIEVER_ENTITY =
            register("retriever", RetrieverEntity::new, BlocksRegistry.BLOCK_RETRIEVER);
    public static final RegistryObject<BlockEntityType<EnderRetrieverEntity>> ENDER_RETRIEVER_ENTITY =
            register("ender_retriever", EnderRetrieverEntity::new, BlocksRegistry.BLOCK_ENDER_RETRIEVER);
    public static final RegistryObject<BlockEntityType<ScatterEntity>> SCATTER_ENTITY =
            register("scatter", ScatterEntity::new, BlocksRegistry.BLOCK_SCATTER);
    public static final RegistryObject<BlockEntityType<EnderScatterEntity>> ENDER_SCATTER_ENTITY =
            register("ender_scatter", EnderScatterEntity::new, BlocksRegistry.BLOCK_ENDER_SCATTER);
    public static final RegistryObject<BlockEntityType<EnderEnergyScatterEntity>> ENDER_ENERGY_SCATTER_ENTITY =
            register("ender_energy_scatter", EnderEnergyScatterEntity::new, BlocksRegistry.BLOCK_ENDER_ENERGY_SCATTER);
    public static final RegistryObject<BlockEntityType<TradingStationEntity>> TRADING_STATION_ENTITY =
            register("trading_station", TradingStationEntity::new, BlocksRegistry.BLOCK_TRADING_STATION);
    /**
     * The pattern-encoder entries follow the same shape; in each entry the block argument decides
     * which block the type is built for.
     */
    public static final RegistryObject<BlockEntityType<PatternEncoderEntity>> PATTERN_ENCODER_ENTITY =
            register("pattern_encoder", PatternEncoderEntity::new, BlocksRegistry.BLOCK_PATTERN_ENCODER);
    public static final RegistryObject<BlockEntityType<SlotPatternEncoderEntity>> SLOT_PATTERN_ENCODER_ENTITY =
            register("slot_pattern_encoder", SlotPatternEncoderEntity::new, BlocksRegistry.BLOCK_SLOT_PATTERN_ENCODER);
    public static final RegistryObject<BlockEntityType<EnderPatternEncoderEntity>> ENDER_PATTERN_ENCODER_ENTITY =
            register("ender_pattern_encoder", EnderPatternEncoderEntity::new, BlocksRegistry.BLOCK_ENDER_PATTERN_ENCODER);
    public static final RegistryObject<BlockEntityType<TransferPatternEncoderEntity>> TRANSFER_PATTERN_ENCODER_ENTITY =
            register("transfer_pattern_encoder", TransferPatternEncoderEntity::new, BlocksRegistry.BLOCK_TRANSFER_PATTERN_ENCODER);
    public static final RegistryObject<BlockEntityType<VacuumPatternEncoderEntity>> VACUUM_PATTERN_ENCODER_ENTITY =
            register("vacuum_pattern_encoder", VacuumPatternEncoderEntity::new, BlocksRegistry.BLOCK_VACUUM_PATTERN_ENCODER);
    public static final RegistryObject<BlockEntityType<DispatcherPatternEncoderEntity>> DISPATCHER_PATTERN_ENCODER_ENTITY =
            register("dispatcher_pattern_encoder", DispatcherPatternEncoderEntity::new, BlocksRegistry.BLOCK_DISPATCHER_PATTERN_ENCODER);

    /**
     * Generic over the entity class, so each field keeps its exact BlockEntityType<T>, which the
     * entity constructors read back through get().
     */
    private static <T extends BlockEntity> RegistryObject<BlockEntityType<T>> register(
            String name, BlockEntityType.BlockEntitySupplier<T> factory, Supplier<? extends Block> block) {
        // The block is passed as a Supplier and read with get() inside the lambda, because it only
        // exists once block registration has run.
        return BLOCK_ENTITIES.register(name, () -> BlockEntityType.Builder.m_155273_(factory, block.get()).m_58966_(null));
    }

    public static void register(IEventBus eventBus) {
        // Must be called during mod construction, as BlocRouter does; otherwise none of the types
        // above are registered and their get() fails.
        BLOCK_ENTITIES.register(eventBus);
    }
}
