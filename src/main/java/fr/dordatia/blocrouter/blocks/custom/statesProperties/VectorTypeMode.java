/*
 * Three vector directions with a two-way integer index mapping.
 */
package fr.dordatia.blocrouter.blocks.custom.statesProperties;

public enum VectorTypeMode {

    HORIZONTAL, VERTICAL, DEPTH;

    /**
     * Any index other than 1 or 2, negatives included, gives HORIZONTAL, so toIndex(fromIndex(i))
     * equals i only for 0, 1 and 2.
     */
    public static VectorTypeMode fromIndex(int i) {
        return switch (i) {
            case 1 -> VERTICAL;
            case 2 -> DEPTH;
            default -> HORIZONTAL;
        };
    }

    public static int toIndex(VectorTypeMode vectorType) {
        return switch (vectorType) {
            case HORIZONTAL -> 0;
            case VERTICAL -> 1;
            case DEPTH -> 2;
        };
    }

}
