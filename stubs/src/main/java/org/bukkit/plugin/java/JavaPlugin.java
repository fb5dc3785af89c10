package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in of the host's JavaPlugin: a logger, and what a plug-in overrides.
 */
public abstract class JavaPlugin implements Plugin {

	private final Logger logger = Logger.getLogger(getClass().getSimpleName());

	public Logger getLogger(){
		return logger;
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}
