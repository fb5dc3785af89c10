package com.dortafen.sand;

import java.util.concurrent.Callable;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.FallingBlock;
import org.bukkit.plugin.Plugin;

class WorldEditCallable implements Callable<Object> {
	private Location location;
	private World world;
	private Plugin plugin;

	/**
	 * Constructor
	 * @param l
	 * @param w
	 * @param p
	 */
	public WorldEditCallable(Location l, World w, Plugin p){
		location = l;
		world = w;
		plugin = p;
	}

	/**
	 * Called on the main server thread. Check if block is solid; drop if it is, if not simply make it instantly "fall".
	 */
	@Override
	public Object call(){
		// Runs on the main server thread through the scheduler.
		final Block block = world.getBlockAt(location);
		if(block.getType().isSolid()){

			// Type and data are read before the block is cleared, because setType replaces them.
			final Material mat = block.getType();
			final byte data = block.getData();

			// The block is cleared first so the original does not stay in place under the falling
			// entity.
			block.setType(Material.AIR);

			final FallingBlock falling = world.spawnFallingBlock(location, mat, data);
			// No item drops if the falling block breaks on landing.
			falling.setDropItem(false);
		}else{
			// Non-solid blocks are removed without spawning a falling entity.
			block.setType(Material.AIR);
		}
		return null;
	}
}
