/*
 * Classifies an entry value against the value of the previous entry.
 */
package com.dorbenor.charts;

public final class EntryTypeResolver {

    /**
     * A previous value of 0 or -0 always yields awake. Otherwise (3, 5) gives down, (5, 3) gives
     * up, and equal values or a NaN on either side give duplicate.
     */
    public static EntryType resolveEntryType(float entryValue, float previousEntryValue) {
        return previousEntryValue == 0.0f
                ? EntryType.awake
                : entryValue < previousEntryValue
                ? EntryType.down
                : entryValue > previousEntryValue
                ? EntryType.up :
                EntryType.duplicate;
    }
}
