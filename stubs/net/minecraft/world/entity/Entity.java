// Stand-in for Minecraft 1.19.2's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public class Entity {
    public Level f_19853_;
    private double x, y, z;

    public Entity(Level level) { f_19853_ = level; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }
}
