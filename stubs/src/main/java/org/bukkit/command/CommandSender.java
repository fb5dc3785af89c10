package org.bukkit.command;

/**
 * Stand-in of the host's CommandSender.
 */
public interface CommandSender {

	void sendMessage(String message);
}
