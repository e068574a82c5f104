// Stand-in for Forge 1.20.1: ParallelDispatchEvent; enqueueWork keeps the task for the loader to run on the main thread.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public abstract class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();
    public CompletableFuture<Void> enqueueWork(Runnable task) { work.add(task); return new CompletableFuture<>(); }
    public List<Runnable> queuedWork() { return work; }
}
