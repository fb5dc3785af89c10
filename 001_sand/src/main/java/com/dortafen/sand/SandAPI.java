package com.dortafen.sand;

import org.bukkit.Location;
import org.bukkit.World;

public class SandAPI {
	
	private Sand plugin;
	
	//Constructor
	public SandAPI(Sand p) {
		plugin = p;
	}
	
	//Using locations
	public void convert(Location loc1, Location loc2, World world) {
		plugin.getConverter().convert(loc1, loc2, world);
	}
	
	public void convert(Location loc1, Location loc2, World world, int time) {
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
