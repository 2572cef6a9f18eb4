// Replacement for Aikar's command framework, written for this project: only what the plug-in calls.
package co.aikar.commands.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks the method that runs when the root command is given no subcommand. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Default {
}
