/*
 * Compose content for the audio-files settings screen. Kind 0 wraps a kind 1 copy of itself in
 * ThemeUtils.ThemedPreview. Kind 1 resolves the fragment's lazy DebugAudioViewModel and renders
 * AudioFilesScreens.AudioFilesScreen with the view model's file store and the view model itself.
 * Each kind skips its group when Compose reports that nothing changed.
 */
package app.audiofiles;

import androidx.compose.runtime.Composer;
import kotlin.Lazy;
import app.theme3.ThemeUtils;
import com.dorbenor.app.ui.settings.audiofiles.AudioFilesFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioFilesContent implements Function2 {
    public final int kind;
    public final AudioFilesFragment fragment;

    public AudioFilesContent(AudioFilesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The body runs unless the low two bits of changed equal 2. For example, changed=2
                // makes (2&3)!=2 false and changed&1 equal 0, so shouldExecute may return false
                // and the group is skipped.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ThemeUtils.ThemedPreview(
                            q1.g_2.d(-1152902883, new AudioFilesContent(fragment, 1), composer),
                            composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The Lazy is read twice below. A Kotlin Lazy computes its value once, so both
                // reads return the same view model.
                Object viewModelLazy = fragment.viewModelLazy;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    AudioFilesScreens.AudioFilesScreen(
                            ((DebugAudioViewModel) ((Lazy) viewModelLazy).getValue()).getFileStore(),
                            (DebugAudioViewModel) ((Lazy) viewModelLazy).getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
