// Branches of ClickDispatcher for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from ClickDispatcher.java, with the imports that only they use.
package app.logheader;

import android.view.View;

import app.session.SessionController;
import app.sleep.notes.RenleFenIconAdapter;

public final class ClickDispatcherUnused implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public ClickDispatcherUnused(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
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
