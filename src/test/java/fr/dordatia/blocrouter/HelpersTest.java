/*
 * Unit checks of three small helpers that need no world: ContainerListData's size, fill, bounds
 * and write-through, the index order of Sides, and VectorTypeMode's index round trip and fallback.
 */
package fr.dordatia.blocrouter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import fr.dordatia.blocrouter.blocks.custom.statesProperties.Sides;
import fr.dordatia.blocrouter.blocks.custom.statesProperties.VectorTypeMode;
import fr.dordatia.blocrouter.entities.Container.ContainerListData;

import org.junit.jupiter.api.Test;

class HelpersTest {

    @Test
    void containerListDataFillsSharesAndBoundsItsArray() {
        // Three values, each 7; index 3 is past the end and throws.
        ContainerListData filled = new ContainerListData(3, 7);
        assertEquals(3, filled.m_6499_());
        assertEquals(7, filled.m_6413_(2));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> filled.m_6413_(3));
        int[] values = {1, 2};
        // Setting a value through data built from an array changes that array, so the data shares
        // the array rather than copying it.
        new ContainerListData(values).m_8050_(1, 5);
        assertArrayEquals(new int[] {1, 5}, values);
    }

    @Test
    void sidesFromIndexStartsAtUpAndRejectsOutOfRange() {
        Sides[] expected = {Sides.UP, Sides.NORTH, Sides.SOUTH, Sides.EAST, Sides.WEST, Sides.DOWN};
        for (int i = 0; i < Sides.NUMBER_OF_SIDES; i++) {
            assertEquals(expected[i], Sides.fromIndex(i));
        }
        // One past the last side gives null rather than throwing.
        assertNull(Sides.fromIndex(6));
        assertEquals("Up", Sides.UP.toString());
    }

    @Test
    void vectorTypeModeIndexesRoundTripAndUnknownIsHorizontal() {
        for (VectorTypeMode mode : VectorTypeMode.values()) {
            assertEquals(mode, VectorTypeMode.fromIndex(VectorTypeMode.toIndex(mode)));
        }
        // An index that matches no mode falls back to HORIZONTAL.
        assertEquals(VectorTypeMode.HORIZONTAL, VectorTypeMode.fromIndex(-1));
    }
}
