// Replacement for Aikar's command framework, written for this project: only what the plug-in calls.
package co.aikar.commands;

/** A class of commands under the root named by its @CommandAlias. */
public abstract class BaseCommand {
}
