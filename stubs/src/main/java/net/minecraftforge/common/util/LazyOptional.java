// Stand-in for Forge 1.20.1.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.*;

public class LazyOptional<T> {
	static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
	final Supplier<? extends T> supplier;
	private LazyOptional(Supplier<? extends T> supplier) { this.supplier = supplier; }
	public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
	@SuppressWarnings("unchecked") public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
	public boolean isPresent() { return supplier != null; }
	/**
	 * Calls the supplier on every resolve; Forge's LazyOptional caches the first value.
	 */
	public Optional<T> resolve() { return supplier == null ? Optional.empty() : Optional.of(supplier.get()); }
	public T orElse(T other) { return resolve().orElse(other); }
	public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) { return supplier == null ? empty() : of(() -> mapper.apply(supplier.get())); }
	@SuppressWarnings("unchecked") public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
}
