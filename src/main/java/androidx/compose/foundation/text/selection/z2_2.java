/*
 * Runs one of three actions on a w2_2 manager chosen by kind: it returns the negation of flag A,
 * applies a new selection, or invokes the optional f callback.
 */
package androidx.compose.foundation.text.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class z2_2 implements Function0 {
    public final int a;
    public final w2_2 b;

    public z2_2(w2_2 manager, int switchIndex) {
        this.a = switchIndex;
        this.b = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Boolean.valueOf(!this.b.A);
            case 1:
                w2_2 manager = this.b;
                // The range comes from r_2.b with 0 and the current text length, so a
                // five-character text gives 0 and 5. The callback, the stored range, the t update
                // and h(true) all use this same selection.
                androidx.compose.ui.text.input.TextFieldValue value = w2_2.e(manager.m().a, androidx.compose.ui.text.r_2.b(0, manager.m().a.b.length()));
                manager.c.invoke(value);
                long selection = value.b;
                manager.v = new androidx.compose.ui.text.TextRange(selection);
                manager.t = androidx.compose.ui.text.input.b0_2.a(manager.t, null, selection, 5);
                manager.h(true);
                return Unit.INSTANCE;
            default:
                Function0 function0 = this.b.f;
                // When f is null, this kind only returns Unit.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
