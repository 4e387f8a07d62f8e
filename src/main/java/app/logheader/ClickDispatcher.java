/*
 * Sends a view click to a callback chosen by kind and passes it the stored position: kinds 0 and 2
 * call the LogHeaderItem's listener, and kind 1 calls the WeekHeaderAdapter's onClick.
 */
package app.logheader;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public ClickDispatcher(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // Any other kind does nothing, and target must have the type its kind casts to, or the
        // cast throws.
        switch (this.kind) {
            case 0:
                ((LogHeaderItem) this.target).onClickListener.invoke(this.position);
                return;
            case 1:
                ((WeekHeaderAdapter) this.target).onClick.invoke(this.position);
                return;
            case 2:
                ((LogHeaderItem) this.target).onClickListener.invoke(this.position);
                return;
        }
    }
}
