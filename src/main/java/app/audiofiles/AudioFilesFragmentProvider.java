/*
 * Supplies a value tied to the audio-files fragment when invoked. Kind 0 looks up an IntentHelper
 * from the fragment's scope through StringResources.scopeOf, and any other kind returns the
 * fragment itself.
 */
package app.audiofiles;

import app.platform.system.IntentHelper;
import app.resources.StringResources;
import com.dorbenor.app.ui.settings.audiofiles.AudioFilesFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class AudioFilesFragmentProvider implements Function0 {
    /**
     * Branch selector for invoke; only 0 takes the lookup path.
     */
    public final int kind;
    public final AudioFilesFragment fragment;

    public AudioFilesFragmentProvider(AudioFilesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return StringResources.scopeOf(fragment).get(Reflection.getOrCreateKotlinClass(IntentHelper.class), null, null);
            default:
                return fragment;
        }
    }
}
