package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

/**
 * Stand-in of the host's Block: a material and its data at one place of a world.
 */
public class Block {

	private final World world;
	private final String place;
	private volatile Material type = Material.AIR;
	private volatile byte data;

	public Block(World world, String place){
		this.world = world;
		this.place = place;
	}

	public Material getType(){
		return type;
	}

	public byte getData(){
		return data;
	}

	public void setType(Material type){
		set(type, (byte) 0);
	}

	/**
	 * The host's part: sets material and data together, as the server's setblock does.
	 */
	public synchronized void set(Material type, byte data){
		if(type != this.type || data != this.data){
			world.print("block " + place + ": " + this.type + ":" + this.data + " -> " + type + ":" + data);
		}
		this.type = type;
		this.data = data;
	}
}
