/*
 * Handles the give subcommand, which hands one item to a named player: either a saved entry from
 * the items file or a copy of the sender's held item. An online target gets it in their inventory,
 * with anything that doesn't fit dropped at their location. For a target not online, the item is
 * passed to ItemHandler.addItem under the UUID the server resolves for the name. Replies come from
 * the language file with the player name filled in.
 */
package me.apt89.wildgive.commands;

import co.aikar.commands.BaseCommand;
import co.aikar.commands.annotation.CommandAlias;
import co.aikar.commands.annotation.Subcommand;
import co.aikar.commands.annotation.Syntax;

import java.util.Collections;

import me.apt89.wildgive.config.Items;
import me.apt89.wildgive.config.Lang;
import me.apt89.wildgive.util.ItemHandler;
import me.apt89.wildgive.util.PluginProvider;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@CommandAlias("wildgive|wgive")
public class CommandGive extends BaseCommand {

    @Subcommand("give")
    @Syntax("<player> [name]")
    public static void onGive(CommandSender sender, String[] args) {
        if (!sender.hasPermission("wildgive.give")) {
            sender.sendMessage(Lang.get().getString("messages.no-permission", true));
            return;
        }
        // Accepts one argument (the target, giving the held item) or two (the target and a saved
        // name); zero, three or more are refused.
        if (args.length <= 0 || args.length > 2) {
            sender.sendMessage(Lang.get().getString("messages.invalid-syntax", true));
            return;
        }
        // Starts as air; one of the branches below always replaces it, since only lengths 1 and 2
        // get this far.
        ItemStack item = new ItemStack(Material.AIR);
        if (args.length == 2) {
            // Lowercased so the lookup matches the lowercased keys that save writes.
            String itemName = args[1].toLowerCase();
            if (!Items.get().config.contains("items." + itemName)) {
                sender.sendMessage(Lang.get().getString("messages.give-doesnt-exist", true));
                return;
            }
            item = ItemHandler.deserialize(Items.get().getString("items." + itemName));
        } else if (args.length == 1) {
            // The console has no held item, so giving it from there is refused.
            if (!(sender instanceof Player)) {
                sender.sendMessage(Lang.get().getString("messages.invalid-console", true));
                return;
            }
            item = ((Player) sender).getInventory().getItemInMainHand().clone();
            // Only a single item is given, whatever the held stack size, and the sender keeps it.
            item.setAmount(1);
        }
        String playerName = args[0];
        Player player = PluginProvider.get().getServer().getPlayer(playerName);
        if (player == null) {
            String puuid = PluginProvider.get().getServer().getOfflinePlayer(playerName).getUniqueId().toString();
            ItemHandler.addItem(puuid, item);
            sender.sendMessage(Lang.get().getString("messages.give-success-next-join", Collections.singletonMap("{player}", playerName), true));
        } else {
            // addItem returns what didn't fit, keyed by the index of the stack passed in; each
            // leftover is dropped in the world.
            for (ItemStack left : player.getInventory().addItem(item).values()) {
                player.getWorld().dropItem(player.getLocation(), left);
            }
            sender.sendMessage(Lang.get().getString("messages.give-success", Collections.singletonMap("{player}", player.getName()), true));
        }
    }
}
