// Stand-in for Forge 1.20.1.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

/**
 * Unlike Forge, nothing crosses a network: deliver encodes, decodes and handles each message on
 * the calling thread, send ignores its target, and a version mismatch drops messages instead of
 * refusing the connection.
 */
public class SimpleChannel {
	private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}
	final boolean accepted;
	final Map<Class<?>, Message<?>> messages = new HashMap<>();
	public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
		accepted = clientAccepted.test(version) && serverAccepted.test(version);
	}
	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
		messages.put(type, new Message<>(index, encoder, decoder, handler, direction));
	}
	public <M> void sendToServer(M message) {
		deliver(message, NetworkDirection.PLAY_TO_SERVER, (ServerPlayer) Minecraft.m_91087_().f_91074_);
	}
	public <M> void send(PacketDistributor.PacketTarget target, M message) { deliver(message, NetworkDirection.PLAY_TO_CLIENT, null); }
	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
		Message<M> entry = (Message<M>) messages.get(message.getClass());
		if (!accepted || entry == null || entry.direction().isPresent() && entry.direction().get() != direction) return;
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		buffer.writeByte(entry.index());
		entry.encoder().accept(message, buffer);
		buffer.readByte();
		M decoded = entry.decoder().apply(buffer);
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		entry.handler().accept(decoded, () -> context);
	}
}
