package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Foundation's BoxScope under the short name that the tree's hand-written composable bodies use: b_2.a is
 * the scope that a Box hands to its content, and a(modifier, alignment) is BoxScope.align. Each hands on
 * to the library's scope (Java, which can name it).
 */
public final class b_2 implements BoxScope {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    @Override
    public Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public Modifier matchParentSize(Modifier modifier) {
        return BoxScopeInstance.INSTANCE.matchParentSize(modifier);
    }

    /** A square child filling the box's height: Modifier.aspectRatio(1). */
    public Modifier b() {
        return AspectRatioKt.aspectRatio(Modifier.Companion, 1.0f, false);
    }

    /** BoxScope.align */
    public Modifier a(Modifier modifier, Alignment alignment) {
        return align(modifier, alignment);
    }
}
