/*
 * Holds one versioned channel with two messages. The client sends Cast with the number of ticks
 * the key was held, and the server handler passes the sender and that count to
 * WaterCurseService.cast on the server thread. The server sends Burst to every connected client,
 * whose handler queues it for WaterPurpleEffects.receive. Message ids, directions and the field
 * order inside each encode and decode pair must match on both sides.
 */
package github.com.gengyoubo.sscfe.water;

import github.com.gengyoubo.sscfe.client.WaterPurpleEffects;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/** Water curse channel: the cast request goes to the server, explosion bursts go to clients. */
public final class WaterCurseNetwork {
    /**
     * Both sides report version "1" and accept only "1", so a peer with any other version string
     * fails the check on either side.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("sscfe", "water_curse"),
            () -> "1",
            v -> "1".equals(v),
            v -> "1".equals(v));

    private WaterCurseNetwork() {
    }

    /**
     * Called from the mod constructor on both sides, so each side holds both messages with the
     * same ids and directions.
     */
    public static void initialize() {
        CHANNEL.registerMessage(0, Cast.class, Cast::encode, Cast::decode, Cast::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(1, Burst.class, Burst::encode, Burst::decode, Burst::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

    /**
     * Client side only: the message goes to the connected server.
     */
    public static void cast(int delay) {
        CHANNEL.sendToServer(new Cast(delay));
    }

    public static void broadcast(Burst burst) {
        // Goes to every player on the server in any dimension; clients skip bursts from other
        // dimensions when drawing.
        CHANNEL.send(PacketDistributor.ALL.noArg(), burst);
    }

    /** A release of the cast key; delay is how many ticks it was held. */
    public record Cast(int delay) {
        static void encode(Cast packet, FriendlyByteBuf buffer) {
            // The write here and the read in decode must use the same integer encoding.
            buffer.m_130130_(packet.delay);
        }

        static Cast decode(FriendlyByteBuf buffer) {
            return new Cast(buffer.m_130242_());
        }

        static void handle(Cast packet, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            // The handler runs on the network thread, so the cast is queued onto the server thread
            // before it touches the world.
            context.enqueueWork(() -> {
                ServerPlayer sender = context.getSender();
                // A message with no sending player is ignored.
                if (sender != null) WaterCurseService.cast(sender, packet.delay);
            });
            context.setPacketHandled(true);
        }
    }

    /** One explosion's progress as clients see it; end marks its last message. */
    public record Burst(UUID id, ResourceLocation dimension, Vec3 center, double radius, int age, double progress, boolean end) {
        static void encode(Burst packet, FriendlyByteBuf buffer) {
            // Nine fields in a fixed order: id, dimension, the three centre coordinates, radius,
            // age, progress and end. decode reads them back in the same order.
            buffer.m_130077_(packet.id);
            buffer.m_130085_(packet.dimension);
            buffer.writeDouble(packet.center.f_82479_);
            buffer.writeDouble(packet.center.f_82480_);
            buffer.writeDouble(packet.center.f_82481_);
            buffer.writeDouble(packet.radius);
            buffer.m_130130_(packet.age);
            buffer.writeDouble(packet.progress);
            buffer.writeBoolean(packet.end);
        }

        static Burst decode(FriendlyByteBuf buffer) {
            // Java evaluates arguments from left to right, so the three coordinate reads fill x, y
            // and z in the order they were written.
            return new Burst(buffer.m_130259_(), buffer.m_130281_(),
                    new Vec3(buffer.readDouble(), buffer.readDouble(), buffer.readDouble()),
                    buffer.readDouble(), buffer.m_130242_(), buffer.readDouble(), buffer.readBoolean());
        }

        /** Registered for server-to-client delivery only, so this runs on clients alone. */
        static void handle(Burst packet, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            // Queued onto the client thread, so the bursts map is only changed there.
            context.enqueueWork(() -> WaterPurpleEffects.receive(packet));
            context.setPacketHandled(true);
        }
    }
}
