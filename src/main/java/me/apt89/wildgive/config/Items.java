/*
 * Static holder for the items.yml handler that the commands read and save; it is null until load
 * runs.
 */
package me.apt89.wildgive.config;

public class Items {

    public static FileHandler items;

    public static void load(FileHandler _items) {
        items = _items;
        items.load();
    }

    public static FileHandler get() {
        return items;
    }
}
