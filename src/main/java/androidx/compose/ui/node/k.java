package androidx.compose.ui.node;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode's companion under the short name that the tree's hand-written layout bodies use:
 * the node constructor and the setters that Updater.set applies to a new or changed node.
 * (Java, as ComposeUiNode is published to inlined code only.)
 */
public final class k {
    private k() {
    }

    public static final Function0 b = ComposeUiNode.Companion.getConstructor();

    public static final Function2 d = ComposeUiNode.Companion.getSetModifier();

    public static final Function2 e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2 f = ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2 g = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
