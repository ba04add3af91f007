// Stand-in for Minecraft 1.19.2's CompoundTag (see README).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.Nullable;

public class CompoundTag extends LinkedHashMap<String, Tag> implements Tag {
    public byte getId() {
        return 10;
    }

    public void m_128405_(String key, int value) {
        put(key, new IntTag(value));
    }

    public int m_128451_(String key) {
        // Only an IntTag counts here, while Minecraft also reads other numeric tags as an int.
        return get(key) instanceof IntTag t ? t.m_7047_() : 0;
    }

    public void m_128359_(String key, String value) {
        put(key, new StringTag(value));
    }

    public String m_128461_(String key) {
        return get(key) instanceof StringTag t ? t.data() : "";
    }

    @Nullable
    public Tag m_128365_(String key, Tag value) {
        return put(key, value);
    }

    @Nullable
    public Tag m_128423_(String key) {
        return get(key);
    }

    public CompoundTag m_128469_(String key) {
        return get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag m_128437_(String key, int type) {
        return get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).getId() == type) ? l : new ListTag();
    }

    public boolean m_128441_(String key) {
        return containsKey(key);
    }

    /**
     * Type 99 matches nothing here, where in Minecraft it matches any numeric tag.
     */
    public boolean m_128425_(String key, int type) {
        Tag tag = get(key);
        return tag != null && tag.getId() == type;
    }

    public boolean m_128456_() {
        return isEmpty();
    }

    // Each entry is its type byte, name and payload; a 0 byte ends the compound.
    public void write(DataOutput out) throws IOException {
        for (var e : entrySet()) {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (byte id = in.readByte(); id != 0; id = in.readByte()) {
            tag.put(in.readUTF(), Tag.read(id, in));
        }
        return tag;
    }

    public CompoundTag copy() {
        CompoundTag tag = new CompoundTag();
        forEach((k, v) -> tag.put(k, v.copy()));
        return tag;
    }
}
