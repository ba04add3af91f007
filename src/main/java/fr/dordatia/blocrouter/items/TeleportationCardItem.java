/*
 * Stores a block position in a card stack's tag under linked_pos as three ints, and getLinkedPos
 * reads it back as a BlockPos.
 */
package fr.dordatia.blocrouter.items;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

import org.jetbrains.annotations.Nullable;

/**
 * Used on a block, the card remembers that block's position in its tag.
 */
public class TeleportationCardItem extends Item {

    public TeleportationCardItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPos pos = context.m_8083_();
        CompoundTag link = new CompoundTag();
        link.m_128405_("x", pos.m_123341_());
        link.m_128405_("y", pos.m_123342_());
        link.m_128405_("z", pos.m_123343_());
        // Replaces any earlier link and creates the stack's tag if it has none; this runs on
        // whichever side handles the use, with no client check.
        context.m_43722_().m_41784_().m_128365_("linked_pos", link);
        // Gives success on the client and consume on the server, decided by the level's
        // client-side flag.
        return InteractionResult.m_19078_(context.m_43725_().f_46443_);
    }

    @Nullable
    public static BlockPos getLinkedPos(ItemStack card) {
        CompoundTag tag = card.m_41783_();
        // A card never used on a block has no tag or no linked_pos key, which gives null rather
        // than a position.
        if (tag == null || !tag.m_128441_("linked_pos")) {
            return null;
        }
        CompoundTag link = tag.m_128469_("linked_pos");
        // A missing coordinate key reads as 0.
        return new BlockPos(link.m_128451_("x"), link.m_128451_("y"), link.m_128451_("z"));
    }
}
