// Stand-in for Forge's IEnergyStorage (see README).
package net.minecraftforge.energy;

/**
 * Forge's interface also has canExtract and canReceive.
 */
public interface IEnergyStorage {
    int receiveEnergy(int maxReceive, boolean simulate);

    int extractEnergy(int maxExtract, boolean simulate);

    int getEnergyStored();

    int getMaxEnergyStored();
}
