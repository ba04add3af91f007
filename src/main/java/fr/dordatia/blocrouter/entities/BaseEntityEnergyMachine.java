package fr.dordatia.blocrouter.entities;

import fr.dordatia.blocrouter.blocks.BaseSwitchableFacingBlock;
import fr.dordatia.blocrouter.gui.menu.menus.MachineMenu;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Shared tick of the retrievers and scatters: server side, only while ENABLED, with the routers'
 * energy cost per item moved.
 */
public abstract class BaseEntityEnergyMachine extends BaseEntityEnergy {

    // The next neighbour served by a machine that works its neighbours in turn
    private int nextSide;

    protected BaseEntityEnergyMachine(BlockEntityType<?> type, BlockPos pos, BlockState state, int slots, String name) {
        // Data size 2 holds just the energy and the capacity.
        super(type, pos, state, slots, 2, name);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, BaseEntityEnergyMachine machine) {
        // Client-side calls and disabled blocks do nothing.
        if (!level.m_5776_() && state.m_61143_(BaseSwitchableFacingBlock.ENABLED)) {
            machine.work(pos, state);
        }
    }

    protected abstract void work(BlockPos pos, BlockState state);

    // How many items the stored energy pays for, up to max
    protected int affordable(int max) {
        // For example, 95 stored energy pays for 95 / 10 = 9 items.
        return Math.min(max, energyStorage.getEnergyStored() / BaseEntityEnergyRouter.ENERGY_PER_ITEM);
    }

    protected void spend(int movedItems) {
        // Pass only the items actually moved, so nothing is charged for a failed move.
        energyStorage.extractEnergy(movedItems * BaseEntityEnergyRouter.ENERGY_PER_ITEM, false);
    }

    // Offers the work to the neighbours in turn, from the one after the last served
    protected void serveNextNeighbour(BlockPos pos, Predicate<BlockPos> serve) {
        Direction[] sides = Direction.values();
        for (int i = 0; i < sides.length; i++) {
            // The rotation starts at nextSide. From 4, with six sides, it tries 4, 5, 0, 1, 2, 3.
            int side = (nextSide + i) % sides.length;
            if (serve.test(pos.m_121945_(sides[side]))) {
                // This can reach 6; the modulo wraps it on the next call. If no side is served,
                // nextSide stays as it was.
                nextSide = side + 1;
                return;
            }
        }
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new MachineMenu(id, inventory, this, this.data);
    }
}
