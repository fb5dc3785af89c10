package com.dortafen.sand;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Each call goes through the plugin's converter, so it works only after the plugin has been
 * enabled.
 */
public class SandAPI {
	
	//Private variable for plugin instance
	private Sand plugin;

	//Constructor
	public SandAPI(Sand sand){
		plugin = sand;
	}
	
	/**
	 * General accessor for plugin functionality
	 * @param loc1
	 * @param loc2
	 * @param world
	 */
	public void convert(Location loc1, Location loc2, World world){
		plugin.getConverter().convert(loc1, loc2, world);
	}
	
	/**
	 * General accessor for plugin functionality
	 * @param loc1
	 * @param loc2
	 * @param world
	 * @param time
	 */
	public void convert(Location loc1, Location loc2, World world, int time){
		plugin.getConverter().convert(loc1, loc2, world, time);
	}
	
	//Using integers
	public void convert(int x1, int y1, int z1, int x2, int y2, int z2, World world) {
		plugin.getConverter().convert(x1, y1, z1, x2, y2, z2, world);
	}
	
	public void convert(int x1, int y1, int z1, int x2, int y2, int z2, World world, int time) {
		plugin.getConverter().convert(x1, y1, z1, x2, y2, z2, world, time);
	}
	
}
