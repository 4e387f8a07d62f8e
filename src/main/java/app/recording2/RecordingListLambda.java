/*
 * Captures the arguments of one ComposeScreens.iconLabel call so it can be replayed later with a
 * fresh Composer: two indices, a Modifier, content and two flag words.
 */
package app.recording2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecordingListLambda implements Function2 {
    public final /* synthetic */ int startIndex;
    public final /* synthetic */ int endIndex;
    public final /* synthetic */ androidx.compose.ui.Modifier theme;
    public final /* synthetic */ Function2 content;
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ int changedFlags2;

    public RecordingListLambda(int startIndex, int endIndex, androidx.compose.ui.Modifier modifier, Function2 content, int flags, int flags2) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.theme = modifier;
        this.content = content;
        this.changedFlags = flags;
        this.changedFlags2 = flags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();

        // Only the first flag word gets bit 0 set and goes through i1.b_2.D; the second is passed
        // on unchanged, and p2 must be an Integer or the cast throws.
        int bitmask = i1.b_2.D(this.changedFlags | 1);
        ComposeScreens.iconLabel(this.startIndex, this.endIndex, this.theme, this.content, composer, bitmask, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
