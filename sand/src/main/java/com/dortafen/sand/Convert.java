package com.dortafen.sand;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Turns the box between two corner positions into an ordered list of block locations and hands it
 * to a TimerThread.
 */
public class Convert {

	//Plugin
	Sand plugin;

	//Constructor
	public Convert(Sand sand){
		plugin = sand;
	}

	/**
	 * Calculate the selection area and use a new TimerThread to drop each block after the last one
	 * Default on 10 milliseconds
	 * @param pos1
	 * @param pos2
	 * @param world
	 */
	public void convert(Location pos1, Location pos2, World world){
		int start_x = pos1.getBlockX();
		int end_x = pos2.getBlockX();
		int buffer_x = 0;

		// Corners can come in any order, so each axis is swapped to make start <= end for the
		// inclusive loops. For example, x 5 and 2 become 2..5, which is four columns.
		if(start_x > end_x){
			buffer_x = start_x;
			start_x = end_x;
			end_x = buffer_x;
		}

		int start_y = pos1.getBlockY();
		int end_y = pos2.getBlockY();
		int buffer_y = 0;

		if(start_y > end_y){
			buffer_y = start_y;
			start_y = end_y;
			end_y = buffer_y;
		}

		int start_z = pos1.getBlockZ();
		int end_z = pos2.getBlockZ();
		int buffer_z = 0;

		if(start_z > end_z){
			buffer_z = start_z;
			start_z = end_z;
			end_z = buffer_z;
		}

		List<Location> locations = new ArrayList<Location>();

		// Y is the outer loop, so the bottom layer is queued first and each layer runs by x, then
		// z. A 3x2x4 box yields 24 locations.
		for(int y = start_y; y <= end_y; y++){
			for(int x = start_x; x <= end_x; x++){
				for(int z = start_z; z <= end_z; z++){
					Location loc = new Location(world, x, y, z);
					locations.add(loc);
				}
			}
		}

		// Uses the default wait of 10 milliseconds after each solid block.
		TimerThread timer = new TimerThread(plugin, locations, world, 10);
		timer.start();
	}

	/**
	 * Calculate the selection area and use a new TimerThread to drop each block n milliseconds after the last one
	 * @param pos1
	 * @param pos2
	 * @param world
	 * @param time
	 */
	public void convert(Location pos1, Location pos2, World world, int time){
		int start_x = pos1.getBlockX();
		int end_x = pos2.getBlockX();
		int buffer_x = 0;

		if(start_x > end_x){
			buffer_x = start_x;
			start_x = end_x;
			end_x = buffer_x;
		}

		int start_y = pos1.getBlockY();
		int end_y = pos2.getBlockY();
		int buffer_y = 0;

		if(start_y > end_y){
			buffer_y = start_y;
			start_y = end_y;
			end_y = buffer_y;
		}

		int start_z = pos1.getBlockZ();
		int end_z = pos2.getBlockZ();
		int buffer_z = 0;

		if(start_z > end_z){
			buffer_z = start_z;
			start_z = end_z;
			end_z = buffer_z;
		}

		List<Location> locations = new ArrayList<Location>();

		for(int y = start_y; y <= end_y; y++){
			for(int x = start_x; x <= end_x; x++){
				for(int z = start_z; z <= end_z; z++){
					Location loc = new Location(world, x, y, z);
					locations.add(loc);
				}
			}
		}

		// The time value is passed unchanged as the wait in milliseconds.
		TimerThread timer = new TimerThread(plugin, locations, world, time);
		timer.start();
	}
	
	public void convert(int x1, int y1, int z1, int x2, int y2, int z2, World world) {
		
		//create ranges
		int start_x = x1;
		int end_x = x2;
		
		//check if need to flip
		if (start_x > end_x) {
			int buffer_x = start_x;
			start_x = end_x;
			end_x = buffer_x;
		}
		
		//same for y
		int start_y = y1;
		int end_y = y2;
		
		if (start_y > end_y) {
			int buffer_y = start_y;
			start_y = end_y;
			end_y = buffer_y;
		}
		
		//same for z
		int start_z = z1;
		int end_z = z2;
		
		if (start_z > end_z) {
			int buffer_z = start_z;
			start_z = end_z;
			end_z = buffer_z;
		}
		
		//Create a list to keep everything in here
		List<Location> locations = new ArrayList<Location>();
		
		//loop through everything
		for (int y=start_y; y<=end_y;y++) {//loop through ys first so blocks fall
			for (int x=start_x; x<=end_x; x++) {//loop through x space
				for (int z=start_z; z<=end_z; z++) {//loop through z space
					
					//create a location
					Location loc = new Location(world ,x, y, z);
					
					//collect the location
					locations.add(loc);
					
				}
			}
		}
		
		//spawn all the entities
		new TimerThread(plugin, locations, world, 10).start();
	}
	
	public void convert(int x1, int y1, int z1, int x2, int y2, int z2, World world, int time) {
		
		//create ranges
		int start_x = x1;
		int end_x = x2;
		
		//check if need to flip
		if (start_x > end_x) {
			int buffer_x = start_x;
			start_x = end_x;
			end_x = buffer_x;
		}
		
		//same for y
		int start_y = y1;
		int end_y = y2;
		
		if (start_y > end_y) {
			int buffer_y = start_y;
			start_y = end_y;
			end_y = buffer_y;
		}
		
		//same for z
		int start_z = z1;
		int end_z = z2;
		
		if (start_z > end_z) {
			int buffer_z = start_z;
			start_z = end_z;
			end_z = buffer_z;
		}
		
		//Create a list to keep everything in here
		List<Location> locations = new ArrayList<Location>();
		
		//loop through everything
		for (int y=start_y; y<=end_y;y++) {//loop through ys first so blocks fall
			for (int x=start_x; x<=end_x; x++) {//loop through x space
				for (int z=start_z; z<=end_z; z++) {//loop through z space
					
					//create a location
					Location loc = new Location(world ,x, y, z);
					
					//collect the location
					locations.add(loc);
					
				}
			}
		}
		
		//spawn all the entities
		new TimerThread(plugin, locations, world, time).start();
	}
}
