/*
 * Class with no members; INSTANCE is one shared instance created when the class loads.
 */
package app.discover;

public final class NoOpHolder {
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
