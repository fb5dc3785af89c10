package org.bukkit;

/**
 * Stand-in of the host's ChatColor: its text is its colour code.
 */
public enum ChatColor {
	LIGHT_PURPLE('d'), RED('c');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "\u00a7" + code;
	}
}
