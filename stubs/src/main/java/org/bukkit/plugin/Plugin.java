package org.bukkit.plugin;

import java.util.logging.Logger;

/**
 * Stand-in of the host's Plugin.
 */
public interface Plugin {

	Logger getLogger();
}
