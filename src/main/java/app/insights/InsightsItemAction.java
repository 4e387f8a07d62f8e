/*
 * Index callback over a list. Whatever the kind, it reads the element at the given index, discards
 * it and returns null.
 */
package app.insights;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class InsightsItemAction implements Function1 {

    public final int kind;
    public final List items;

    public InsightsItemAction(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object p0) {
        // All four branches do the same thing, so kind does not change the outcome.
        switch (kind) {
            case 0: {
                // p0 must be a non-null Number or this throws. Its int value, such as 2 from 2.7,
                // has to be in the list's range, or get throws IndexOutOfBoundsException.
                int index = ((Number) p0).intValue();
                items.get(index);
                return null;
            }

            case 1: {
                int index = ((Number) p0).intValue();
                items.get(index);
                return null;
            }

            case 2: {
                int index = ((Number) p0).intValue();
                items.get(index);
                return null;
            }

            default: {
                int index = ((Number) p0).intValue();
                items.get(index);
                return null;
            }
        }
    }
}
