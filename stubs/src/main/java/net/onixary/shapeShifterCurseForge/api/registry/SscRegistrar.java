// Stand-in for the base mod (shape-shifter-curse).
package net.onixary.shapeShifterCurseForge.api.registry;

import java.util.*;
import java.util.function.Supplier;

public class SscRegistrar {
	final String modId;
	final Map<SscRegistryObject<?>, Supplier<? extends SscForm>> queued = new LinkedHashMap<>();
	boolean initialised;
	SscRegistrar(String modId) { this.modId = modId; }
	public <T extends SscForm> SscRegistryObject<T> form(Supplier<T> factory) {
		if (initialised) throw new IllegalStateException("Registrar " + modId + " is already initialised");
		SscRegistryObject<T> object = new SscRegistryObject<>();
		queued.put(object, factory);
		return object;
	}
	@SuppressWarnings("unchecked")
	public void init() {
		initialised = true;
		queued.forEach((object, factory) -> {
			SscForm form = factory.get();
			SscJavaRegistries.register(form.definition());
			((SscRegistryObject<SscForm>) object).set(form);
		});
	}
}
