/*
 * Deletes a saved item by name from the items file and writes the file back, telling the sender
 * when the name is not present.
 */
package me.apt89.wildgive.commands;

import co.aikar.commands.BaseCommand;
import co.aikar.commands.annotation.CommandAlias;
import co.aikar.commands.annotation.Subcommand;
import co.aikar.commands.annotation.Syntax;

import java.io.IOException;
import java.util.Collections;

import me.apt89.wildgive.config.Items;
import me.apt89.wildgive.config.Lang;

import org.bukkit.command.CommandSender;

@CommandAlias("wgive|wildgive")
public class CommandRemove extends BaseCommand {

    @Subcommand("remove")
    @Syntax("<name>")
    public static void onRemove(CommandSender sender, String[] args) {
        if (!sender.hasPermission("wildgive.remove")) {
            sender.sendMessage(Lang.get().getString("messages.no-permission", true));
            return;
        }
        if (args.length == 0) {
            sender.sendMessage(Lang.get().getString("messages.invalid-syntax", true));
            return;
        }
        // Lowercased to match the keys that save writes.
        String name = args[0].toLowerCase();
        if (!Items.get().config.contains("items." + name)) {
            sender.sendMessage(Lang.get().getString("messages.remove-already-exists", true));
            return;
        }
        // Setting a path to null removes the key from the in-memory YAML; the save that follows
        // makes the removal last on disk.
        Items.get().config.set("items." + name, null);
        try {
            Items.get().config.save(Items.get().file);
        } catch (IOException e) {
            // A failed write is only printed; the entry is still gone in memory and the success
            // message is still sent.
            e.printStackTrace();
        }
        sender.sendMessage(Lang.get().getString("messages.remove-success", Collections.singletonMap("{name}", name), true));
    }
}
