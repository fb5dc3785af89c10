package com.dortafen.sand;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.mcstats.Metrics;

/**
 * Holds a single pair of positions for the whole server. Any player's pos1 or pos2 replaces the
 * last one set.
 */
public class Sand extends JavaPlugin {
	
	//Component Positions
	private Location pos1 = null;
	private Location pos2 = null;
	
	//New Convert Object
	private Convert con;
	
	//Logger
	public void log(String s){
		this.getLogger().info(s);
	}
	
	//Enable Command
	public void onEnable(){
		con = new Convert(this);
		
		//setup metrics
		try {
		    Metrics metrics = new Metrics(this);
		    metrics.start();
		    
		    log("Sending plugin stats to MCstats");
		} catch (IOException e) {
		    // Failed to submit the stats :-(
		}
		
		log("FallingSand API is enabled");
	}
	
	//Disable Command
	public void onDisable(){
		log("FallingSand API is disabled");
	}
	
	//Logs a test message
	public void announceTest(){
		log("TEST");
	}
	
	/**
	 * Commands to set positions and begin selection
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		Player player = null;
		
		if(sender instanceof Player){
			player = (Player) sender;
		}
		
		//Positions and drops need a player's location and world
		if(player == null && cmd.getName().equalsIgnoreCase("sand")){
			sender.sendMessage("This command can only be used by a player");
			return true;
		}
		
		if(cmd.getName().equalsIgnoreCase("sand") && args.length == 1){
			
			if(args[0].equalsIgnoreCase("pos1")){
				// Copies only the coordinates into a new Location, so later player movement does
				// not shift the stored corner.
				pos1 = new Location(player.getWorld(), player.getLocation().getX(), player.getLocation().getY(), player.getLocation().getZ());
				sender.sendMessage(ChatColor.LIGHT_PURPLE + "First Position Set");
				if(pos2 != null){
					return true;
				}
				return true;
			}
			
			if(args[0].equalsIgnoreCase("pos2")){
				pos2 = new Location(player.getWorld(), player.getLocation().getX(), player.getLocation().getY(), player.getLocation().getZ());
				sender.sendMessage(ChatColor.LIGHT_PURPLE + "Second Position Set");
				if(pos1 != null){
					return true;
				}
				return true;
			}
			
			if(args[0].equalsIgnoreCase("start") && args.length == 1){
				if(pos1 != null && pos2 != null){
					sender.sendMessage(ChatColor.LIGHT_PURPLE + "Starting Drop");
					// The drop runs in the caller's current world, not the world stored with the
					// positions.
					con.convert(pos1, pos2, player.getWorld());
					return true;
				}else{
					sender.sendMessage(ChatColor.LIGHT_PURPLE + "Please set both positions");
					return true;
				}
			}
			
		}
		
		if(cmd.getName().equalsIgnoreCase("sand") && args.length == 2){
			if(args[0].equalsIgnoreCase("start")){
				// A non-numeric delay is refused before the positions are checked.
				int time = 0;
				try{
					time = Integer.parseInt(args[1]);
				}catch(NumberFormatException e){
					sender.sendMessage(ChatColor.RED + "Invalid input, use /sand start [milliseconds]");
					return true;
				}
				if(pos1 != null && pos2 != null){
					sender.sendMessage(ChatColor.LIGHT_PURPLE + "Starting drop with delay of " + time + " milliseconds");
					con.convert(pos1, pos2, player.getWorld(), time);
				}else{
					sender.sendMessage(ChatColor.LIGHT_PURPLE + "Please set both positions");
				}
				return true;
			}
		}
		
	    if (cmd.getName().equalsIgnoreCase("sand") && args.length == 4){
	        if(args[0].equalsIgnoreCase("pos1")) {
	        	
	        	//check if all the input is integers
	        	int x = 0;
	        	int y = 0;
	        	int z = 0;
	        	try {
	        		x = Integer.parseInt(args[1]);
	        		y = Integer.parseInt(args[2]);
	        		z = Integer.parseInt(args[3]);
	        	} catch (Exception e) {
	        		sender.sendMessage(ChatColor.RED + "Invalid input, use /sand <pos1/pos2> [x] [y] [z]");
	        		return true;
	        	}
	        	
	        	pos1 = new Location (player.getWorld(), x, y, z);
	        	
	        	sender.sendMessage(ChatColor.LIGHT_PURPLE + "First Position Set");
	        	return true;
	        }
	        if (args[0].equalsIgnoreCase("pos2")) {
	        	
	        	//check if all the input is integers
	        	int x = 0;
	        	int y = 0;
	        	int z = 0;
	        	try {
	        		x = Integer.parseInt(args[1]);
	        		y = Integer.parseInt(args[2]);
	        		z = Integer.parseInt(args[3]);
	        	} catch (Exception e) {
	        		sender.sendMessage(ChatColor.RED + "Invalid input, use /sand <pos1/pos2> [x] [y] [z]");
	        		return true;
	        	}
	        	
	        	pos2 = new Location (player.getWorld(), x, y, z);
	        	
	        	sender.sendMessage(ChatColor.LIGHT_PURPLE + "Second Position Set");
	        	return true;
	        	
	        }
	    }
		
		// Returning false for unmatched arguments makes Bukkit show the command's usage message.
		return false;
	}
	
	/**
	 * @return Instance of Convert, the class that handles conversion/drop of blocks
	 */
	public Convert getConverter(){
		// This is null until onEnable has run.
		return con;
	}
	
	/**
	 * General API Accessor for drop
	 * @param loc1
	 * @param loc2
	 * @param world
	 */
	public void convert(Location loc1, Location loc2, World world){
		con.convert(loc1, loc2, world);
	}
	
	/**
	 * General API Accessor for drop with a delay of n milliseconds between blocks
	 * @param loc1
	 * @param loc2
	 * @param world
	 * @param time
	 */
	public void convert(Location loc1, Location loc2, World world, int time){
		con.convert(loc1, loc2, world, time);
	}

}
