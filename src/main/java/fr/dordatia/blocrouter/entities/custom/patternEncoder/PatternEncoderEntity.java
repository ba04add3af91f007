/*
 * Keeps a pattern item in handler slot 0 and a grid of ghost item stacks, ROW_LENGTH per side,
 * which setFakeItem sets one at a time. encode turns each non-empty row into a PatternRow for the
 * side with that row's index. It writes these rows, under a fresh random id, onto the pattern
 * item. The ghost stacks are saved with the entity and reach the client in the update tag.
 */
package fr.dordatia.blocrouter.entities.custom.patternEncoder;

import fr.dordatia.blocrouter.blocks.custom.statesProperties.Sides;
import fr.dordatia.blocrouter.entities.BaseEntityEnergy;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.gui.menu.BaseContainerMenuPatternEncoder;
import fr.dordatia.blocrouter.items.ItemsRegistry;
import fr.dordatia.blocrouter.util.patterns.NormalRoutingPattern;
import fr.dordatia.blocrouter.util.patterns.PatternRow;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Pattern encoder: a pattern slot and six rows of fake items, row i for side Sides.fromIndex(i);
 * Encode writes the non-empty rows onto the pattern item. The other encoder kinds behave the same.
 */
public class PatternEncoderEntity extends BaseEntityEnergy {

    /**
     * Columns per side: the slot index is row * ROW_LENGTH + column, so row 2, column 1 is slot 7.
     */
    public static final int ROW_LENGTH = 3;

    private final NonNullList<ItemStack> fakeItems = NonNullList.m_122780_(Sides.NUMBER_OF_SIDES * ROW_LENGTH, ItemStack.f_41583_);

    public PatternEncoderEntity(BlockPos pos, BlockState state) {
        this(EntitiesRegistry.PATTERN_ENCODER_ENTITY.get(), pos, state, "Pattern Encoder");
    }

    protected PatternEncoderEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, String name) {
        super(type, pos, state, 1, 2, name);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, PatternEncoderEntity entity) {
    }

    // The pattern slot takes only a routing pattern
    @Override
    protected boolean isItemValid(int slot, ItemStack stack) {
        return stack.m_41720_() == ItemsRegistry.ITEM_NORMAL_ROUTING_PATTERN.get();
    }

    public ItemStack getFakeItem(int slot) {
        return fakeItems.get(slot);
    }

    // Sets a one-item copy of the stack, or clears the slot when the stack is empty
    public void setFakeItem(int slot, ItemStack stack) {
        ItemStack copy = stack.m_41777_();
        if (!copy.m_41619_()) {
            // The count is forced to one because a ghost slot names an item, not an amount, so a
            // stack of 64 is stored as one.
            copy.m_41764_(1);
        }
        fakeItems.set(slot, copy);
        m_6596_();
        // The old and new state are the same because only the block entity's data changed, and
        // that data reaches clients through the update tag below.
        this.f_58857_.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
    }

    // Writes the non-empty rows, with a new uuid, onto the pattern item in the pattern slot
    public void encode() {
        ItemStack patternItem = itemHandler.getStackInSlot(0);
        if (patternItem.m_41619_()) {
            return;
        }
        List<PatternRow> rows = new ArrayList<>();
        // The row index doubles as the side index, and empty columns are skipped, so items in
        // columns 0 and 2 make a two-item row.
        for (int row = 0; row < Sides.NUMBER_OF_SIDES; row++) {
            List<ItemStack> items = new ArrayList<>();
            for (int i = 0; i < ROW_LENGTH; i++) {
                ItemStack item = fakeItems.get(row * ROW_LENGTH + i);
                if (!item.m_41619_()) {
                    items.add(item.m_41777_());
                }
            }
            // Rows with no items are left out, so an all-empty grid writes a pattern with no rows.
            if (!items.isEmpty()) {
                rows.add(new PatternRow(Sides.fromIndex(row), items));
            }
        }
        // A new random id is made on every call, so encoding the same grid twice still gives two
        // different ids.
        new NormalRoutingPattern(rows, UUID.randomUUID().toString()).writeTo(patternItem);
        itemHandler.setStackInSlot(0, patternItem);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ListTag list = new ListTag();
        for (ItemStack item : fakeItems) {
            list.add(item.m_41739_(new CompoundTag()));
        }
        tag.m_128365_("fake_items", list);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Type 10 asks for compound entries; a missing key gives an empty list and leaves the
        // current ghost items as they are.
        ListTag list = tag.m_128437_("fake_items", 10);
        // The loop is bounded by both sizes: a shorter list leaves later slots untouched, and a
        // longer one is cut off.
        for (int i = 0; i < list.size() && i < fakeItems.size(); i++) {
            fakeItems.set(i, ItemStack.m_41712_(list.m_128728_(i)));
        }
    }

    // The client sees the fake items through the update tag
    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    @Override
    public ClientboundBlockEntityDataPacket m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new BaseContainerMenuPatternEncoder(id, inventory, this, this.data);
    }
}
