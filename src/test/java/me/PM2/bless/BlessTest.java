package me.PM2.bless;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.EnumSet;

import org.bukkit.StandInServer;
import org.bukkit.StandInServer.StandInPlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlessTest {

	@TempDir
	File plugins;
	StandInServer server;
	StandInPlayer alice;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer(plugins);
		alice = server.player("alice");
		alice.effects.addAll(EnumSet.of(PotionEffectType.POISON, PotionEffectType.SPEED));
	}

	String lastMessage() {
		// Throws if alice has received no message yet.
		return alice.messages.get(alice.messages.size() - 1);
	}

	@Test
	void enableWritesConfigAndRegistersAliases() {
		assertTrue(new File(plugins, "Bless/config.yml").exists());
		server.type("alice /pray");
		assertEquals("\u00a7cYou may not use /bless.", lastMessage());
	}

	@Test
	void operatorLosesDebuffsOnlyAndGetsNoCooldown() {
		// The range follows declaration order: all eight effect types from BLINDNESS to WITHER,
		// leaving out only SPEED.
		alice.effects.addAll(EnumSet.range(PotionEffectType.BLINDNESS, PotionEffectType.WITHER));
		server.type("op alice");
		server.type("alice /bless");
		assertEquals(EnumSet.of(PotionEffectType.SPEED), alice.effects);
		assertEquals("\u00a7aYou have been blessed.", lastMessage());
		assertFalse(Bless.cooldown.containsKey(alice));
	}

	@Test
	void permittedPlayerIsBlessedThenWaitsOutTheCooldown() {
		server.type("perm alice bless.use");
		long before = System.currentTimeMillis();
		server.type("alice /bless");
		long until = Bless.cooldown.get(alice);
		// The cooldown ends 300000 ms after the blessing, so its end lies between before plus
		// 300000 and now plus 300000.
		assertTrue(until >= before + 300000L && until <= System.currentTimeMillis() + 300000L);
		assertFalse(alice.effects.contains(PotionEffectType.POISON));

		server.type("effect alice POISON");
		server.type("alice /bless");
		// Under five minutes remain, so the hours field reads 0.
		assertTrue(lastMessage().startsWith("\u00a7calice, you can bless again in 0h "));
		assertTrue(alice.effects.contains(PotionEffectType.POISON));
		// A refused attempt leaves the cooldown end unchanged.
		assertEquals(until, (long) Bless.cooldown.get(alice));

		// An end at the present makes the wait count as over by the next /bless.
		Bless.cooldown.put(alice, System.currentTimeMillis());
		server.type("alice /bless");
		assertFalse(alice.effects.contains(PotionEffectType.POISON));
	}

	@Test
	void remainingTimeIsSplitIntoHoursMinutesAndSeconds() {
		server.type("perm alice bless.use");
		// 3725500 ms is 3725.5 s, which is 3600 + 120 + 5, so 1h 2m 5s, with the half second
		// dropped.
		Bless.cooldown.put(alice, System.currentTimeMillis() + 3725500L);
		server.type("alice /bless");
		assertEquals("\u00a7calice, you can bless again in 1h 2m 5s.", lastMessage());
	}

	@Test
	void firstListedPermissionSetsTheCooldown() {
		server.type("perm alice bless.use");
		server.type("perm alice bless.vip");
		assertEquals(60, Bless.howMuchTime(alice));
	}

	@Test
	void playerWithoutPermissionIsRefused() {
		server.type("alice /bless");
		assertEquals("\u00a7cYou may not use /bless.", lastMessage());
		assertTrue(alice.effects.contains(PotionEffectType.POISON));
		assertFalse(Bless.cooldown.containsKey(alice));
	}

	@Test
	void reloadRewritesAndRereadsTheConfig() throws Exception {
		File config = new File(plugins, "Bless/config.yml");
		// Deleting the file shows that reload writes it again.
		assertTrue(config.delete());
		server.type("perm alice bless.reload");
		server.type("alice /bless reload");
		assertEquals("\u00a74\u00a7lBless plugin reloaded.", lastMessage());
		assertTrue(config.exists());

		// With bless.reload as the only listed permission, alice, who holds just that, can now be
		// blessed; this proves the new file was read.
		Files.write(config.toPath(), Arrays.asList("permissions: [bless.reload]", "bless_message: Renewed"));
		server.type("alice /bless reload");
		server.type("alice /bless");
		assertEquals("Renewed", lastMessage());
	}

	@Test
	void reloadWithoutPermissionBlesses() {
		server.type("perm alice bless.use");
		// Without bless.reload the reload argument is ignored and alice is blessed.
		server.type("alice /bless reload");
		assertEquals("\u00a7aYou have been blessed.", lastMessage());
	}

	@Test
	void consoleIsRefused() {
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(console, true));
		server.type("/bless");
		System.setOut(out);
		assertTrue(console.toString().startsWith("console <- \u00a7cOnly players can use this command."));
	}

	@Test
	void stopClearsTheInstance() {
		server.stop();
		assertNull(Bless.getInstance());
	}

	@Test
	void potionItemKeepsItsNameAndBits() {
		ItemStack named = Bless.getPotionItemStack(PotionType.POISON, 1, true, true, "Venom");
		assertEquals("Venom", named.getItemMeta().getDisplayName());
		// POISON's id 4, plus 0x40 for extended and 0x4000 for splash, gives 0x4044; level 1 adds
		// no 0x20.
		assertEquals(4 | 0x40 | 0x4000, named.getDurability());
		assertEquals(0, Bless.getPotionItemStack(PotionType.POISON, 1, false, false, "Venom").getDurability() & 0x40);
	}
}
