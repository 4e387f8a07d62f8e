/*
 * Adapts an ItemSelectionFunction to a long-click listener: each long click runs the function and
 * reports the event as handled.
 */
package app.util4;

import android.view.View;

import app.renlefen.ItemSelectionFunction;

public final class LongClickAdapter implements View.OnLongClickListener {
    public final ItemSelectionFunction action;

    public LongClickAdapter(ItemSelectionFunction itemSelectionFunction) {
        this.action = itemSelectionFunction;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        Object handled;
        ItemSelectionFunction itemSelectionFunction = this.action;
        itemSelectionFunction.invoke();
        // Returning true consumes the long click, so the view does not also fire a normal click
        // for the same press.
        handled = Boolean.TRUE;
        return ((Boolean) handled).booleanValue();
    }
}
