/*
 * Pager item source whose count is read from holder's screen stats on each call: kind 0 counts the
 * sessions, any other kind returns the week count.
 */
package app.track;

import app.pager.ItemStore;

public final class CountingItemProvider extends ItemStore {
    public final TrackScreenState holder;
    public final int kind;

    public CountingItemProvider(TrackScreenState holder, int i, int kind) {
        super(i, 0.0f);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                return holder.getScreenStats().getSessions().size();
            default:
                return holder.getScreenStats().getWeekCount();
        }
    }
}
