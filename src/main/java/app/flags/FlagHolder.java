/*
 * Carries one mutable boolean flag, which stays false until it is set.
 */
package app.flags;

public final class FlagHolder {
    public boolean enabled;
}
