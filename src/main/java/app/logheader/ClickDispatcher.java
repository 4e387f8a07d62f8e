package app.logheader;

import android.view.View;

import app.session.SessionController;
import app.sleep.notes.RenleFenIconAdapter;

/**
 * One listener class serves several targets. kind decides how target is cast, so a kind that
 * doesn't match its target throws ClassCastException on click.
 */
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
            default: {
                // Any kind other than 0, 1 or 2 treats target as a RenleFenIconAdapter.
                RenleFenIconAdapter adapter = (RenleFenIconAdapter) this.target;
                SessionController controller = (SessionController) adapter.pool;
                int prevPos = adapter.selectedIndex;
                // Clicking the already selected index skips applyValue but still dismisses the
                // dialog.
                if (this.position != prevPos) {
                    // position must lie within the values array.
                    float set = ((float[]) adapter.values)[this.position];
                    SessionController.applyValue(controller, set);
                }
                controller.dialog.dismiss();
                return;
            }
        }
    }
}
