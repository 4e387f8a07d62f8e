/*
 * Shared restart callback for four composables, picked by $id: 0 calls
 * AppRatingComponents.BarWithContent, 1 SettingsSection, 2 LabeledAction, and any other id
 * ShowSurface. Each target receives the two captured objects cast to the types it expects, so a
 * wrong pairing of $id and arguments fails with ClassCastException only when invoke runs.
 */
package app.track;

import androidx.compose.ui.text.TextStyle;

import java.util.List;

import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import androidx.compose.foundation.layout.BoxScope;
import app.settings3.SettingsComponentsKt;
import app.stats.FloatArrayStats;
import app.ui.common2.ViewDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapper implements Function2 {
    public final Object $arg0;
    public final Object $arg1;
    public final int $changed;
    public final int $changed1;
    public final int $id;

    /**
     * Stores obj and obj2 as $arg0 and $arg1; the second constructor fills the same fields with
     * the first int and obj2 swapped in position.
     */
    public ComposeWrapper(Object obj, Object obj2, int i, int i2, int i3) {
        this.$id = i3;
        this.$arg0 = obj;
        this.$arg1 = obj2;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            // Here $changed is ORed with 1 to form the flags and $changed1 goes on as the last
            // argument; the other cases pass $changed as a plain argument and OR 1 into $changed1
            // instead. Example: $changed = 4 gives updateChangedFlags(5).
            case 0:
                ((AppRatingComponents) this.$arg0).BarWithContent((Function2) this.$arg1, (Composer) obj, ComposerUpdater.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            case 1:
                SettingsComponentsKt.SettingsSection((List) this.$arg0, this.$changed, (Function1) this.$arg1, (Composer) obj, ComposerUpdater.updateChangedFlags(this.$changed1 | 1));
                return Unit.INSTANCE;
            case 2:
                FloatArrayStats.LabeledAction((Function0) this.$arg0, (CharSequence) this.$arg1, this.$changed, (Composer) obj, ComposerUpdater.updateChangedFlags(this.$changed1 | 1));
                return Unit.INSTANCE;
            default:
                ViewDecoder.ShowSurface((BoxScope) this.$arg0, this.$changed, (TextStyle) this.$arg1, (Composer) obj, ComposerUpdater.updateChangedFlags(this.$changed1 | 1));
                return Unit.INSTANCE;
        }
    }

    public ComposeWrapper(Object obj, int i, Object obj2, int i2, int i3) {
        this.$id = i3;
        this.$arg0 = obj;
        this.$changed = i;
        this.$arg1 = obj2;
        this.$changed1 = i2;
    }
}
