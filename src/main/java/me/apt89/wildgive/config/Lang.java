/*
 * Static holder for the lang.yml handler that supplies every reply; it is null until load runs.
 */
package me.apt89.wildgive.config;

public class Lang {

    public static FileHandler lang;

    public static void load(FileHandler _lang) {
        lang = _lang;
        lang.load();
    }

    public static FileHandler get() {
        return lang;
    }
}
