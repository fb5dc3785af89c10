package org.bukkit;

import java.io.PrintStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.block.Block;
import org.bukkit.entity.FallingBlock;

/**
 * Stand-in of the host's World: keeps each block's material and data, all air at first, and
 * prints each change as it happens.
 */
public class World {

	private final Map<String, Block> blocks = new ConcurrentHashMap<String, Block>();
	private final PrintStream out;

	public World(PrintStream out){
		this.out = out;
	}

	public Block getBlockAt(Location location){
		return blocks.computeIfAbsent(place(location), place -> new Block(this, place));
	}

	public FallingBlock spawnFallingBlock(Location location, Material material, byte data){
		return new FallingBlock(this, material + ":" + data + " at " + place(location));
	}

	public void print(String line){
		out.println(line);
	}

	private static String place(Location location){
		return location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ();
	}
}
