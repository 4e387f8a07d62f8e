/*
 * Stateless singleton StatsItem: equals is true for any LifetimeStats, hashCode is a fixed
 * constant, and toString gives the class name.
 */
package app.me;

public final class LifetimeStats implements StatsItem {
    public static final LifetimeStats INSTANCE = new LifetimeStats();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LifetimeStats)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -527968277;
    }

    @Override
    public String toString() {
        return "LifetimeStats";
    }
}
