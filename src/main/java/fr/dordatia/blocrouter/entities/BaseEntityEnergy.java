/*
 * Shared storage for the mod's block entities. It holds an ItemStackHandler whose slot rules
 * subclasses set through isItemValid, an EnergyStorage of fixed capacity, and a ContainerListData
 * that the menu reads. Real energy transfers go through the anonymous storage subclass into
 * onEnergyChanged, which mirrors the stored amount into data index 0 and calls m_6596_, as item
 * changes also do. Both storages are exposed as Forge capabilities, saved under the inventory and
 * energy tags and restored on load. moveFirstStack and itemHandlerAt give subclasses a one-stack
 * transfer toward a neighbour's storage.
 */
package fr.dordatia.blocrouter.entities;

import fr.dordatia.blocrouter.entities.Container.ContainerListData;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Block entity with an item storage, an energy storage and the synced data its menu shows (index 0
 * the stored energy, index 1 the capacity).
 */
public abstract class BaseEntityEnergy extends BlockEntity implements MenuProvider {

    /**
     * This value is both the storage's capacity and the value written to data index 1, so menus
     * show 100000 as the maximum.
     */
    public static final int ENERGY_CAPACITY = 100000;

    protected final ItemStackHandler itemHandler;
    protected final ContainerListData data;
    protected final EnergyStorage energyStorage = new EnergyStorage(ENERGY_CAPACITY) {
        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            int received = super.receiveEnergy(maxReceive, simulate);
            // Only real, non-zero transfers update data index 0; simulated probes, and transfers
            // that move nothing, leave it alone.
            if (received > 0 && !simulate) {
                onEnergyChanged();
            }
            return received;
        }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            int extracted = super.extractEnergy(maxExtract, simulate);
            if (extracted > 0 && !simulate) {
                onEnergyChanged();
            }
            return extracted;
        }
    };
    private final LazyOptional<IItemHandler> lazyItemHandler;
    private final LazyOptional<IEnergyStorage> lazyEnergyStorage = LazyOptional.of(() -> energyStorage);
    private final String name;

    protected BaseEntityEnergy(BlockEntityType<?> type, BlockPos pos, BlockState state, int slots, int dataSize, String name) {
        // dataSize must be at least 2, since this constructor writes index 1 and onEnergyChanged
        // writes index 0.
        super(type, pos, state);
        this.itemHandler = new ItemStackHandler(slots) {
            @Override
            protected void onContentsChanged(int slot) {
                // Runs on every slot change, so item changes reach m_6596_ just as energy changes
                // do through onEnergyChanged.
                m_6596_();
            }

            @Override
            public boolean isItemValid(int slot, @NotNull ItemStack stack) {
                // Goes through the outer instance so that subclasses restrict slots by overriding
                // isItemValid; the handler checks it on every insertion.
                return BaseEntityEnergy.this.isItemValid(slot, stack);
            }
        };
        this.lazyItemHandler = LazyOptional.of(() -> itemHandler);
        this.data = new ContainerListData(dataSize);
        // The capacity is fixed, so index 1 is set once here.
        this.data.m_8050_(1, ENERGY_CAPACITY);
        this.name = name;
    }

    // Whether the slot takes the item, whoever inserts it
    protected boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    private void onEnergyChanged() {
        data.m_8050_(0, energyStorage.getEnergyStored());
        m_6596_();
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Side is ignored: every face exposes the same item and energy storage, so a neighbour can
        // insert into any slot that isItemValid allows.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        if (cap == ForgeCapabilities.ENERGY) {
            return lazyEnergyStorage.cast();
        }
        // Other capabilities fall back to BlockEntity's own lookup.
        return super.getCapability(cap, side);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_(name);
    }

    // Spills every stack of the storage into the world at the block's position
    public void drops() {
        // Containers.m_19002_ takes a container, so the handler's stacks are copied slot by slot
        // into a SimpleContainer of the same size.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(this.f_58857_, this.m_58899_(), inventory);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        // The inventory and energy keys must match the ones read back in m_142466_.
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        tag.m_128365_("energy", energyStorage.serializeNBT());
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        // super runs first, so the base data is read before the storages are restored from the
        // same tag.
        super.m_142466_(tag);
        itemHandler.deserializeNBT(tag.m_128469_("inventory"));
        energyStorage.deserializeNBT(tag.m_128423_("energy"));
        // Loading bypasses receiveEnergy, so data index 0 is refreshed here; without this the menu
        // would keep the energy value from before the load.
        onEnergyChanged();
    }

    /**
     * Moves up to max items of the first stack, among the first slotCount slots of from, that to
     * accepts; returns how many moved.
     */
    protected static int moveFirstStack(IItemHandler from, int slotCount, @Nullable IItemHandler to, int max) {
        // A missing target or a non-positive limit moves nothing.
        if (to == null || max <= 0) {
            return 0;
        }
        for (int slot = 0; slot < slotCount; slot++) {
            // A simulated extraction finds how much the slot could give, up to max, without
            // touching the source yet.
            ItemStack stack = from.extractItem(slot, max, true);
            if (stack.m_41619_()) {
                continue;
            }
            // The insertion is real and returns the remainder, so moved is what the target kept:
            // 10 offered with 4 left over gives 6.
            int moved = stack.m_41613_() - ItemHandlerHelper.insertItem(to, stack, false).m_41613_();
            if (moved > 0) {
                // Only then is the same count taken from the source, so the source loses exactly
                // what the target kept.
                from.extractItem(slot, moved, false);
                // Returning after the first slot that moved anything limits a call to one stack;
                // slots whose stack the target rejects are skipped.
                return moved;
            }
        }
        return 0;
    }

    // The item storage of the block entity at pos, if it has one
    @Nullable
    protected IItemHandler itemHandlerAt(BlockPos pos) {
        BlockEntity entity = this.f_58857_.m_7702_(pos);
        // A position without an entity, or an entity without the item capability, gives null,
        // which moveFirstStack and send treat as nothing to move.
        return entity == null ? null : entity.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve().orElse(null);
    }
}
