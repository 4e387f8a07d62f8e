/*
 * Recomposes one of three small recording widgets from stored arguments. Kinds 0 and 1 keep a
 * click callback in value and call RecordingScreens.playerIconButton or iconActionButton. The
 * ModifierChain constructor always sets kind 2, which keeps a modifier and calls
 * SettingsComponentsKt.ResourceText. The incoming changed argument is only cast and never used.
 */
package app.recording2;

import app.holder.ComposeHost;
import app.holder.ComposerUpdater;
import app.layout.ModifierChain;
import app.settings3.SettingsComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecordingListContent implements Function2 {
    public final int kind;
    public final int resId;
    /**
     * Holds a Function0 for kinds 0 and 1 or a ModifierChain for kind 2. The cast in invoke throws
     * ClassCastException if the kind and the value type disagree.
     */
    public final Object value;
    public final int changed;

    public RecordingListContent(int resId, int i, int changed, ModifierChain modifier) {
        this.kind = 2;
        this.resId = resId;
        this.value = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Function0 onClick = (Function0) value;
                ComposeHost composer = (ComposeHost) p1;
                ((Integer) p2).getClass();
                int flags = ComposerUpdater.updateFlags(changed | 1);
                RecordingScreens.playerIconButton(resId, onClick, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 onClick = (Function0) value;
                ComposeHost composer = (ComposeHost) p1;
                ((Integer) p2).intValue();
                int flags = ComposerUpdater.updateFlags(changed | 1);
                RecordingScreens.iconActionButton(resId, onClick, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                ModifierChain modifier = (ModifierChain) value;
                ComposeHost composer = (ComposeHost) p1;
                ((Integer) p2).getClass();
                // Kind 2 passes fixed flags of 1 and hands the stored changed value to
                // ResourceText as a separate final argument instead of merging the two.
                int flags = ComposerUpdater.updateFlags(1);
                SettingsComponentsKt.ResourceText(resId, modifier, composer, flags, changed);
                return Unit.INSTANCE;
            }
        }
    }

    public RecordingListContent(int resId, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.resId = resId;
        this.value = onClick;
        this.changed = changed;
    }
}
