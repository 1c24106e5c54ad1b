// Stand-in for a Bukkit server, not the real one: it loads the plug-in named by plugin.yml and
// takes typed lines (op NAME, perm NAME PERMISSION, effect NAME EFFECT, NAME /command, /command, stop).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {

	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, StandInPlayer> players = new HashMap<>();
	private final CommandSender console = message -> System.out.println("console <- " + message);
	private final JavaPlugin plugin;

	// Read by reflection, as on a real server
	private final CommandMap commandMap = (fallbackPrefix, command) -> {
		// The fallback prefix is ignored, so unlike Bukkit no prefixed label such as bless:name is
		// registered, only the bare name and aliases.
		commands.put(command.getName(), command);
		for (String alias : command.getAliases())
			commands.put(alias, command);
		return true;
	};

	/**
	 * Creates the plug-in's main class from plugin.yml and enables it with pluginsFolder/<name> as
	 * its data folder
	 */
	public StandInServer(File pluginsFolder) throws ReflectiveOperationException {
		Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setDataFolder(new File(pluginsFolder, description.get("name")));
		Bukkit.setServer(this);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine())
			server.type(line);
		server.stop();
	}

	public void type(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].startsWith("/"))
			dispatch(console, words);
		else if (words[0].equals("op"))
			player(words[1]).op = true;
		else if (words[0].equals("perm"))
			player(words[1]).permissions.add(words[2]);
		else if (words[0].equals("effect"))
			player(words[1]).effects.add(PotionEffectType.valueOf(words[2]));
		else if (words.length > 1) {
			dispatch(player(words[0]), Arrays.copyOfRange(words, 1, words.length));
			System.out.println(words[0] + " effects: " + player(words[0]).effects);
		}
	}

	private void dispatch(CommandSender sender, String[] words) {
		String label = words[0].substring(1);
		Command command = commands.get(label);
		if (command == null)
			sender.sendMessage("Unknown command: /" + label);
		else
			command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
	}

	public StandInPlayer player(String name) {
		return players.computeIfAbsent(name, StandInPlayer::new);
	}

	public void stop() {
		plugin.onDisable();
	}

	public static class StandInPlayer implements Player {

		private final String name;
		public boolean op;
		public final Set<String> permissions = new HashSet<>();
		public final Set<PotionEffectType> effects = EnumSet.noneOf(PotionEffectType.class);
		public final List<String> messages = new ArrayList<>();

		StandInPlayer(String name) {
			this.name = name;
		}

		@Override
		public void sendMessage(String message) {
			messages.add(message);
			System.out.println(name + " <- " + message);
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public boolean isOp() {
			return op;
		}

		@Override
		public boolean hasPermission(String permission) {
			// Holding ops to the set is unlike Bukkit, where an op also gets any permission whose
			// default is op.
			return permissions.contains(permission);
		}

		@Override
		public boolean hasPotionEffect(PotionEffectType type) {
			return effects.contains(type);
		}

		@Override
		public void removePotionEffect(PotionEffectType type) {
			effects.remove(type);
		}
	}
}
