// Stand-in for the Minecraft server's Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit;

public enum ChatColor {
    ;

    /** altColorChar followed by a colour or format code becomes '§' and the code. */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && "0123456789abcdefklmnorx".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
                chars[i] = '\u00a7';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
