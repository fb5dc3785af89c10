/*
 * Loads the class named by plugin.yml's main entry, enables it, and runs typed lines through
 * onCommand. Unlike a real server, it has one world and one player who starts at 0 0 0, and
 * handles only tp and setblock itself.
 */
package standin;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in of the host server, not the real one: loads the plug-in that plugin.yml names, takes
 * typed lines from one player and the console, and runs them and the scheduled tasks on its main
 * thread, which ticks about twenty times a second.
 */
public class Server {

	private final World world;
	private final JavaPlugin plugin;
	private final Player player;
	private final CommandSender console;
	private final Map<String, Map<String, String>> commands;

	@SuppressWarnings("unchecked")
	public Server(PrintStream out) throws Exception {
		world = new World(out);
		player = new Player(world, new Location(world, 0, 0, 0), out);
		console = message -> out.println("[console] " + message);
		Map<String, Object> yml = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, String>>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/**
	 * Runs one typed line: "/name args" from the player, "name args" from the console, or the
	 * console's tp and setblock.
	 */
	public void type(String line){
		String[] words = line.trim().split("\\s+");
		CommandSender sender = words[0].startsWith("/") ? player : console;
		String name = words[0].substring(sender == player ? 1 : 0).toLowerCase();
		try{
			if(sender == console && name.equals("tp")){
				player.teleport(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
			}else if(sender == console && name.equals("setblock")){
				Location place = new Location(world, Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
				world.getBlockAt(place).set(Material.valueOf(words[4].toUpperCase()), words.length > 5 ? Byte.parseByte(words[5]) : 0);
			}else if(!commands.containsKey(name)){
				sender.sendMessage("Unknown command");
			}else if(!plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, 1, words.length))){
				sender.sendMessage(commands.get(name).get("usage").replace("<command>", name));
			}
		}catch(Exception e){
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		Server server = new Server(System.out);
		BukkitScheduler scheduler = Bukkit.getScheduler();
		Thread input = new Thread(() -> {
			Scanner in = new Scanner(System.in);
			for(String line; in.hasNextLine() && !(line = in.nextLine()).trim().equals("stop");){
				final String typed = line;
				if(!typed.isBlank()){
					scheduler.callSyncMethod(server.plugin, () -> { server.type(typed); return null; });
				}
			}
			scheduler.callSyncMethod(server.plugin, () -> { server.plugin.onDisable(); System.exit(0); return null; });
		});
		input.setDaemon(true);
		input.start();
		while(true){
			scheduler.tick();
			Thread.sleep(50);
		}
	}
}
