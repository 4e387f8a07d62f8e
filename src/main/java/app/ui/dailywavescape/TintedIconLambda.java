/*
 * Composable block chosen by id that draws a share icon (0), a question-mark icon (1) or, for any
 * other id, a color bar, each in the stored tint. The icon branches read the change flags and skip
 * when the composer allows it. The color bar branch ignores those flags and always calls ColorBar.
 */
package app.ui.dailywavescape;

import app.goals.GoalsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.holder.ComposerUpdater;
import androidx.compose.runtime.Composer;
import ui.ModifierCompanion;
import app.ui.compose.ComposeHelpers;

public final class TintedIconLambda implements Function2 {
    public final int id;
    public final long tint;

    // Always builds the color bar variant, whatever id is passed
    public TintedIconLambda(long tint, int i) {
        this.id = 2;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        androidx.compose.ui.Modifier modifier = ModifierCompanion.INSTANCE;
        switch (id) {
            case 0:
                float size = LayoutConstants.padding;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeHelpers.ResourceIcon(com.dorbenor.app.R.drawable.ic_share, androidx.compose.foundation.layout.d_2.o(modifier, LayoutConstants.padding), this.tint, null, composer, 0, 24);
                }
                return Unit.INSTANCE;
            case 1:
                float size2 = LayoutConstants.padding;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    ComposeHelpers.ResourceIcon(com.dorbenor.app.R.drawable.ic_question_mark, androidx.compose.foundation.layout.d_2.o(modifier, LayoutConstants.padding), this.tint, null, composer2, 0, 24);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                // Uses the fixed flags 7 through updateChangedFlags; the incoming int in obj2 is
                // never read in this branch.
                int flags = ComposerUpdater.updateChangedFlags(7);
                GoalsScreenKt.ColorBar(this.tint, composer3, flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only this constructor keeps the given id, so new TintedIconLambda(tint, 1, (byte) 0) draws
     * the question mark. The marker byte is not read.
     */
    public TintedIconLambda(long tint, int i, byte marker) {
        this.id = i;
        // The switch has only a default case, so tint is stored for every id.
        switch (i) {
            default:
                {
                    float size = LayoutConstants.padding;
                    this.tint = tint;
                    return;
                }
        }
    }
}
