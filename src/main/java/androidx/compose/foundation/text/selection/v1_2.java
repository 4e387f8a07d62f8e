/*
 * Runs a menu action, then closes the given MenuSession unless an optional predicate says to keep
 * it open. Both branches do the same steps, so the kind does not change the outcome.
 */
package androidx.compose.foundation.text.selection;

import menus.MenuSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class v1_2 implements Function1 {
    public final int a;
    public final Function0 b;
    public final Function0 c;

    public v1_2(Function0 beforeAction, Function0 shouldClose, int switchIndex) {
        this.a = switchIndex;
        this.b = beforeAction;
        this.c = shouldClose;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        int switchIndex = this.a;
        MenuSession session = (MenuSession) obj;
        switch (switchIndex) {
            case 0:
                // The action runs before the predicate is checked, so the predicate sees its
                // effects.
                this.b.invoke();
                Function0 function0 = this.c;
                // A null predicate means the session is closed unconditionally. A non-null
                // predicate closes it only when it returns true, so returning false leaves the
                // session open.
                if (function0 != null) {
                    if (((Boolean) function0.invoke()).booleanValue()) {
                        session.close();
                    }
                    unit = Unit.INSTANCE;
                } else {
                    unit = Unit.INSTANCE;
                    session.close();
                }
                break;
            default:
                this.b.invoke();
                Function0 function02 = this.c;
                if (function02 != null) {
                    if (((Boolean) function02.invoke()).booleanValue()) {
                        session.close();
                    }
                    unit = Unit.INSTANCE;
                } else {
                    unit = Unit.INSTANCE;
                    session.close();
                }
                break;
        }
        return unit;
    }
}
