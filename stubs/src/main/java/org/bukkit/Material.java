package org.bukkit;

/**
 * Stand-in of the host's Material: air and a few solid and non-solid kinds.
 */
public enum Material {
	AIR(false), STONE(true), SAND(true), WOOL(true), TORCH(false), WATER(false);

	private final boolean solid;

	Material(boolean solid){
		this.solid = solid;
	}

	public boolean isSolid(){
		return solid;
	}
}
