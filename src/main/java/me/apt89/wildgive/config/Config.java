/*
 * Static holder for the config.yml handler; get returns null until load has run.
 */
package me.apt89.wildgive.config;

public class Config {

    public static FileHandler config;

    public static void load(FileHandler _config) {
        config = _config;
        config.load();
    }

    public static FileHandler get() {
        return config;
    }
}
