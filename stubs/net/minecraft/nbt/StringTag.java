// Stand-in for Minecraft 1.19.2's StringTag (see README).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

record StringTag(String data) implements Tag {
    public byte getId() {
        return 8;
    }

    public void write(DataOutput out) throws IOException {
        out.writeUTF(data);
    }

    /**
     * Quotes without escaping, unlike Minecraft.
     */
    public String toString() {
        return "\"" + data + "\"";
    }
}
