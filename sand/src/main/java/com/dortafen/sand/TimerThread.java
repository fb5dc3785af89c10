package com.dortafen.sand;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.plugin.Plugin;

/**
 * Runs off the main server thread and pauses between blocks. The block changes themselves are
 * handed to the scheduler.
 */
public class TimerThread extends Thread {

	private final int WAIT_TIME;

	private List<Location> list;
	private Plugin plugin;
	private World world;
	//Constructor
	public TimerThread(Plugin p, List<Location> l, World w, int t){
		list = l;
		plugin = p;
		world = w;
		WAIT_TIME = t;
	}

	/**
	 * Executed on a new thread. Iterate through the list of blocks, making each fall then waiting n milliseconds
	 */
	@Override
	public void run(){

		plugin.getLogger().info("Running");
		
		// The scheduled change is not awaited. Only solid blocks cost a wait, so non-solid entries
		// pass with no delay. The type is read before the change is scheduled, as the change turns
		// the block to air.
		for(int i = 0; i < list.size(); i++){

			Block block = world.getBlockAt(list.get(i));
			boolean solid = block.getType().isSolid();

			//Schedule the block change on the main server thread
			Bukkit.getScheduler().callSyncMethod(plugin, new WorldEditCallable(list.get(i), world, plugin));

			try{
				synchronized(this){
					
					if(solid && WAIT_TIME > 0){
						// Nothing here notifies this thread, so the wait acts as a pause of
						// WAIT_TIME ms; wait(0) would never return, so a time of 0 takes no pause.
						// wait needs the synchronized monitor.
						this.wait(WAIT_TIME);
					}
					
				}
			}catch(InterruptedException e){
				e.printStackTrace();
				plugin.getLogger().info("OH MY GOD SOMETHING WENT WRONG");
			}

		}
	}
}
