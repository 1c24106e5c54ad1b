// Stand-in for the Bukkit API, not the real one
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {

	private final String name;
	private String description = "";
	private List<String> aliases = new ArrayList<>();

	protected Command(String name) {
		this.name = name;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	public String getName() {
		return name;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public Command setDescription(String description) {
		this.description = description;
		return this;
	}

	public Command setAliases(List<String> aliases) {
		// Unlike Bukkit, this replaces the aliases even after registration.
		this.aliases = aliases;
		return this;
	}
}
