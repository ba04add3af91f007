/*
 * Switches the kind of the encoder block the sender has open and reopens it as the new kind. The
 * client sends only an index into ENCODERS, whose order matches the labels in patternEncoderList.
 * The server replaces the block in place and opens the menu of the block entity that now stands
 * there.
 */
package fr.dordatia.blocrouter.network.packet;

import fr.dordatia.blocrouter.blocks.BlocksRegistry;
import fr.dordatia.blocrouter.gui.menu.BaseContainerMenuPatternEncoder;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.RegistryObject;

/**
 * Turns the sender's open encoder into encoder kind index and opens the new encoder's menu.
 */
public class PatternEncoderChangeC2SPacket {

    // The encoder-type buttons' labels, in the order of ENCODERS
    public static final String[] patternEncoderList = {"Normal", "Slot", "Ender", "Transfer", "Vacuum", "Dispatcher"};

    /**
     * Index order is the contract with the client: index 2 places the ender encoder, so reordering
     * this list without patternEncoderList changes which block each label places.
     */
    private static final List<RegistryObject<? extends Block>> ENCODERS = List.of(
            BlocksRegistry.BLOCK_PATTERN_ENCODER,
            BlocksRegistry.BLOCK_SLOT_PATTERN_ENCODER,
            BlocksRegistry.BLOCK_ENDER_PATTERN_ENCODER,
            BlocksRegistry.BLOCK_TRANSFER_PATTERN_ENCODER,
            BlocksRegistry.BLOCK_VACUUM_PATTERN_ENCODER,
            BlocksRegistry.BLOCK_DISPATCHER_PATTERN_ENCODER);

    private final int index;

    public PatternEncoderChangeC2SPacket(int index) {
        this.index = index;
    }

    public PatternEncoderChangeC2SPacket(FriendlyByteBuf buf) {
        this(buf.readInt());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(index);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Unlike the fake-item packets, there is no container id check here, so any open
            // encoder menu is accepted.
            BaseContainerMenuPatternEncoder menu = BaseContainerMenuPatternEncoder.openBy(player);
            if (menu != null) {
                Level level = player.f_19853_;
                // The position is read from the old menu before the block is replaced.
                BlockPos pos = menu.blockEntity.m_58899_();
                // The new block is placed in its default state, not a state derived from the old
                // block's.
                level.m_46597_(pos, ENCODERS.get(index).get().m_49966_());
                // Looked up after the replacement, so the menu provider is the new block's entity;
                // the cast assumes every block in ENCODERS has a block entity that is a
                // MenuProvider.
                NetworkHooks.openScreen(player, (MenuProvider) level.m_7702_(pos), pos);
            }
        });
        context.setPacketHandled(true);
    }
}
