// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
	final Map<String, Object> values = new LinkedHashMap<>();
	public void m_128379_(String key, boolean value) { values.put(key, value); }
	public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }
	public void m_128405_(String key, int value) { values.put(key, value); }
	public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
	public void m_128359_(String key, String value) { values.put(key, value); }
	public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
	public void m_128365_(String key, Tag value) { values.put(key, value); }
	public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
	/**
	 * No element-type argument here; the game's getList also checks the element type.
	 */
	public ListTag getList(String key) { return values.get(key) instanceof ListTag t ? t : new ListTag(); }
	public boolean m_128441_(String key) { return values.containsKey(key); }
	public void m_128473_(String key) { values.remove(key); }
	public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }
	public int hashCode() { return values.hashCode(); }
	/**
	 * Prints a Java map here, not the game's SNBT.
	 */
	public String toString() { return values.toString(); }
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.m_6426_() : v));
		return copy;
	}
}
