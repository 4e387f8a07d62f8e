/*
 * Stateless class that exposes one shared instance through INSTANCE.
 */
package app.link;

public final class Instance {
    public static final Instance INSTANCE = new Instance();
}
