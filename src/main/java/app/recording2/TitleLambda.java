/*
 * Replays one ComposeScreens.categoryChip call with a given Composer, using the captured index,
 * title, selection state, count, recording id and click callback.
 */
package app.recording2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleLambda implements Function2 {
    public final /* synthetic */ int index;
    public final /* synthetic */ String title;
    public final /* synthetic */ boolean selected;
    public final /* synthetic */ int count;
    public final /* synthetic */ long recordingId;
    public final /* synthetic */ Function0 onClick;

    public TitleLambda(int index, String title, boolean selected, int count, long recordingId, Function0 onClick, int flags) {
        this.index = index;
        this.title = title;
        this.selected = selected;
        this.count = count;
        this.recordingId = recordingId;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();

        // The forwarded flags are always i1.b_2.D(1); the second invoke argument is only unboxed,
        // which throws if it is null or not an Integer.
        int maskedFlags = i1.b_2.D(1);
        ComposeScreens.categoryChip(this.index, this.title, this.selected, this.count, this.recordingId, this.onClick, composer2, maskedFlags);
        return Unit.INSTANCE;
    }
}
