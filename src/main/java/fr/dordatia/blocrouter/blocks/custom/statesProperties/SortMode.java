/*
 * Two sorting modes usable as a block-state property; m_7912_ returns each constant's lowercase
 * name, round_robin or random.
 */
package fr.dordatia.blocrouter.blocks.custom.statesProperties;

import net.minecraft.util.StringRepresentable;

public enum SortMode implements StringRepresentable {

    ROUND_ROBIN("round_robin"),
    // A block-state property needs at least two values
    RANDOM("random");

    private final String name;

    SortMode(String name) {
        this.name = name;
    }

    @Override
    public String m_7912_() {
        return this.name;
    }
}
