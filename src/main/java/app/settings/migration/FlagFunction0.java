/*
 * Base for Function0 objects tagged with an int code; isEnabled reports false unless a subclass
 * overrides it.
 */
package app.settings.migration;

import kotlin.jvm.functions.Function0;

public abstract class FlagFunction0<T> implements Function0<T> {
    public final int code;

    public FlagFunction0(int i) {
        this.code = i;
    }

    public boolean isEnabled() {
        return false;
    }
}
