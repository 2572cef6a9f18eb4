// Stand-in for the Minecraft server's Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The server: players by name, the online ones, commands by label and the plug-in manager. Its
 * main is the console start: it enables the plug-in named by plugin.yml and reads console lines.
 */
public class Server {

    public final Map<String, BiConsumer<CommandSender, String[]>> commands = new HashMap<>();
    public final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<String, Player> players = new HashMap<>();
    private final Set<Player> online = new LinkedHashSet<>();
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World("world");

    /** Creates the main class that plugin.yml names, in pluginsFolder/name, and enables it. */
    public JavaPlugin enablePlugin(File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    /** The player with that name, known from now on, whether online or not. */
    public Player player(String name) {
        return players.computeIfAbsent(name.toLowerCase(), k -> new Player(name, world));
    }

    public void join(Player player) {
        online.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    public void quit(Player player) {
        online.remove(player);
    }

    public Player getPlayer(String name) {
        Player player = players.get(name.toLowerCase());
        // Only an exact name, ignoring case, finds a player here; Bukkit's getPlayer also falls
        // back to an online player whose name starts with the given text.
        return online.contains(player) ? player : null;
    }

    /** An offline-mode server: the UUID comes from the name. */
    public OfflinePlayer getOfflinePlayer(String name) {
        return player(name);
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(online);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().replaceFirst("^/", "").split("\\s+");
        BiConsumer<CommandSender, String[]> command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.accept(sender, Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.enablePlugin(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                Player player = words.length > 1 ? server.player(words[1]) : null;
                switch (words[0]) {
                    case "join" -> server.join(server.player(words[1]));
                    case "quit" -> server.quit(player);
                    case "op" -> player.setOp(true);
                    case "give" -> {
                        String[] item = words[2].split("\\s+");
                        int amount = item.length > 1 ? Integer.parseInt(item[1]) : 1;
                        player.getInventory().addItem(new ItemStack(Material.valueOf(item[0].toUpperCase()), amount));
                    }
                    case "inv" -> {
                        ItemStack[] slots = player.getInventory().getContents();
                        for (int i = 0; i < slots.length; i++) {
                            if (slots[i] != null) {
                                System.out.println(player.getName() + " slot " + i + ": " + slots[i]);
                            }
                        }
                    }
                    case "as" -> server.dispatchCommand(player, words[2]);
                    default -> server.dispatchCommand(server.console, line);
                }
            } catch (RuntimeException e) {
                System.out.println("Bad console line '" + line + "': " + e);
            }
        }
        plugin.onDisable();
    }
}
