/*
 * Final KeyedEntry subclass providing a shared INSTANCE built from "full_track_tab_list" and 10,
 * with class-based equals, a constant hashCode and a toString of the class name.
 */
package app.theme2;

import base.KeyedEntry;

public final class TrackListView extends KeyedEntry {
    public static final TrackListView INSTANCE = new TrackListView("full_track_tab_list", 10);

    public TrackListView(final Object type, final int existingCount) {
        super(type, existingCount);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, this test accepts only TrackListView, and null returns
        // false.
        if (!(obj instanceof TrackListView)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1124146292;
    }

    @Override
    public String toString() {
        return "TrackListView";
    }
}
