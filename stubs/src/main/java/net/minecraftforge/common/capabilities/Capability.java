// Stand-in for Forge 1.20.1.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	final String name;
	public Capability(String name) { this.name = name; }
	public String toString() { return name; }
}
