// Stand-in for Minecraft 1.19.2's Tag (see README): typed tags with a simple binary form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte getId();

    // Writes the payload only; the type byte and the name are written by the holder.
    void write(DataOutput out) throws IOException;

    default Tag copy() {
        return this;
    }

    static Tag read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case 3 -> new IntTag(in.readInt());
            case 8 -> new StringTag(in.readUTF());
            case 9 -> ListTag.read(in);
            case 10 -> CompoundTag.read(in);
            default -> throw new IOException("Unknown tag type " + id);
        };
    }
}
