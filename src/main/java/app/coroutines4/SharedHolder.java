/*
 * Holds a single UndefinedServiceProvider, created when the class is initialized.
 */
package app.coroutines4;

public final class SharedHolder {
    public static final UndefinedServiceProvider INSTANCE_SENTINEL = new UndefinedServiceProvider();
}
