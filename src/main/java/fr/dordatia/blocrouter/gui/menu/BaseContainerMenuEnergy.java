package fr.dordatia.blocrouter.gui.menu;

import fr.dordatia.blocrouter.entities.BaseEntityEnergy;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Menu of a block entity with energy: the player's inventory and hotbar come first (menu slots 0 to
 * 35), the block's slots after them; shift-click moves a stack between the two parts.
 */
public abstract class BaseContainerMenuEnergy extends AbstractContainerMenu {

    private static final int PLAYER_SLOTS = 36;

    public final BaseEntityEnergy blockEntity;
    protected final Level level;
    protected final ContainerData data;

    protected BaseContainerMenuEnergy(int id, Inventory inv, MenuType<?> type, ContainerData data, BaseEntityEnergy entity) {
        super(type, id);
        this.blockEntity = entity;
        this.level = inv.f_35978_.f_19853_;
        this.data = data;
        // Main inventory indices 9 to 35 go into menu slots 0 to 26; e.g. row 1, column 2 is
        // inventory index 20, drawn at x 44, y 102.
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                this.m_38897_(new Slot(inv, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        // Hotbar indices 0 to 8 go into menu slots 27 to 35 at y 142; block slots must be added
        // after these for PLAYER_SLOTS to hold.
        for (int column = 0; column < 9; column++) {
            this.m_38897_(new Slot(inv, column, 8 + column * 18, 142));
        }
    }

    // The block entity at the position the server wrote into the opening buffer
    protected static BaseEntityEnergy getCasterEntity(Inventory inv, FriendlyByteBuf extraData) {
        // The position read must be the one the server wrote; a block entity of another class
        // there makes the cast throw.
        return (BaseEntityEnergy) inv.f_35978_.f_19853_.m_7702_(extraData.m_130135_());
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();
        // From the player part into the block slots, or back; moveItemStackTo returns false when
        // nothing fitted.
        boolean moved = index < PLAYER_SLOTS
                ? this.m_38903_(stack, PLAYER_SLOTS, this.f_38839_.size(), false)
                : this.m_38903_(stack, 0, PLAYER_SLOTS, false);
        if (!moved) {
            return ItemStack.f_41583_;
        }
        // An emptied source slot gets the empty stack, otherwise the reduced stack is set back.
        slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
        // A non-empty result tells the caller that something moved.
        return copy;
    }

    // Valid while the block entity's block stands at its position and the player is near
    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(ContainerLevelAccess.m_39289_(this.level, this.blockEntity.m_58899_()), player,
                this.blockEntity.m_58900_().m_60734_());
    }
}
