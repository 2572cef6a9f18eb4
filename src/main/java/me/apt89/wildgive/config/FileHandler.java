/*
 * Wraps one YAML file in the plugin's data folder. load copies the bundled default of the same
 * name out of the plugin jar when the file is absent, then parses it into the public config field.
 * Callers read that field and also edit it and save it directly through the public file field. The
 * getters read a string or a list of strings by key, swap placeholder tokens by plain string
 * replacement, and turn & colour codes into Minecraft colour codes.
 */
package me.apt89.wildgive.config;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import me.apt89.wildgive.Wildgive;

import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileHandler {

    private Wildgive plugin;
    public YamlConfiguration config;
    private String fileName;
    public File file;
    /**
     * Passed to saveResource as its replace flag.
     */
    private boolean updateAtStartup;

    public FileHandler(Wildgive _plugin, String _fileName, boolean _updateAtStartup) {
        this.plugin = _plugin;
        this.fileName = _fileName;
        this.updateAtStartup = _updateAtStartup;
    }

    public void load() {
        file = new File(plugin.getDataFolder(), fileName);
        // mkdirs creates the data folder on first run so the default can be copied into it.
        if(!file.exists()){
            file.getParentFile().mkdirs();
            plugin.saveResource(fileName, updateAtStartup);
        }
        // A fresh configuration is set before parsing, so after a logged failure lookups read from
        // an empty configuration instead of hitting null.
        config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (IOException e) {
            plugin.getLogger().warning("Failed to load config due to IO Exception: " + e.getMessage());
        } catch (InvalidConfigurationException e) {
            plugin.getLogger().warning("Failed to load config due to invalid configuration");
            plugin.getLogger().warning(e.getMessage());
        }
    }

    public String getString(String key) {
        return config.getString(key);
    }

    /**
     * With parseCodes, & followed by a valid colour code character becomes a colour code, so &c
     * turns the following text red.
     */
    public String getString(String key, boolean parseCodes) {
        String message = config.getString(key);
        if (parseCodes) {
            return ChatColor.translateAlternateColorCodes('&', message);
        }
        else {
            return message;
        }
    }

    public List<String> getStrings(String key) {
        return config.getStringList(key);
    }

    public List<String> getStrings(String key, boolean parseCodes) {
        List<String> messages = config.getStringList(key);
        if (parseCodes) {
            for (int i = 0; i < messages.size(); i++) {
                messages.set(i, ChatColor.translateAlternateColorCodes('&', messages.get(i)));
            }
        }
        return messages;
    }

    /**
     * Each map key is replaced as a literal substring at every place it occurs, so {name} mapped
     * to sword turns Saved {name} into Saved sword.
     */
    public String getString(String key, Map<String, String> placeholders) {
        String message = config.getString(key);
        for (String k : placeholders.keySet()) {
            message = message.replace(k, placeholders.get(k));
        }
        return message;
    }

    /**
     * Placeholders are replaced before colour codes are translated, so & codes inside a
     * substituted value also become colours.
     */
    public String getString(String key, Map<String, String> placeholders, boolean parseCodes) {
        String message = config.getString(key);
        for (String k : placeholders.keySet()) {
            message = message.replace(k, placeholders.get(k));
        }
        if (parseCodes) {
            return ChatColor.translateAlternateColorCodes('&', message);
        }
        else {
            return message;
        }
    }

    public List<String> getStrings(String key, Map<String, String> placeholders) {
        List<String> messages = config.getStringList(key);
        for (int i = 0; i < messages.size(); i++) {
            String message = messages.get(i);
            for (String k : placeholders.keySet()) {
                message = message.replace(k, placeholders.get(k));
            }
            messages.set(i, message);
        }
        return messages;
    }

    /**
     * When parseCodes is set, each line has its placeholders replaced and then its colour codes
     * translated, in place in the returned list.
     */
    public List<String> getStrings(String key, Map<String, String> placeholders, boolean parseCodes) {
        List<String> messages = config.getStringList(key);
        if (parseCodes) {
            for (int i = 0; i < messages.size(); i++) {
                String message = messages.get(i);
                for (String k : placeholders.keySet()) {
                    message = message.replace(k, placeholders.get(k));
                }
                messages.set(i, ChatColor.translateAlternateColorCodes('&', message));
            }
        }
        return messages;
    }
}
