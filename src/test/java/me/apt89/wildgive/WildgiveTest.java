/*
 * Each test gets a fresh server with the plug-in enabled into its own temporary plugins folder,
 * plus two online players: an op Alex holding 64 diamonds in slot 0 and a plain Steve. Commands go
 * through dispatchCommand. Senders print their messages and the world prints its drops to standard
 * output, so run captures that output and the tests compare it with the expected text, including
 * the section-sign colour codes. Files under plugins/Wildgive, chiefly items.yml, are read back to
 * check what was stored.
 */
package me.apt89.wildgive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in in the stand-in server, as the console start does, and reads what it prints. */
class WildgiveTest {

    @TempDir
    File plugins;
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Server server;
    private Player alex;
    private Player steve;

    @BeforeEach
    void start() throws Exception {
        // System.out is swapped before the server exists, so output printed while enabling and
        // joining is captured too; autoflush keeps the buffer current after every println.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        server = new Server();
        // enablePlugin reads plugin.yml and puts the data folder inside the temporary folder, so
        // each test starts with no saved items.
        server.enablePlugin(plugins);
        alex = server.player("Alex");
        alex.setOp(true);
        // 64 diamonds fill slot 0 exactly, which makes it the held item and leaves any extra
        // diamond to land in slot 1.
        alex.getInventory().addItem(new ItemStack(Material.DIAMOND, 64));
        steve = server.player("Steve");
        server.join(alex);
        server.join(steve);
    }

    @AfterEach
    void restore() {
        // Without the original stream back, later tests and the runner would keep writing into
        // this test's buffer.
        System.setOut(stdout);
    }

