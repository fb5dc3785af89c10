package org.bukkit.scheduler;

import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in of the host's scheduler: a task runs on the main thread at its next tick, and the
 * Future it returned completes then.
 */
public class BukkitScheduler {

	private final Queue<FutureTask<?>> tasks = new ConcurrentLinkedQueue<FutureTask<?>>();

	public <T> Future<T> callSyncMethod(Plugin plugin, Callable<T> task){
		FutureTask<T> future = new FutureTask<T>(task);
		tasks.add(future);
		return future;
	}

	/**
	 * The host's part: the main thread runs, in the order they came, the tasks queued before
	 * this tick.
	 */
	public void tick(){
		for(int n = tasks.size(); n > 0; n--){
			tasks.poll().run();
		}
	}
}
