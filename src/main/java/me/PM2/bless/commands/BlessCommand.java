package me.PM2.bless.commands;

import java.util.ArrayList;

import me.PM2.bless.Bless;
import me.PM2.bless.utils.Common;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

/**
 * Represents the command /bless
 */
public class BlessCommand extends PlayerCommand {

	/**
	 * Create this command
	 */
	public BlessCommand() {
		// Runs during onEnable, so the config must already be loaded for the alias lookup below.
		super("bless");

		setDescription("Removes debuffs.");
		// An empty alias list is set explicitly when none are configured.
		if(Bless.blessAliases().isEmpty())
			setAliases(new ArrayList<>());
		else setAliases(Bless.blessAliases());

	}

	/**
	 * @see me.PM2.bless.commands.PlayerCommand#run(org.bukkit.entity.Player,
	 *      java.lang.String[])
	 */
	@Override
	protected void run(Player player, String[] args) {

		// Reload the plugin if the player has the reload permission or is an operator
		if (args.length == 1 && (player.hasPermission("bless.reload") || player.isOp())) {
			// Reload needs exactly one argument plus the permission or op; anyone else typing
			// "bless reload" falls through and is blessed instead.
			if (args[0].equalsIgnoreCase("reload")) {
				player.sendMessage(Common.colorize("&4&lBless plugin reloaded."));
				// saveDefaultConfig first recreates the file if it was deleted, so reloadConfig
				// always has a file to read.
				Bless.getInstance().saveDefaultConfig();
				Bless.getInstance().reloadConfig();

				return;
			}
		}

		//If player is not an operator
		if (!player.isOp()) {
			
			//We set a variable called perm to false
			boolean perm = false;
			
			//If the player has the permission bless.use
			if (player.hasPermission("bless.use")) {
				
				//We set perm to true 
				perm = true;
			}
			//We check if player has any of the permissions in the config permission section
			for (int i = 0; i < Bless.permissioned().size(); i++) {
				
				// Holding any configured permission grants use just as bless.use does, and each
				// one is also a key into the "time." section used for the cooldown length.
				if (player.hasPermission(Bless.permissioned().get(i))) {
					
					//If player does, we turn perm to true
					perm = true;
				}
			}
			
			//If perm is still false
			if (!perm) {
				
				//If "no_permission" message has been declared
				if (Bless.getInstance().getConfig().getString("no_permission") != null)
					
					//We send the colorized no_permission message
					player.sendMessage(Common.colorize(Bless.getInstance().getConfig().getString("no_permission")));
				else {
					
					//Otherwise we send a colorized notice that the message is not declared
					player.sendMessage(Common.colorize("&4No Permission Message Is Declared."));
				}

				// Returning before the cooldown step means a refused player is never put on
				// cooldown.
				return;
			}

			//If Bless.cooldown has player and the cooldown is on cooldown 
			if (Bless.cooldown.containsKey(player) && Bless.cooldown.get(player) > System.currentTimeMillis()) {
				
				//We find the cooldown left
				long longRemaining = Bless.cooldown.get(player) - System.currentTimeMillis();
				
				//We convert the remaining milliseconds to whole seconds as an int
				int intRemaining = (int) (longRemaining / 1000L);

				//We set hr_rem to all the remaining hours
				int hr_rem = intRemaining / 3600;
				
				//We set min_rem to all the remaining minutes
				int min_rem = (intRemaining / 60) - (hr_rem * 60);
				
				//We set sec_rem to all the remaining seconds under a minute
				int sec_rem = intRemaining - ((hr_rem * 3600) + (min_rem * 60));

				//We send the cooldown message from the config reformatted to include the hours, minutes and seconds left
				player.sendMessage(Common.colorize(Bless.getInstance().getConfig().getString("cooldown_message")
						.replaceAll("\\{minutes_left\\}", Integer.toString(min_rem))
						.replaceAll("\\{seconds_left\\}", Integer.toString(sec_rem))
						.replaceAll("\\{hours_left\\}", Integer.toString(hr_rem))
						.replaceAll("\\{player_name\\}", player.getName())));
				// Remaining time is split into whole hours, minutes and seconds; for example 3725
				// seconds gives 1 hour, 2 minutes and 5 seconds. This path returns without
				// touching the stored time, so repeated attempts do not extend the cooldown.
				return;

			} else {
				
				//Otherwise we put the player on cooldown for the amount of time that the config permission time section says
				Bless.cooldown.put(player, System.currentTimeMillis() + (Bless.howMuchTime(player) * 1000L));

				//If the player has the potion effect blindness
				if (player.hasPotionEffect(PotionEffectType.BLINDNESS)) {
					
					//Remove it
					player.removePotionEffect(PotionEffectType.BLINDNESS);
				}
				//If the player has the potion effect confusion
				if (player.hasPotionEffect(PotionEffectType.CONFUSION)) {
					
					//Remove it
					player.removePotionEffect(PotionEffectType.CONFUSION);
				}
				
				//If the player has the potion effect hunger
				if (player.hasPotionEffect(PotionEffectType.HUNGER)) {
					
					//Remove it
					player.removePotionEffect(PotionEffectType.HUNGER);
				}
				
				//If the player has the potion effect poison
				if (player.hasPotionEffect(PotionEffectType.POISON)) {
					
					//Remove it
					player.removePotionEffect(PotionEffectType.POISON);
				}
				
				//If the player has the potion effect slow
				if (player.hasPotionEffect(PotionEffectType.SLOW)) {
					
					//Remove it
					player.removePotionEffect(PotionEffectType.SLOW);
				}
				
				//If the player has the potion effect slow digging
				if (player.hasPotionEffect(PotionEffectType.SLOW_DIGGING)) {
					
					//Remove it
					player.removePotionEffect(PotionEffectType.SLOW_DIGGING);
				}
				//If the player has the potion effect weakness
				if (player.hasPotionEffect(PotionEffectType.WEAKNESS)) {
					
					//Remove it
					player.removePotionEffect(PotionEffectType.WEAKNESS);
				}
				
				//If the player has the potion effect wither
				if (player.hasPotionEffect(PotionEffectType.WITHER)) {
					
					//Remove it
					player.removePotionEffect(PotionEffectType.WITHER);
				}
				
				//If "bless_message" is declared in the config
				if (Bless.getInstance().getConfig().getString("bless_message") != null)
				
					//We send the bless_message to the player
					player.sendMessage(Common.colorize(Bless.getInstance().getConfig().getString("bless_message")));
				else {
					player.sendMessage(Common.colorize("&4The Bless Message Is Not Declared."));
				}
				// The cooldown was stored before the effects were cleared; when no permission has
				// a time entry it is 0 seconds, so the next use is allowed at once.
				return;
			}

		}
		
		// Operators are blessed without permission or cooldown checks
		else {

			//If the player has the potion effect blindness
			if (player.hasPotionEffect(PotionEffectType.BLINDNESS)) {
				
				//Remove it
				player.removePotionEffect(PotionEffectType.BLINDNESS);
			}
			//If the player has the potion effect confusion
			if (player.hasPotionEffect(PotionEffectType.CONFUSION)) {
				
				//Remove it
				player.removePotionEffect(PotionEffectType.CONFUSION);
			}
			
			//If the player has the potion effect hunger
			if (player.hasPotionEffect(PotionEffectType.HUNGER)) {
				
				//Remove it
				player.removePotionEffect(PotionEffectType.HUNGER);
			}
			
			//If the player has the potion effect poison
			if (player.hasPotionEffect(PotionEffectType.POISON)) {
				
				//Remove it
				player.removePotionEffect(PotionEffectType.POISON);
			}
			
			//If the player has the potion effect slow
			if (player.hasPotionEffect(PotionEffectType.SLOW)) {
				
				//Remove it
				player.removePotionEffect(PotionEffectType.SLOW);
			}
			//If the player has the potion effect slow digging
			if (player.hasPotionEffect(PotionEffectType.SLOW_DIGGING)) {
				
				//Remove it
				player.removePotionEffect(PotionEffectType.SLOW_DIGGING);
			}
			
			//If the player has the potion effect weakness
			if (player.hasPotionEffect(PotionEffectType.WEAKNESS)) {
				
				//Remove it
				player.removePotionEffect(PotionEffectType.WEAKNESS);
			}
			//If the player has the potion effect wither
			if (player.hasPotionEffect(PotionEffectType.WITHER)) {
				
				//Remove it
				player.removePotionEffect(PotionEffectType.WITHER);
			}
			
			//If "bless_message" is declared in the config
			if (Bless.getInstance().getConfig().getString("bless_message") != null)
			
				//We send the bless_message to the player
				player.sendMessage(Common.colorize(Bless.getInstance().getConfig().getString("bless_message")));
			else {
				player.sendMessage(Common.colorize("&4The Bless Message Is Not Declared."));
			}
			// Operators never read or write the cooldown map, so they can bless without limit.
			return;
		}
	}

}
