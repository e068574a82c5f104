// Stand-in for Forge 1.20.1.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public abstract class ParallelDispatchEvent extends Event {
	final List<Runnable> work = new ArrayList<>();
	/**
	 * The returned future never completes, unlike Forge's, which completes once the work has run.
	 */
	public CompletableFuture<Void> enqueueWork(Runnable task) { work.add(task); return new CompletableFuture<>(); }
	public List<Runnable> queuedWork() { return work; }
}
