/*
 * Supplies the composable content for a remote config fragment: index 0 renders a themed preview
 * that wraps a new index-1 instance, and every other index renders the pair list screen from the
 * view model of the fragment.
 */
package app.ui.screens;

import app.theme3.ThemeUtils;

import androidx.compose.runtime.Composer;

import com.dorbenor.app.ui.debug.remoteconfig.RemoteConfigFragment;

import kotlin.Lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class RemoteConfigLambda implements Function2 {
    public final int index;
    public final RemoteConfigFragment fragment;

    public RemoteConfigLambda(RemoteConfigFragment remoteConfigFragment, int index) {
        this.index = index;
        this.fragment = remoteConfigFragment;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        switch (this.index) {
            case 0:
                Composer previewComposer = (Composer) composer;
                int previewFlags = ((Integer) flags).intValue();
                // When the low two flag bits equal 2, shouldExecute gets false, and if it declines
                // the group is skipped so nothing is emitted.
                if (!previewComposer.shouldExecute((previewFlags & 3) != 2, previewFlags & 1)) {
                    previewComposer.skipToGroupEnd();
                } else {
                    // Wraps the index-1 lambda, which shows the screen, in the themed preview.
                    ThemeUtils.ThemedPreview(q1.g_2.d(1483282894, new RemoteConfigLambda(this.fragment, 1), previewComposer), previewComposer, 6);
                }
                return Unit.INSTANCE;
            default:
                // viewModel is read as a Lazy; getValue is called twice, once for uiState and once
                // to pass the model itself, and both give the same initialized instance.
                Object obj = this.fragment.viewModel;
                Composer screenComposer = (Composer) composer;
                int screenFlags = ((Integer) flags).intValue();
                if (!screenComposer.shouldExecute((screenFlags & 3) != 2, screenFlags & 1)) {
                    screenComposer.skipToGroupEnd();
                } else {
                    PairListScreenKt.PairListScreen(((SettingsViewModel) ((Lazy) obj).getValue()).uiState, (SettingsViewModel) ((Lazy) obj).getValue(), screenComposer, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
