/*
 * Stateless RetentionOption, which code reaches through the one shared INSTANCE.
 */
package app.recordings;

public final class DefaultRetention implements RetentionOption {
    public static final DefaultRetention INSTANCE = new DefaultRetention();
}
