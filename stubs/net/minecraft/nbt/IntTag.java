// Stand-in for Minecraft 1.19.2's IntTag (see README).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record IntTag(int m_7047_) implements Tag {
    public static IntTag m_128679_(int data) {
        return new IntTag(data);
    }

    public byte getId() {
        return 3;
    }

    public void write(DataOutput out) throws IOException {
        out.writeInt(m_7047_);
    }

    public String toString() {
        return String.valueOf(m_7047_);
    }
}
