package me.PM2.bless.commands;

import me.PM2.bless.utils.Common;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * A command that only a player may run
 */
public abstract class PlayerCommand extends Command {

	protected PlayerCommand(String name) {
		super(name);
	}

	/**
	 * Hands a player to run; any other sender, such as the console, is refused
	 */
	@Override
	public final boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// The console and any other sender that is not a player stop here, so run always gets a
		// Player.
		if (!(sender instanceof Player)) {
			sender.sendMessage(Common.colorize("&cOnly players can use this command."));
			return false;
		}
		run((Player) sender, args);
		return true;
	}

	protected abstract void run(Player player, String[] args);
}
