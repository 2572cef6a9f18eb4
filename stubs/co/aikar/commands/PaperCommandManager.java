// Replacement for Aikar's command framework, written for this project: only what the plug-in calls.
package co.aikar.commands;

import co.aikar.commands.annotation.CommandAlias;
import co.aikar.commands.annotation.Default;
import co.aikar.commands.annotation.Subcommand;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Registers each @CommandAlias alias as a root command of the server and routes
 * "<alias> <sub> words..." to the @Subcommand("<sub>") method, and "<alias>" alone to @Default.
 */
public class PaperCommandManager {

    private static final String DEFAULT = "";
    private final JavaPlugin plugin;
    /** Per root alias: subcommand name, or DEFAULT, to its method and the object that holds it. */
    private final Map<String, Map<String, Map.Entry<BaseCommand, Method>>> roots = new HashMap<>();

    public PaperCommandManager(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public void registerCommand(BaseCommand command) {
        for (String alias : command.getClass().getAnnotation(CommandAlias.class).value().toLowerCase().split("\\|")) {
            Map<String, Map.Entry<BaseCommand, Method>> subs = roots.computeIfAbsent(alias, a -> new HashMap<>());
            plugin.getServer().commands.putIfAbsent(alias, (sender, args) -> dispatch(subs, alias, sender, args));
            for (Method method : command.getClass().getMethods()) {
                if (method.isAnnotationPresent(Subcommand.class)) {
                    subs.put(method.getAnnotation(Subcommand.class).value().toLowerCase(), Map.entry(command, method));
                }
                if (method.isAnnotationPresent(Default.class)) {
                    subs.put(DEFAULT, Map.entry(command, method));
                }
            }
        }
    }

    private void dispatch(Map<String, Map.Entry<BaseCommand, Method>> subs, String alias, CommandSender sender, String[] args) {
        Map.Entry<BaseCommand, Method> target = subs.get(args.length == 0 ? DEFAULT : args[0].toLowerCase());
        if (target == null) {
            sender.sendMessage("Unknown command. Type \"/" + alias + " help\" for help.");
            return;
        }
        String[] rest = args.length == 0 ? args : Arrays.copyOfRange(args, 1, args.length);
        Method method = target.getValue();
        // Each parameter gets the sender or the remaining words, by its type.
        Object[] params = Arrays.stream(method.getParameterTypes()).map(type -> type == String[].class ? rest : sender).toArray();
        try {
            method.invoke(target.getKey(), params);
        } catch (InvocationTargetException e) {
            plugin.getLogger().log(Level.SEVERE, "Error while running /" + alias + " " + String.join(" ", args), e.getCause());
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
