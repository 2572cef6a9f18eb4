/*
 * Sends the lines under messages.help, with colour codes applied, to a sender holding
 * wildgive.main.
 */
package me.apt89.wildgive.commands;

import co.aikar.commands.BaseCommand;
import co.aikar.commands.annotation.CommandAlias;
import co.aikar.commands.annotation.Default;
import co.aikar.commands.annotation.Subcommand;

import me.apt89.wildgive.config.Lang;

import org.bukkit.command.CommandSender;

@CommandAlias("wgive|wildgive")
public class CommandHelp extends BaseCommand {

    @Default
    @Subcommand("help")
    public static void onHelp(CommandSender sender) {
        if (!sender.hasPermission("wildgive.main")) {
            sender.sendMessage(Lang.get().getString("messages.no-permission", true));
            return;
        }
        sender.sendMessage(Lang.get().getStrings("messages.help", true).toArray(new String[0]));
    }
}
