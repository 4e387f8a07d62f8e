/*
 * Composable block that draws a music-on or music-off icon in the stored tint, chosen by its
 * Boolean argument, and skips drawing when the composer allows it.
 */
package app.ui.dailywavescape;

import app.compose.callbacks.ComposeFunction3;
import com.dorbenor.app.R;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import ui.ModifierCompanion;
import app.ui.compose.ComposeHelpers;

public final class MusicIconToggle implements ComposeFunction3 {
    public final long tint;

    public MusicIconToggle(long tint) {
        float size = LayoutConstants.padding;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float size = LayoutConstants.padding;
        boolean musicOn = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // When bits 1 and 2 are clear, the composer is asked whether musicOn changed, and 4
        // (changed) or 2 (unchanged) is ORed in.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(musicOn) ? 4 : 2;
        }
        int i = intValue & 1;
        // False only when bits 0, 1 and 4 read 0, 1 and 1. Flags 16 with an unchanged value become
        // 18 and may skip, while flags 0 become 2 and draw.
        boolean isComposing = (intValue & 19) != 18;
        if (composer.shouldExecute(isComposing, i)) {
            ComposeHelpers.ResourceIcon(musicOn ? R.drawable.ic_music_on : R.drawable.ic_music_off, androidx.compose.foundation.layout.d_2.o(ModifierCompanion.INSTANCE, LayoutConstants.padding), this.tint, null, composer, 0, 24);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
