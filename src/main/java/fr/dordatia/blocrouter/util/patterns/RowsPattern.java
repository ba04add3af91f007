package fr.dordatia.blocrouter.util.patterns;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * A pattern made of rows, identified by its uuid; it lives in the tag of a routing-pattern item.
 */
public class RowsPattern {

    private final List<PatternRow> rows;
    private final String uuid;

    public RowsPattern(List<PatternRow> rows, String uuid) {
        this.rows = rows;
        this.uuid = uuid;
    }

    public List<PatternRow> getRows() {
        return rows;
    }

    /**
     * Replaces any pattern already on the item; other keys of its tag are left as they are.
     */
    public void writeTo(ItemStack patternItem) {
        CompoundTag pattern = new CompoundTag();
        ListTag list = new ListTag();
        for (PatternRow row : rows) {
            list.add(row.save());
        }
        pattern.m_128365_("rows", list);
        pattern.m_128359_("uuid", uuid);
        patternItem.m_41784_().m_128365_("pattern", pattern);
    }

    // The pattern written on the item, or null when it carries none
    @Nullable
    public static RowsPattern readFrom(ItemStack patternItem) {
        CompoundTag tag = patternItem.m_41783_();
        if (tag == null || !tag.m_128441_("pattern")) {
            return null;
        }
        CompoundTag pattern = tag.m_128469_("pattern");
        List<PatternRow> rows = new ArrayList<>();
        // Rows come back in the order writeTo stored them.
        ListTag list = pattern.m_128437_("rows", 10);
        for (int i = 0; i < list.size(); i++) {
            rows.add(PatternRow.load(list.m_128728_(i)));
        }
        return new RowsPattern(rows, pattern.m_128461_("uuid"));
    }
}
