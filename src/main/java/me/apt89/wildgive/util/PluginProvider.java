/*
 * Static holder for the plugin instance, where get returns null until load has been called.
 */
package me.apt89.wildgive.util;

import me.apt89.wildgive.Wildgive;

public class PluginProvider {
    private static Wildgive plugin;

    public static void load(Wildgive p) {
        plugin = p;
    }

    public static Wildgive get() {
        return plugin;
    }
}
