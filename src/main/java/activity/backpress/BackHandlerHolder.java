package activity.backpress;

import kotlin.jvm.functions.Function1;

/**
 * Holds a back handling callback.
 */
public final class BackHandlerHolder {
    /**
     * Fixed at construction; the holder never replaces its callback.
     */
    public final Function1 callback;
    public BackHandlerHolder(Function1 f) {
        this.callback = f;
    }
}
