/*
 * Single shared instance, created when the class loads and reached through INSTANCE.
 */
package app.ui.compose;

public final class DefaultInstance {

    public static final app.ui.compose.DefaultInstance INSTANCE;

    static {
        INSTANCE = new DefaultInstance();
    }
}
