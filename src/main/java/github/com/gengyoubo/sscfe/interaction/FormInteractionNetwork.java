/*
 * Carries a client's request to interact with another player, identified by entity id, to the
 * server, where it becomes either a chain attempt or a stack attempt in AxolotlStackService.
 * initialize must register the message before interact can send it. On the server the handler
 * defers its work to the main thread, then looks up the target in the sender's level. A packet
 * with no sender, or whose id does not resolve to a Player, has no effect.
 */
package github.com.gengyoubo.sscfe.interaction;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class FormInteractionNetwork {

    /**
     * All three version checks compare against the literal "2", so only a peer reporting exactly
     * that version is accepted on either side.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("sscfe", "form_interaction"),
            () -> "2",
            v -> "2".equals(v),
            v -> "2".equals(v));

    public static void initialize() {
        // The message is registered with discriminator 0 and only for the client-to-server
        // direction.
        CHANNEL.registerMessage(0, Interact.class, Interact::encode, Interact::decode, Interact::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }

    public static void interact(int targetId, boolean chain) {
        CHANNEL.sendToServer(new Interact(targetId, chain));
    }

    public record Interact(int targetId, boolean chain) {

        /**
         * Field order here must match decode: the id goes first with m_130130_, then the chain
         * flag.
         */
        static void encode(Interact packet, FriendlyByteBuf buffer) {
            buffer.m_130130_(packet.targetId);
            buffer.writeBoolean(packet.chain);
        }

        static Interact decode(FriendlyByteBuf buffer) {
            return new Interact(buffer.m_130242_(), buffer.readBoolean());
        }

        static void handle(Interact packet, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            // The lookup and the service call run later on the server thread, while
            // setPacketHandled below is called straight away, before that work has run.
            context.enqueueWork(() -> {
                ServerPlayer sender = context.getSender();
                if (sender == null) {
                    return;
                }
                // The id is resolved in the sender's own level; a null or non-player result leaves
                // the request ignored.
                Entity target = sender.m_9236_().m_6815_(packet.targetId);
                if (target instanceof Player player) {
                    if (packet.chain) {
                        AxolotlStackService.tryChain(sender, player);
                    } else {
                        AxolotlStackService.tryStack(sender, player);
                    }
                }
            });
            context.setPacketHandled(true);
        }
    }

    private FormInteractionNetwork() {
    }
}
