package app.text;

/**
 * What an FAQ entry holds: its answer as a string resource (ContentString) or a link to open
 * (ContentUrlAction).
 */
public abstract class StringResources {
}
