package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Stand-in of the host's Player: a world, a place in it, and the messages it is sent, printed.
 */
public class Player implements CommandSender {

	private final World world;
	private final PrintStream out;
	private Location location;

	public Player(World world, Location location, PrintStream out){
		this.world = world;
		this.location = location;
		this.out = out;
	}

	public World getWorld(){
		return world;
	}

	public Location getLocation(){
		return location;
	}

	/**
	 * The host's part: the server's tp moves the player.
	 */
	public void teleport(Location location){
		this.location = location;
	}

	public void sendMessage(String message){
		out.println("[player] " + message);
	}
}
