/*
 * Holds an immutable summary of a group of sleep sessions: the lowest and highest session id,
 * reference date and adjusted date, plus a count. The constructor stores the seven values as
 * given, equals compares them field by field, hashCode folds all seven into one int, and toString
 * prints them in declaration order.
 */
package app.sleep;

import hashing.IntHashing;

import kotlin.collections.unsigned.a_2;

public final class SleepSessionsInfo {
    public final long minSleepSessionId;
    public final long maxSleepSessionId;
    /**
     * Reference dates are long while the adjusted dates below are int, so the two pairs cannot be
     * swapped without a narrowing cast.
     */
    public final long minReferenceDate;
    public final long maxReferenceDate;
    public final int minAdjustedDate;
    public final int maxAdjustedDate;
    public final int count;

    /**
     * No check is made that each min is at most its max or that count is non-negative; any values
     * are kept exactly as passed.
     */
    public SleepSessionsInfo(long minSleepSessionId, long maxSleepSessionId, long minReferenceDate, long maxReferenceDate, int minAdjustedDate, int maxAdjustedDate, int count) {
        this.minSleepSessionId = minSleepSessionId;
        this.maxSleepSessionId = maxSleepSessionId;
        this.minReferenceDate = minReferenceDate;
        this.maxReferenceDate = maxReferenceDate;
        this.minAdjustedDate = minAdjustedDate;
        this.maxAdjustedDate = maxAdjustedDate;
        this.count = count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, and since the class is final no subclass can make
        // equality one-sided.
        if (!(obj instanceof SleepSessionsInfo)) {
            return false;
        }
        SleepSessionsInfo sleepSessionsInfo = (SleepSessionsInfo) obj;
        // Each field is a primitive compared with !=, so the first differing field ends the check
        // early.
        if (this.minSleepSessionId != sleepSessionsInfo.minSleepSessionId) {
            return false;
        }
        if (this.maxSleepSessionId != sleepSessionsInfo.maxSleepSessionId) {
            return false;
        }
        if (this.minReferenceDate != sleepSessionsInfo.minReferenceDate) {
            return false;
        }
        if (this.maxReferenceDate != sleepSessionsInfo.maxReferenceDate) {
            return false;
        }
        if (this.minAdjustedDate != sleepSessionsInfo.minAdjustedDate) {
            return false;
        }
        if (this.maxAdjustedDate != sleepSessionsInfo.maxAdjustedDate) {
            return false;
        }
        if (this.count != sleepSessionsInfo.count) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the hash of minSleepSessionId times 31, folds in the other two long fields
        // and then the two adjusted dates through helper calls that each take 31 as a multiplier
        // argument, and adds the hash of count last.
        return Integer.hashCode(this.count) + IntHashing.combine(this.maxAdjustedDate, IntHashing.combine(this.minAdjustedDate, a_2.c(a_2.c(a_2.c(Long.hashCode(this.minSleepSessionId) * 31, 31, this.maxSleepSessionId), 31, this.minReferenceDate), 31, this.maxReferenceDate), 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = a_2.p("SleepSessionsInfo(minSleepSessionId=", this.minSleepSessionId, ", maxSleepSessionId=");
        sb.append(this.maxSleepSessionId);
        sb.append(", minReferenceDate=");
        sb.append(this.minReferenceDate);
        sb.append(", maxReferenceDate=");
        sb.append(this.maxReferenceDate);
        sb.append(", minAdjustedDate=");
        sb.append(this.minAdjustedDate);
        sb.append(", maxAdjustedDate=");
        sb.append(this.maxAdjustedDate);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(")");
        return sb.toString();
    }
}
