package org.bukkit.entity;

import org.bukkit.World;

/**
 * Stand-in of the host's FallingBlock: prints itself when spawned and when set to drop an item or
 * not. It does not fall.
 */
public class FallingBlock {

	private final World world;
	private final String block;

	public FallingBlock(World world, String block){
		this.world = world;
		this.block = block;
		world.print("falling " + block + ", drops item: true");
	}

	public void setDropItem(boolean drop){
		world.print("falling " + block + ", drops item: " + drop);
	}
}
