/*
 * Holds one TimeTicker, created when this class first loads and shared by all users.
 */
package app.audio.fake;

public abstract class PlaceholderHolder {
    public static final TimeTicker placeholder = new TimeTicker();
}
