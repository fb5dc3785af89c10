package org.mcstats;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in of the MCStats client: the stats service is not rebuilt, so it sends nothing.
 */
public class Metrics {

	public Metrics(Plugin plugin) throws IOException {
	}

	public void start(){
	}
}
