// Stand-in for Minecraft's AbstractWidget (see README).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class AbstractWidget {
    public int f_93620_;
    public int f_93621_;
    protected int f_93618_;
    protected int f_93619_;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        f_93620_ = x;
        f_93621_ = y;
        f_93618_ = width;
        f_93619_ = height;
    }

    /**
     * Unlike Minecraft, ignores the button and the active and visible flags.
     */
    public boolean m_6375_(double x, double y, int button) {
        boolean over = x >= f_93620_ && y >= f_93621_ && x < f_93620_ + f_93618_ && y < f_93621_ + f_93619_;
        if (over) {
            m_5716_(x, y);
        }
        return over;
    }

    public void m_5716_(double x, double y) {}
}
