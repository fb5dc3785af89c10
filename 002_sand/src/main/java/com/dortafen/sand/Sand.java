package com.dortafen.sand;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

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
		
		if(cmd.getName().equalsIgnoreCase("sand")){
			int length = args.length;
		}
		
		//Positions and drops need a player's location and world
		if(player == null && cmd.getName().equalsIgnoreCase("sand")){
			sender.sendMessage("This command can only be used by a player");
			return true;
		}
		
		if(cmd.getName().equalsIgnoreCase("sand") && args.length == 1){
			
			// Only "pos1" is matched case-sensitively. "pos2" and "start" ignore case.
			if(args[0].equals("pos1")){
				// Copies only the coordinates into a new Location, so later player movement does
				// not shift the stored corner.
				pos1 = new Location(player.getWorld(), player.getLocation().getX(), player.getLocation().getY(), player.getLocation().getZ());
				sender.sendMessage("First Position Set");
				if(pos2 != null){
					return true;
				}
				return true;
			}
			
			if(args[0].equalsIgnoreCase("pos2")){
				pos2 = new Location(player.getWorld(), player.getLocation().getX(), player.getLocation().getY(), player.getLocation().getZ());
				sender.sendMessage("Second Position Set");
				if(pos1 != null){
					return true;
				}
				return true;
			}
			
			if(args[0].equalsIgnoreCase("start") && args.length == 1){
				if(pos1 != null && pos2 != null){
					sender.sendMessage("Starting Drop");
					// The drop runs in the caller's current world, not the world stored with the
					// positions.
					con.convert(pos1, pos2, player.getWorld());
					return true;
				}else{
					sender.sendMessage("Please set both positions");
				}
			}
			
		}
		
		if(cmd.getName().equalsIgnoreCase("sand") && args.length == 2){
			if(args[0].equalsIgnoreCase("start")){
				// A non-numeric delay throws NumberFormatException before the positions are
				// checked.
				int time = Integer.parseInt(args[1]);
				if(pos1 != null && pos2 != null){
					sender.sendMessage("Starting drop with delay of " + time + " milliseconds");
					con.convert(pos1, pos2, player.getWorld(), time);
				}else{
					sender.sendMessage("Please set both positions");
				}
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
