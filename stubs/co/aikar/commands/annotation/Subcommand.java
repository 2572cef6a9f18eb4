// Replacement for Aikar's command framework, written for this project: only what the plug-in calls.
package co.aikar.commands.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Subcommand {

    String value();
}
