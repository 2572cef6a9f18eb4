/*
 * Starts the plugin: when the server enables it, the shared plugin handle is registered first,
 * then the config, language and item YAML files are loaded into their static holders, and last the
 * command handlers and the join listener are hooked up. The command classes read Lang and Items
 * through static getters, so those loads must finish before any command can run.
 */
package me.apt89.wildgive;

import co.aikar.commands.PaperCommandManager;

import me.apt89.wildgive.commands.CommandGive;
import me.apt89.wildgive.commands.CommandGiveall;
import me.apt89.wildgive.commands.CommandHelp;
import me.apt89.wildgive.commands.CommandList;
import me.apt89.wildgive.commands.CommandRemove;
import me.apt89.wildgive.commands.CommandSave;
import me.apt89.wildgive.config.Config;
import me.apt89.wildgive.config.FileHandler;
import me.apt89.wildgive.config.Items;
import me.apt89.wildgive.config.Lang;
import me.apt89.wildgive.listeners.OnJoinListener;
import me.apt89.wildgive.util.PluginProvider;

import org.bukkit.plugin.java.JavaPlugin;

public final class Wildgive extends JavaPlugin {

    @Override
    public void onEnable() {
        // Must come before the loads below, which fetch the plugin instance back through
        // PluginProvider.get().
        PluginProvider.load(this);
        Config.load(new FileHandler(PluginProvider.get(), "config.yml", false));
        Lang.load(new FileHandler(PluginProvider.get(), "lang.yml", false));
        Items.load(new FileHandler(PluginProvider.get(), "items.yml", false));
        PaperCommandManager manager = new PaperCommandManager(this);
        manager.registerCommand(new CommandHelp());
        manager.registerCommand(new CommandSave());
        manager.registerCommand(new CommandGive());
        manager.registerCommand(new CommandGiveall());
        manager.registerCommand(new CommandList());
        manager.registerCommand(new CommandRemove());
        getServer().getPluginManager().registerEvents(new OnJoinListener(), this);
    }

    @Override
    public void onDisable() {
    }
}
