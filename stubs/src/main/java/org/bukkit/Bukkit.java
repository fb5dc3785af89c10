package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in of the host's Bukkit: hands out the one scheduler.
 */
public final class Bukkit {

	private static final BukkitScheduler scheduler = new BukkitScheduler();

	public static BukkitScheduler getScheduler(){
		return scheduler;
	}
}
