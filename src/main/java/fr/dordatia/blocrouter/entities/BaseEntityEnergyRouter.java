package fr.dordatia.blocrouter.entities;

import fr.dordatia.blocrouter.blocks.BaseFacingBlock;
import fr.dordatia.blocrouter.blocks.BaseSwitchableFacingBlock;
import fr.dordatia.blocrouter.items.ItemsRegistry;
import fr.dordatia.blocrouter.items.TeleportationCardItem;
import fr.dordatia.blocrouter.util.patterns.PatternRow;
import fr.dordatia.blocrouter.util.patterns.RowsPattern;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.Nullable;

/**
 * Shared routing of the six routers: each tick the first storage stack that has a target accepting
 * it moves up to 1 + (upgrades) items, at a fixed energy cost per item.
 */
public abstract class BaseEntityEnergyRouter extends BaseEntityEnergy {

    /**
     * Also charged by the retrievers and scatters.
     */
    public static final int ENERGY_PER_ITEM = 10;

    // Storage slots are the handler's first slots; the others are -1 or empty when absent
    private final int storageSlots;
    private final int upgradeSlot;
    private final int cardSlot;
    private final int[] patternSlots;

    protected BaseEntityEnergyRouter(BlockEntityType<?> type, BlockPos pos, BlockState state, int slots, int dataSize, String name,
                                     int storageSlots, int upgradeSlot, int cardSlot, int... patternSlots) {
        super(type, pos, state, slots, dataSize, name);
        this.storageSlots = storageSlots;
        this.upgradeSlot = upgradeSlot;
        this.cardSlot = cardSlot;
        this.patternSlots = patternSlots;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, BaseEntityEnergyRouter router) {
        if (level.m_5776_() || !state.m_61143_(BaseSwitchableFacingBlock.ENABLED)) {
            return;
        }
        // The cap is the lower of the upgrade limit and the energy. For example, 3 upgrades with
        // 25 energy give min(4, 2) = 2 items.
        int max = Math.min(1 + router.upgrades(), router.energyStorage.getEnergyStored() / ENERGY_PER_ITEM);
        Direction facing = state.m_61143_(BaseFacingBlock.FACING);
        IItemHandler source = router.getSource(pos, facing);
        // Without energy for one item, or without a source, the tick does nothing.
        if (max <= 0 || source == null) {
            return;
        }
        // On its own handler only the storage slots are routed, so upgrades, cards and patterns
        // are never sent away.
        int slots = source == router.itemHandler ? router.storageSlots : source.getSlots();
        for (int slot = 0; slot < slots; slot++) {
            // The extract is only simulated here. send inserts for real, and only the amount taken
            // is then extracted and paid for.
            ItemStack stack = source.extractItem(slot, max, true);
            if (stack.m_41619_()) {
                continue;
            }
            int moved = router.send(router.getTarget(pos, facing, stack), stack);
            if (moved > 0) {
                source.extractItem(slot, moved, false);
                router.energyStorage.extractEnergy(moved * ENERGY_PER_ITEM, false);
                // At most one stack moves per tick.
                return;
            }
        }
    }

    // The upgrade, card and pattern slots take only their own item; storage slots take anything
    @Override
    protected boolean isItemValid(int slot, ItemStack stack) {
        Item item = stack.m_41720_();
        if (slot == upgradeSlot) {
            return item == ItemsRegistry.ITEM_UPGRADE.get();
        }
        if (slot == cardSlot) {
            return item == ItemsRegistry.ITEM_TELEPORTATION_CARD.get();
        }
        // Any other slot past the storage slots takes only the normal routing pattern.
        return slot < storageSlots || item == ItemsRegistry.ITEM_NORMAL_ROUTING_PATTERN.get();
    }

    private int upgrades() {
        // The count of the upgrade stack; no upgrade slot counts as zero.
        return upgradeSlot < 0 ? 0 : itemHandler.getStackInSlot(upgradeSlot).m_41613_();
    }

    // Where the routed items come from
    @Nullable
    protected IItemHandler getSource(BlockPos pos, Direction facing) {
        return itemHandler;
    }

    // The linked card's block, else the side of the first pattern row listing the item, else the front
    private BlockPos getTarget(BlockPos pos, Direction facing, ItemStack stack) {
        if (cardSlot >= 0) {
            BlockPos linked = TeleportationCardItem.getLinkedPos(itemHandler.getStackInSlot(cardSlot));
            if (linked != null) {
                return linked;
            }
        }
        for (int slot : patternSlots) {
            RowsPattern pattern = RowsPattern.readFrom(itemHandler.getStackInSlot(slot));
            if (pattern == null) {
                continue;
            }
            for (PatternRow row : pattern.getRows()) {
                if (row.contains(stack)) {
                    // The row's side is converted by enum name, so its constant names must match
                    // those of Direction.
                    return pos.m_121945_(Direction.valueOf(row.getSide().name()));
                }
            }
        }
        return pos.m_121945_(facing);
    }

    // Hands the items to the target and returns how many it took
    protected int send(BlockPos target, ItemStack stack) {
        IItemHandler handler = itemHandlerAt(target);
        // A target without an item storage takes nothing.
        return handler == null ? 0 : stack.m_41613_() - ItemHandlerHelper.insertItem(handler, stack, false).m_41613_();
    }
}
