/*
 * Stores the item a player holds under a chosen name. One copy of the held stack is turned into a
 * string by ItemHandler.serialize and written under items.<name>, and the items file is saved to
 * disk. Saving is refused from the console, when the hand is empty (air), and when the name is
 * already taken, so this command does not overwrite an existing entry.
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
import me.apt89.wildgive.util.ItemHandler;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@CommandAlias("wgive|wildgive")
public class CommandSave extends BaseCommand {

    @Subcommand("save")
    @Syntax("<name>")
    public static void onSave(CommandSender sender, String[] args) {
        if (!sender.hasPermission("wildgive.save")) {
            sender.sendMessage(Lang.get().getString("messages.no-permission", true));
            return;
        }
        if (args.length == 0) {
            sender.sendMessage(Lang.get().getString("messages.invalid-syntax", true));
            return;
        }
        // Names are lowercased here and wherever they are looked up.
        String name = args[0].toLowerCase();
        // Comes after the argument check, so a console call with no name gets the syntax message
        // instead.
        if (sender instanceof ConsoleCommandSender) {
            sender.sendMessage(Lang.get().getString("messages.invalid-console", true));
            return;
        }
        Player player = (Player)sender;
        ItemStack heldItem = player.getInventory().getItemInMainHand().clone();
        // The amount of the copy is set to 1 before serializing, so a saved entry always holds a
        // single item while the player keeps the held stack.
        heldItem.setAmount(1);
        // An empty main hand reads as air, which has nothing to save.
        if (heldItem != null && heldItem.getType() != Material.AIR) {
            String item64 = ItemHandler.serialize(heldItem);
            // The first entry saved under a name stays until the remove subcommand deletes it.
            if (Items.get().config.contains("items." + name)) {
                sender.sendMessage(Lang.get().getString("messages.save-already-exists", true));
                return;
            }
            Items.get().config.set("items." + name, item64);
            try {
                Items.get().config.save(Items.get().file);
            } catch (IOException e) {
                // A failed write is only printed; the entry stays in memory and the success
                // message is still sent.
                e.printStackTrace();
            }
            sender.sendMessage(Lang.get().getString("messages.save-success", Collections.singletonMap("{name}", name), true));
        } else {
            sender.sendMessage(Lang.get().getString("messages.save-not-holding-item", true));
            return;
        }
    }
}
