/*
 * Shared float sizes and a five-entry integer list that starts with 0; padding is the value both
 * icon lambdas pass with their modifier.
 */
package app.ui.dailywavescape;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LayoutConstants {
    public static final float padding = 36;
    public static final float iconSize = 27;
    public static final float cardWidth = 164;

    public static final List themeResIds =
        CollectionsKt.listOf(new Integer[] {
            0, 2131952055, 2131952056, 2131952057, 2131952058
        });
}
