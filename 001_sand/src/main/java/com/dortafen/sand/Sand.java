package com.dortafen.sand;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.mcstats.Metrics;

public class Sand extends JavaPlugin {
	
	private Location pos1;
	private Location pos2;
	private Convert con;
	
	public Sand() {
		pos1 = null;
		pos2 = null;
	}
	
	public void log(String s) {
		getLogger().info(s);
	}
	
	public void onEnable() {
		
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
	
	public void onDisable() {
		
		log("FallingSand API is disabled");
		
	}
	
	public void announceTest() {
		
		log("TEST");
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		
		
	    Player player = null;

	    if (sender instanceof Player) {
	        player = (Player) sender;
	    }

	    if (cmd.getName().equalsIgnoreCase("sand")){
	        int length = args.length;
	    }

	    if ((cmd.getName().equalsIgnoreCase("sand")) && args.length == 1){
	        if(args[0].equalsIgnoreCase("pos1")){
	        
	            pos1 = new Location(player.getWorld(), player.getLocation().getX(), player.getLocation().getY(), player.getLocation().getZ());
	            sender.sendMessage(ChatColor.LIGHT_PURPLE + "First Position Set");
	            
	            if (pos2 != null) {
	            }
	            
	            return true;
	        }
	        if(args[0].equalsIgnoreCase("pos2")){
	        	
	            pos2 = new Location(player.getWorld(), player.getLocation().getX(), player.getLocation().getY(), player.getLocation().getZ());
	            sender.sendMessage(ChatColor.LIGHT_PURPLE + "Second Position Set");
	            
	            if (pos1 != null) {
	            }
	            
	            return true;
	        }
	        if(args[0].equalsIgnoreCase("start") && args.length == 1){
	        	
	        	if (pos1 != null && pos2 != null) {
	        		
	        		sender.sendMessage(ChatColor.LIGHT_PURPLE + "Starting Drop");
	        		
		        	con.convert(pos1, pos2, player.getWorld());
		        	return true;
	        	}
	        	else {
	        		sender.sendMessage(ChatColor.LIGHT_PURPLE + "Please set both positions");
	        	}
	        }
	    }
	    if ((cmd.getName().equalsIgnoreCase("sand")) && args.length == 2){
	        if(args[0].equalsIgnoreCase("start")){
	        	
	        	int time = Integer.parseInt(args[1]);
	        	
	        	if (pos1 != null && pos2 != null) {
	        		
	        		sender.sendMessage(ChatColor.LIGHT_PURPLE + "Starting drop with delay of " + time + " milliseconds");
	        		
		        	con.convert(pos1, pos2, player.getWorld(), time);
	        		
	        	}
	        	else {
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
		
		
		
		return false;
	}
	
	public Convert getConverter() {
		return con;
	}

}
