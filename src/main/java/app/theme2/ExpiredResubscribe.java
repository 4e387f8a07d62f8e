/*
 * Final KeyedEntry subclass whose shared INSTANCE passes "resubscribe" and 10 to the superclass;
 * instances compare equal by class alone and share a constant hash code.
 */
package app.theme2;

import base.KeyedEntry;

public final class ExpiredResubscribe extends KeyedEntry {
    public static final ExpiredResubscribe INSTANCE = new ExpiredResubscribe("resubscribe", 10);

    public ExpiredResubscribe(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Since the class is final, this test accepts only ExpiredResubscribe itself and rejects
        // null.
        if (!(obj instanceof ExpiredResubscribe)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1997980140;
    }

    @Override
    public String toString() {
        return "ExpiredResubscribe";
    }
}
