/*
 * Final KeyedEntry subclass exposing a shared INSTANCE built from "full_trends_view" and 10; any
 * two instances are equal and share one hash code.
 */
package app.theme2;

import base.KeyedEntry;

public final class Trends extends KeyedEntry {
    public static final Trends INSTANCE = new Trends("full_trends_view", 10);

    public Trends(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and other classes fail this check.
        if (!(obj instanceof Trends)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1998209912;
    }

    @Override
    public String toString() {
        return "Trends";
    }
}