    private String run(CommandSender sender, String line) {
        // Reset drops earlier output, so the result holds only this command's lines; platform line
        // separators become plain newlines for the expected strings.
        printed.reset();
        server.dispatchCommand(sender, line);
        return printed.toString(StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n");
    }

    private Path data(String file) {
        return plugins.toPath().resolve("Wildgive").resolve(file);
    }

    private String items() throws IOException {
        return Files.readString(data("items.yml"));
    }

    private String slot(Player player, int slot) {
        // ItemStack prints as amount x type, such as 64 x DIAMOND, and String.valueOf turns an
        // empty slot into null instead of throwing.
        return String.valueOf(player.getInventory().getContents()[slot]);
    }

    @Test
    void enableCopiesTheFilesOnceAndLaterStartsKeepEdits() throws Exception {
        for (String file : new String[] {"config.yml", "lang.yml", "items.yml"}) {
            assertTrue(Files.exists(data(file)), file);
        }
        // A second server enabled on the same folder must keep this edit, so the defaults are
        // expected to be copied only when a file is absent.
        Files.writeString(data("lang.yml"), "messages:\n  list-no-items: '&eEmpty'\n");
        server = new Server();
        server.enablePlugin(plugins);
        assertEquals("[CONSOLE] \u00a7eEmpty\n", run(server.console, "wgive list"));
    }

    @Test
    void helpUnderBothAliasesAndAsDefault() {
        String help = run(alex, "/wgive help");
        // Each help line arrives as its own message with the sender's name in front, six in all;
        // the bare root must print the same.
        assertEquals(6, help.lines().count());
        assertTrue(help.startsWith("[Alex] \u00a76/wgive help \u00a77- show this help\n"), help);
        assertEquals(help, run(alex, "/wildgive"));
    }

    @Test
    void saveStoresOneOfTheHeldItemUnderTheLowercasedName() throws IOException {
        assertEquals("[Alex] \u00a7aSaved the item as gem.\n", run(alex, "wgive save Gem"));
        assertTrue(items().startsWith("items:\n  gem: "), items());
        // Saving must not take the item: slot 0 still holds all 64.
        assertEquals("64 x DIAMOND", slot(alex, 0));
    }

    @Test
    void listJoinsTheSavedNames() {
        assertEquals("[CONSOLE] \u00a7cNo items are saved.\n", run(server.console, "wgive list"));
        run(alex, "wgive save a");
        run(alex, "wgive save b");
        assertEquals("[CONSOLE] \u00a7aSaved items: \u00a7fa, b\n", run(server.console, "wildgive list"));
    }

    @Test
    void removeDeletesTheSavedItem() throws IOException {
        run(alex, "wgive save gem");
        assertEquals("[CONSOLE] \u00a7aRemoved gem.\n", run(server.console, "wgive remove GEM"));
        assertFalse(items().contains("gem"), items());
        assertEquals("[CONSOLE] \u00a7cNo item is saved under that name.\n", run(server.console, "wgive remove gem"));
    }

    @Test
    void giveHandsTheSavedOrHeldItemToAnOnlinePlayer() {
        run(alex, "wgive save gem");
        assertEquals("[CONSOLE] \u00a7aGave the item to Steve.\n", run(server.console, "wgive give steve Gem"));
        run(alex, "wgive give Steve");
        // Two diamonds, one from the saved gem and one copied from Alex's hand, stack in Steve's
        // first slot while Alex keeps 64.
        assertEquals("2 x DIAMOND", slot(steve, 0));
        assertEquals("64 x DIAMOND", slot(alex, 0));
    }

    @Test
    void giveallHandsOneToEveryoneOnlineButTheSender() {
        Player sam = server.player("Sam");
        server.join(sam);
        assertEquals("[Alex] \u00a7aGave the item to everyone online.\n", run(alex, "wgive giveall"));
        assertEquals("1 x DIAMOND", slot(steve, 0));
        assertEquals("1 x DIAMOND", slot(sam, 0));
        assertEquals("64 x DIAMOND", slot(alex, 0));
        // Slot 0 is full, so a copy given to the sender would appear in slot 1; it staying empty
        // shows Alex is skipped.
        assertNull(alex.getInventory().getContents()[1]);
    }

    @Test
    void queuedItemsAreGivenOnceOnJoinAndRemoved() throws IOException {
        run(alex, "wgive save gem");
        assertEquals("[Alex] \u00a7aBob is not online and gets the item on the next join.\n", run(alex, "wgive give Bob gem"));
        run(alex, "wgive give Bob");
        Player bob = server.player("Bob");
        // Both gives to offline Bob are queued under his name-derived UUID as entries 0 and 1; the
        // key 0 is stored as text, so the YAML writes it quoted.
        assertTrue(items().contains(bob.getUniqueId() + ":\n  '0': "), items());
        server.join(bob);
        server.quit(bob);
        // Join, quit and join again: Bob ends with 2 diamonds, not 4, so the queue is handed over
        // once and his section is left as an empty map.
        server.join(bob);
        assertEquals("2 x DIAMOND", slot(bob, 0));
        assertNull(bob.getInventory().getContents()[1]);
        assertTrue(items().contains(bob.getUniqueId() + ": {}"), items());
    }

    @Test
    void everyCommandNeedsItsPermission() {
        // The empty string tries the bare root; Steve is not op, and hasPermission here answers
        // only with the op flag.
        for (String command : new String[] {"", "help", "save a", "list", "remove a", "give Alex", "giveall"}) {
            assertEquals("[Steve] \u00a7cYou do not have permission to do that.\n", run(steve, "wgive " + command), command);
        }
    }

    @Test
    void missingArgumentsAndUnknownNamesAreRefused() throws IOException {
        String before = items();
        // The last line has one word too many; before is compared at the end to show no refused
        // command wrote items.yml.
        for (String command : new String[] {"save", "remove", "give", "give Steve gem extra"}) {
            assertEquals("[Alex] \u00a7cInvalid syntax. Type /wgive help.\n", run(alex, "wgive " + command), command);
        }
        for (String command : new String[] {"give Steve nope", "giveall nope"}) {
            assertEquals("[Alex] \u00a7cNo item is saved under that name.\n", run(alex, "wgive " + command), command);
        }
        for (String command : new String[] {"give Steve", "giveall"}) {
            assertEquals("[CONSOLE] \u00a7cOnly a player can do that.\n", run(server.console, "wgive " + command), command);
        }
        assertNull(steve.getInventory().getContents()[0]);
        assertEquals(before, items());
    }

    @Test
    void saveRefusesTheConsoleAnEmptyHandAndATakenName() throws IOException {
        assertEquals("[CONSOLE] \u00a7cOnly a player can do that.\n", run(server.console, "wgive save gem"));
        // Steve is made op so his empty hand, not permissions, causes the refusal; the stone then
        // gives him a held item, leaving only the taken name, in another case, to refuse the save.
        steve.setOp(true);
        assertEquals("[Steve] \u00a7cYou are not holding an item.\n", run(steve, "wgive save gem"));
        assertFalse(items().contains("gem"), items());
        run(alex, "wgive save gem");
        String saved = items();
        steve.getInventory().addItem(new ItemStack(Material.STONE));
        assertEquals("[Steve] \u00a7cAn item is already saved under that name.\n", run(steve, "wgive save GEM"));
        assertEquals(saved, items());
    }

    @Test
    void giveGiveallAndJoinDropWhatDoesNotFitAtThePlayersFeet() throws IOException {
        String dropped = "world: dropped 1 x DIAMOND at 0.0, 64.0, 0.0\n";
        // 36 stacks of 64 fill all 36 slots, so each diamond is left over and the world prints it
        // dropped at the player's location, 0, 64, 0.
        steve.getInventory().addItem(new ItemStack(Material.STONE, 36 * 64));
        String out = run(alex, "wgive giveall");
        assertTrue(out.startsWith(dropped), out);
        assertTrue(run(alex, "wgive give Steve").startsWith(dropped));
        run(alex, "wgive give Bob");
        Player bob = server.player("Bob");
        bob.getInventory().addItem(new ItemStack(Material.STONE, 36 * 64));
        printed.reset();
        server.join(bob);
        // The queued diamond is dropped during join, and that drop is the only output.
        assertEquals(dropped, printed.toString(StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n"));
    }
}
