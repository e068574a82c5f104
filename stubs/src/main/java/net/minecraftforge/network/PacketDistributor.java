// Stand-in for Forge 1.20.1.
package net.minecraftforge.network;

public class PacketDistributor {
	public static final PacketDistributor ALL = new PacketDistributor();
	/**
	 * Gives an empty target that SimpleChannel.send ignores.
	 */
	public PacketTarget noArg() { return new PacketTarget(); }
	public static final class PacketTarget {}
}
