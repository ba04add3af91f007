// Stand-in for Forge's EnergyStorage (see README): transfers limited only by capacity.
package net.minecraftforge.energy;

import net.minecraft.nbt.*;

public class EnergyStorage implements IEnergyStorage {
    protected int energy;
    protected int capacity;

    public EnergyStorage(int capacity) {
        this.capacity = capacity;
    }

    public int receiveEnergy(int maxReceive, boolean simulate) {
        int received = Math.max(0, Math.min(capacity - energy, maxReceive));
        if (!simulate) {
            energy += received;
        }
        return received;
    }

    public int extractEnergy(int maxExtract, boolean simulate) {
        int extracted = Math.max(0, Math.min(energy, maxExtract));
        if (!simulate) {
            energy -= extracted;
        }
        return extracted;
    }

    public int getEnergyStored() {
        return energy;
    }

    public int getMaxEnergyStored() {
        return capacity;
    }

    public Tag serializeNBT() {
        return IntTag.m_128679_(energy);
    }

    /**
     * A tag other than IntTag throws ClassCastException here; Forge throws
     * IllegalArgumentException.
     */
    public void deserializeNBT(Tag nbt) {
        energy = ((IntTag) nbt).m_7047_();
    }
}
