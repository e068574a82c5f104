// Stand-in for the base mod (shape-shifter-curse).
package net.onixary.shapeShifterCurseForge.api.registry;

public class SscRegistryObject<T> {
	T value;
	void set(T value) { this.value = value; }
	public T get() {
		if (value == null) throw new IllegalStateException("Form not registered yet");
		return value;
	}
}
