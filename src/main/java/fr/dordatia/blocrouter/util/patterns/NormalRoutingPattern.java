/*
 * A RowsPattern subtype that passes its rows and uuid unchanged to the parent constructor.
 */
package fr.dordatia.blocrouter.util.patterns;

import java.util.List;

public class NormalRoutingPattern extends RowsPattern {
    public NormalRoutingPattern(List<PatternRow> rows, String uuid) {
        super(rows, uuid);
    }
}
