/*
 * Pairs a Sides value with its list of stacks and stores both in a compound tag. The side is
 * stored as its enum name, and each stack as its own compound in an items list. load rebuilds a
 * row from what save writes.
 */
package fr.dordatia.blocrouter.util.patterns;

import fr.dordatia.blocrouter.blocks.custom.statesProperties.Sides;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

/**
 * One row of a pattern: the side its items are sent to.
 */
public class PatternRow {

    private final Sides side;
    private final List<ItemStack> items;

    public PatternRow(Sides side, List<ItemStack> items) {
        this.side = side;
        this.items = items;
    }

    public Sides getSide() {
        return side;
    }

    public List<ItemStack> getItems() {
        // Returns the list passed to the constructor itself, so changes made through it show in
        // the row.
        return items;
    }

    public boolean contains(ItemStack stack) {
        // Matches on item type only, ignoring count and tag; an empty row contains nothing.
        return items.stream().anyMatch(item -> item.m_41720_() == stack.m_41720_());
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("side", side.name());
        ListTag list = new ListTag();
        for (ItemStack item : items) {
            list.add(item.m_41739_(new CompoundTag()));
        }
        tag.m_128365_("items", list);
        return tag;
    }

    public static PatternRow load(CompoundTag tag) {
        List<ItemStack> items = new ArrayList<>();
        // Type 10 asks for a list of compound tags, the kind that save writes.
        ListTag list = tag.m_128437_("items", 10);
        for (int i = 0; i < list.size(); i++) {
            items.add(ItemStack.m_41712_(list.m_128728_(i)));
        }
        // A side name that matches no Sides constant makes valueOf throw.
        return new PatternRow(Sides.valueOf(tag.m_128461_("side")), items);
    }
}
