/*
 * Lists the names of all saved items as one comma-separated string inserted into the messages.list
 * template. If the items file has no items section, the empty-list message is sent instead.
 */
package me.apt89.wildgive.commands;

import co.aikar.commands.BaseCommand;
import co.aikar.commands.annotation.CommandAlias;
import co.aikar.commands.annotation.Subcommand;

import java.util.Collections;
import java.util.Set;

import me.apt89.wildgive.config.Items;
import me.apt89.wildgive.config.Lang;

import org.bukkit.command.CommandSender;

@CommandAlias("wgive|wildgive")
public class CommandList extends BaseCommand {

    @Subcommand("list")
    public static void onList(CommandSender sender) {
        if (!sender.hasPermission("wildgive.list")) {
            sender.sendMessage(Lang.get().getString("messages.no-permission", true));
            return;
        }
        if (!Items.get().config.contains("items")) {
            sender.sendMessage(Lang.get().getString("messages.list-no-items", true));
            return;
        }
        // getKeys(false) returns only the direct children of items, which are the saved names.
        Set<String> keys = Items.get().config.getConfigurationSection("items").getKeys(false);
        String[] keysArray = keys.toArray(new String[0]);
        String keyString = "";
        // A separator follows every key but the last, so keys a, b and c give the string a, b, c.
        for (int i = 0; i < keysArray.length; i++) {
            String key = keysArray[i];
            if (i != keysArray.length - 1) {
                keyString += key + ", ";
            } else {
                keyString += key;
            }
        }
        sender.sendMessage(Lang.get().getString("messages.list", Collections.singletonMap("{items}", keyString), true));
    }
}
