// Stand-in for Minecraft 1.20.1.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
	/**
	 * Fixed at 64 KiB here; the game's Netty buffer grows instead of overflowing.
	 */
	final ByteBuffer data = ByteBuffer.allocate(1 << 16);
	int reader;
	public FriendlyByteBuf writeByte(int value) { data.put((byte) value); return this; }
	public byte readByte() { if (reader >= data.position()) throw new IndexOutOfBoundsException("read past the written bytes"); return data.get(reader++); }
	public FriendlyByteBuf writeBoolean(boolean value) { return writeByte(value ? 1 : 0); }
	public boolean readBoolean() { return readByte() != 0; }
	public FriendlyByteBuf writeDouble(double value) { data.putDouble(value); return this; }
	/**
	 * Unlike readByte and the game, no check stops reading past the written bytes.
	 */
	public double readDouble() { reader += 8; return data.getDouble(reader - 8); }
	public FriendlyByteBuf m_130130_(int value) { while ((value & ~0x7F) != 0) { writeByte(value & 0x7F | 0x80); value >>>= 7; } return writeByte(value); }
	public int m_130242_() { int v = 0; for (int shift = 0; ; shift += 7) { byte b = readByte(); v |= (b & 0x7F) << shift; if (b >= 0) return v; } }
	public FriendlyByteBuf m_130085_(ResourceLocation id) { byte[] b = id.toString().getBytes(StandardCharsets.UTF_8); m_130130_(b.length); data.put(b); return this; }
	public ResourceLocation m_130281_() { byte[] b = new byte[m_130242_()]; for (int i = 0; i < b.length; i++) b[i] = readByte(); return new ResourceLocation(new String(b, StandardCharsets.UTF_8)); }
	public FriendlyByteBuf m_130077_(UUID id) { data.putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits()); return this; }
	public UUID m_130259_() { reader += 16; return new UUID(data.getLong(reader - 16), data.getLong(reader - 8)); }
	public FriendlyByteBuf m_130068_(Enum<?> value) { return m_130130_(value.ordinal()); }
	public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; }
}
