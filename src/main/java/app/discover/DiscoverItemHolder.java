/*
 * Immutable wrapper holding one DiscoverItem reference, set once at construction.
 */
package app.discover;

import com.dorbenor.app.ui.discover.DiscoverItem;

public final class DiscoverItemHolder {
    public final DiscoverItem item;

    public DiscoverItemHolder(DiscoverItem item) {
        this.item = item;
    }
}
