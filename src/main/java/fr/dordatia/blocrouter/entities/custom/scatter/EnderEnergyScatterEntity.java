/*
 * Each work call hands up to ENERGY_PER_TICK of its stored energy to the energy capability of one
 * neighbour picked by serveNextNeighbour. It takes from its own storage only what that neighbour
 * accepted.
 */
package fr.dordatia.blocrouter.entities.custom.scatter;

import fr.dordatia.blocrouter.entities.BaseEntityEnergyMachine;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * Hands its stored energy on to its neighbours' energy storages, one neighbour a tick in turn
 * (the block's sort_mode, ROUND_ROBIN).
 */
public class EnderEnergyScatterEntity extends BaseEntityEnergyMachine {

    public static final int ENERGY_PER_TICK = 1000;

    public EnderEnergyScatterEntity(BlockPos pos, BlockState state) {
        super(EntitiesRegistry.ENDER_ENERGY_SCATTER_ENTITY.get(), pos, state, 0, "Ender Energy Scatter");
    }

    @Override
    protected void work(BlockPos pos, BlockState state) {
        serveNextNeighbour(pos, neighbour -> {
            BlockEntity entity = this.f_58857_.m_7702_(neighbour);
            IEnergyStorage target = entity == null ? null : entity.getCapability(ForgeCapabilities.ENERGY).resolve().orElse(null);
            // This is a simulated extract: it learns how much could be given, at most 1000,
            // without taking any yet.
            int offered = energyStorage.extractEnergy(ENERGY_PER_TICK, true);
            int received = target == null ? 0 : target.receiveEnergy(offered, false);
            // Only what was accepted leaves storage, so energy refused by a full or missing
            // neighbour stays here.
            energyStorage.extractEnergy(received, false);
            return received > 0;
        });
    }
}
