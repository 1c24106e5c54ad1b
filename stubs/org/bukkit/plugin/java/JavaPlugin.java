// Stand-in for the Bukkit API, not the real one
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private File dataFolder;
	private FileConfiguration config;

	/**
	 * Called by the stand-in server before onEnable
	 */
	public void setDataFolder(File dataFolder) {
		this.dataFolder = dataFolder;
	}

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	/**
	 * Reads config.yml in the data folder, with the config.yml bundled in the jar as defaults
	 */
	public void reloadConfig() {
		File file = new File(dataFolder, "config.yml");
		try (InputStream bundled = getClass().getResourceAsStream("/config.yml");
				InputStream saved = file.exists() ? new FileInputStream(file) : null) {
			FileConfiguration defaults = new FileConfiguration(new Yaml().load(bundled), null);
			// Bad YAML throws here; Bukkit logs it and falls back to defaults.
			config = new FileConfiguration(saved == null ? null : new Yaml().load(saved), defaults);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Copies the bundled config.yml into the data folder when the file is missing
	 */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists())
			return;
		try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
			dataFolder.mkdirs();
			Files.copy(bundled, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
