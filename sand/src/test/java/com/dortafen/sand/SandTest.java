/*
 * Runs the plug-in end to end against the stub world and scheduler. Every block change, falling
 * block and message is printed into one buffer, and each test compares those lines. A test either
 * calls SandAPI directly on a fresh Sand and World, or types commands into a Server. It then ticks
 * the scheduler so that queued tasks run on the test thread.
 */
package com.dortafen.sand;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.junit.jupiter.api.Test;

import standin.Server;

class SandTest {

	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	/**
	 * Autoflush is on, so each println reaches the buffer at once and lines() sees it without an
	 * explicit flush.
	 */
	private final PrintStream out = new PrintStream(bytes, true, StandardCharsets.UTF_8);

	private static final String PURPLE = "[player] " + ChatColor.LIGHT_PURPLE;

	/** Runs the server's ticks until the world and the messages have shown this many lines. */
	private List<String> tickUntil(int count) throws InterruptedException {
		// Gives up after five seconds and returns whatever lines exist, so a missing line fails
		// the assertion instead of hanging the test.
		long end = System.currentTimeMillis() + 5000;
		while(lines().size() < count && System.currentTimeMillis() < end){
			Bukkit.getScheduler().tick();
			Thread.sleep(5);
		}
		return lines();
	}

	private List<String> lines(){
		return bytes.toString(StandardCharsets.UTF_8).lines().collect(Collectors.toList());
	}

	private void type(String... lines) throws Exception {
		// A new Server enables a new Sand, so stored positions never carry over from an earlier
		// call or test.
		Server server = new Server(out);
		for(String line : lines){
			server.type(line);
		}
	}

	private static List<String> falls(String block){
		// FallingBlock prints the first line when it is spawned and the second when
		// setDropItem(false) is called.
		return List.of("falling " + block + ", drops item: true", "falling " + block + ", drops item: false");
	}

	@Test
	void apiDropsTheBoxBottomLayerFirst() throws Exception {
		Sand sand = new Sand();
		sand.onEnable();
		World world = new World(out);
		world.getBlockAt(new Location(world, 1, 1, 0)).set(Material.STONE, (byte) 2);
		world.getBlockAt(new Location(world, 0, 0, 0)).set(Material.TORCH, (byte) 0);
		world.getBlockAt(new Location(world, 1, 0, 0)).set(Material.WOOL, (byte) 5);
		// Drops the setup lines, so indexes count from the first change the drop makes.
		bytes.reset();

		new SandAPI(sand).convert(1, 1, 0, 0, 0, 0, world);

		// Corners 1 1 0 and 0 0 0 are swapped to x 0..1, y 0..1 and z 0, so 0 0 0 and 1 0 0 come
		// before the top layer. The torch is cleared but is not solid, so only the wool falls. Air
		// at 0 1 0 prints nothing, because set prints only a change.
		assertEquals(List.of("block 0 0 0: TORCH:0 -> AIR:0", "block 1 0 0: WOOL:5 -> AIR:0"), tickUntil(7).subList(0, 2));
		assertEquals(falls("WOOL:5 at 1 0 0"), lines().subList(2, 4));
		assertEquals("block 1 1 0: STONE:2 -> AIR:0", lines().get(4));
		assertEquals(falls("STONE:2 at 1 1 0"), lines().subList(5, 7));
	}

	@Test
	void zeroDelayDropsEverySolidBlock() throws Exception {
		Sand sand = new Sand();
		sand.onEnable();
		World world = new World(out);
		for(int x = 0; x < 3; x++){
			world.getBlockAt(new Location(world, x, 0, 0)).set(Material.SAND, (byte) 0);
		}

		new SandAPI(sand).convert(0, 0, 0, 2, 0, 0, world, 0);

		for(int x = 0; x < 3; x++){
			assertTrue(tickUntil(12).contains("falling SAND:0 at " + x + " 0 0, drops item: false"), "block " + x);
		}
	}

