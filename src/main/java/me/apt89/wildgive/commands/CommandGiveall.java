/*
 * Handles the giveall subcommand. One copy of a saved item, or of the sender's held item when no
 * name is given, is added to every online player except the sender. The stack is cut to a count of
 * one before the loop, so each player receives a single item.
 */
package me.apt89.wildgive.commands;

import co.aikar.commands.BaseCommand;
import co.aikar.commands.annotation.CommandAlias;
import co.aikar.commands.annotation.Subcommand;
import co.aikar.commands.annotation.Syntax;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import me.apt89.wildgive.config.Items;
import me.apt89.wildgive.config.Lang;
import me.apt89.wildgive.util.ItemHandler;
import me.apt89.wildgive.util.PluginProvider;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@CommandAlias("wgive|wildgive")
public class CommandGiveall extends BaseCommand {

    @Subcommand("giveall")
    @Syntax("[item]")
    public static void onGiveall(CommandSender sender, String[] args) {
        if (!sender.hasPermission("wildgive.giveall")) {
            sender.sendMessage(Lang.get().getString("messages.no-permission", true));
            return;
        }
        ItemStack is;
        // Any arguments after the first are ignored.
        if (args.length >= 1) {
            String itemName = args[0].toLowerCase();
            if (!Items.get().config.contains("items." + itemName)) {
                sender.sendMessage(Lang.get().getString("messages.give-doesnt-exist", true));
                return;
            }
            is = ItemHandler.deserialize(Items.get().config.getString("items." + itemName));
        } else {
            if (!(sender instanceof Player)) {
                sender.sendMessage(Lang.get().getString("messages.invalid-console", true));
                return;
            }
            Player p = (Player)sender;
            is = p.getInventory().getItemInMainHand().clone();
        }
        // Applies to both branches, so a held stack of 64 becomes a single item.
        is.setAmount(1);
        // Copied into a new list because the collection from getOnlinePlayers cannot be changed,
        // and the sender is removed below.
        Collection<Player> players = new ArrayList<>(PluginProvider.get().getServer().getOnlinePlayers());
        // The sender is excluded by comparing names, not by identity.
        players.removeIf(player -> player.getName().equals(sender.getName()));
        // Only online players receive the item; leftovers that don't fit are dropped at their feet
        for (Player p : players) {
            HashMap<Integer, ItemStack> items = p.getInventory().addItem(is);
            for (Integer k : items.keySet()) {
                p.getWorld().dropItem(p.getLocation(), items.get(k));
            }
        }
        sender.sendMessage(Lang.get().getString("messages.giveall-success", true));
    }
}
