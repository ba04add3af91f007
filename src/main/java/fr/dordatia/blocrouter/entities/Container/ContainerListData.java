/*
 * Wraps an int array as ContainerData: values are read and written by index, and the count is the
 * array's length.
 */
package fr.dordatia.blocrouter.entities.Container;

import java.util.Arrays;

import net.minecraft.world.inventory.ContainerData;

public class ContainerListData implements ContainerData {

    public int[] array;

    public ContainerListData(int size) {
        this(size, 0);
    }

    public ContainerListData(int size, int value) {
        this.array = new int[size];
        Arrays.fill(array, value);
    }

    /**
     * Keeps the caller's array itself, so writes through either reference are seen by both.
     */
    public ContainerListData(int[] array) {
        this.array = array;
    }

    @Override
    public int m_6413_(int pIndex) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return array[pIndex];
    }

    @Override
    public void m_8050_(int pIndex, int pValue) {
        array[pIndex] = pValue;
    }

    public int m_6499_() {
        return array.length;
    }
}
