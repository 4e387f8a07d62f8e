/*
 * Final KeyedEntry subclass with a shared INSTANCE made from "daily_goal" and 10, whose equals and
 * hashCode depend only on the class and never on constructor arguments.
 */
package app.theme2;

import base.KeyedEntry;

public final class DailyGoal extends KeyedEntry {
    public static final DailyGoal INSTANCE = new DailyGoal("daily_goal", 10);

    public DailyGoal(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and instances of other KeyedEntry subclasses fail this test and compare unequal.
        if (!(obj instanceof DailyGoal)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1067756406;
    }

    @Override
    public String toString() {
        return "DailyGoal";
    }
}
