package app.logheader;

import com.google.protobuf.e1;

/**
 * Header entry for a year in the log list.
 *
 * @property yearName The year as an integer
 */
public final class LogHeaderEntryYear {
    /**
     * There is no range check, so any int, including zero or negative, is accepted as the year.
     */
    public final int yearName;

    public LogHeaderEntryYear(int yearName) {
        this.yearName = yearName;
    }

    // Equality, hash code, and toString for value-based comparison
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LogHeaderEntryYear)) {
            return false;
        } else {
            LogHeaderEntryYear that = (LogHeaderEntryYear) other;
            return this.yearName == that.yearName;
        }
    }

    @Override
    public final int hashCode() {
        // The hash depends only on yearName, matching equals.
        return Integer.hashCode(this.yearName);
    }

    @Override
    public final String toString() {
        return e1.f(this.yearName, "LogHeaderEntryYear(yearName=", ")");
    }
}
