/*
 * Adapts one of several callback types to the platform's back-invoked callback, with an integer
 * kind chosen at construction deciding how the stored target is cast and called.
 */
package activity.backpress;

import android.window.OnBackInvokedCallback;

import delegate.ActivityDelegate;
import kotlin.jvm.functions.Function0;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;


    public BackInvokedAdapter(final Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // Kinds 0, 1 and 2 cast and call the target directly. Any other kind treats it as a
        // Function0 and skips it when null.
        switch (this.kind) {
            case 0:
                ((BackInvokeAction) this.target).invoke();
                break;
            case 1:
                ((ActivityDelegate) this.target).handleBack();
                break;
            case 2: {
                ((Runnable) this.target).run();
                return;
            }
            default: {
                Function0 runnable = (Function0) this.target;
                if (runnable != null) {
                    runnable.invoke();
                }
                return;
            }
        }
    }
}