	@Test
	void startDropsTheBoxBetweenThePlayersPlaces() throws Exception {
		// POS1 is matched case-insensitively at the player's start of 0 0 0, and tp 0.5 1 1.5
		// floors to block 0 1 1, so the box spans y 0..1 and z 0..1.
		type("setblock 0 0 0 water", "setblock 0 1 1 stone 3", "/sand POS1", "tp 0.5 1 1.5", "/sand pos2", "/sand start");

		// The water is cleared but does not fall because it is not solid; only the stone gives
		// fall lines.
		assertEquals(List.of("block 0 0 0: AIR:0 -> WATER:0", "block 0 1 1: AIR:0 -> STONE:3", PURPLE + "First Position Set",
				PURPLE + "Second Position Set", PURPLE + "Starting Drop", "block 0 0 0: WATER:0 -> AIR:0",
				"block 0 1 1: STONE:3 -> AIR:0"), tickUntil(9).subList(0, 7));
		assertEquals(falls("STONE:3 at 0 1 1"), lines().subList(7, 9));
	}

	@Test
	void cornersByCoordinates() throws Exception {
		// The word zero fails to parse, so pos2 stays unset until the next line sets it.
		type("setblock 2 0 3 wool 1", "/sand pos1 2 0 3", "/sand pos2 2 zero 3", "/sand pos2 2 0 3", "/sand start");

		assertEquals(List.of("block 2 0 3: AIR:0 -> WOOL:1", PURPLE + "First Position Set",
				"[player] " + ChatColor.RED + "Invalid input, use /sand <pos1/pos2> [x] [y] [z]",
				PURPLE + "Second Position Set", PURPLE + "Starting Drop", "block 2 0 3: WOOL:1 -> AIR:0"), tickUntil(8).subList(0, 6));
		assertEquals(falls("WOOL:1 at 2 0 3"), lines().subList(6, 8));
	}

	@Test
	void startWithDelay() throws Exception {
		type("setblock 0 0 0 stone", "/sand pos1", "/sand pos2", "/sand start 5");

		// Index 3 comes after the setblock line and the two position messages.
		assertEquals(PURPLE + "Starting drop with delay of 5 milliseconds", tickUntil(7).get(3));
		assertEquals(falls("STONE:0 at 0 0 0"), lines().subList(5, 7));
	}

	@Test
	void delayPausesThoughTheMainThreadRunsTheChangeFirst() throws Exception {
		Sand sand = new Sand();
		sand.onEnable();
		// The timer thread plays the main thread, which runs each queued change before the timer
		// thread next looks at the world.
		World world = new World(out){
			@Override
			public Block getBlockAt(Location location){
				if(Thread.currentThread() instanceof TimerThread){
					Bukkit.getScheduler().tick();
				}
				return super.getBlockAt(location);
			}
		};
		world.getBlockAt(new Location(world, 0, 0, 0)).set(Material.STONE, (byte) 0);
		world.getBlockAt(new Location(world, 1, 0, 0)).set(Material.STONE, (byte) 0);
		bytes.reset();
		long start = System.currentTimeMillis();

		// This thread never ticks, so queued changes run only when the overridden getBlockAt ticks
		// from the timer thread.
		new SandAPI(sand).convert(0, 0, 0, 1, 0, 0, world, 300);

		while(lines().size() < 3 && System.currentTimeMillis() < start + 5000){
			Thread.sleep(5);
		}
		assertTrue(System.currentTimeMillis() - start >= 300, "no pause after the first block");
	}

	@Test
	void refusesWhatItCannotDo() throws Exception {
		// Without a slash, "sand pos1" comes from the console, which is refused. "drop" matches no
		// branch, so onCommand returns false and Server prints the usage from plugin.yml. Nothing
		// is scheduled, so lines() is read without ticking.
		type("/sand pos1", "/sand start", "sand pos1", "/sand drop");

		assertEquals(List.of(PURPLE + "First Position Set", PURPLE + "Please set both positions",
				"[console] This command can only be used by a player",
				"[player] /sand <pos1/pos2> [x] [y] [z], or /sand start [milliseconds]"), lines());
	}
}
