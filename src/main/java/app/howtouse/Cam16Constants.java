package app.howtouse;

/**
 * The type that HowToUseViewModel implements for the how-to-use screen. No caller uses a member of it yet.
 */
public interface Cam16Constants {
}
