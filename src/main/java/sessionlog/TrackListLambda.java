/*
 * Composable body for the track list, chosen by kind and bound to one TrackListViewFragment. Kind
 * 0 wraps a kind 1 instance for the same fragment and hands it to ThemedPreview. Kind 1 draws
 * TrackListScreen from the fragment's lazily created LogListViewModel.
 */
package sessionlog;

import com.dorbenor.app.ui.track.list.TrackListViewFragment;


import androidx.compose.runtime.Composer;

import app.res.StringResources;

import app.theme3.ThemeUtils;

import kotlin.Lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackListLambda implements Function2 {
    public final int kind;
    public final TrackListViewFragment fragment;

    public TrackListLambda(TrackListViewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // With changed = 2 the test passes false and bit 0 is clear, so the composer may
                // skip and skipCurrentGroup runs; with changed = 0 or 3 it passes true and the
                // body runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ThemeUtils.ThemedPreview(
                            q1.g_2.d(
                                    (1030256938),
                                    new TrackListLambda(this.fragment, 1),
                                    composer),
                            composer, 6
                    );
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The view model is read through the fragment's Lazy on each composition, and both
                // the state and the view model passed to the screen come from it.
                Object viewModelLazy = this.fragment.viewModelLazy;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    StringResources.TrackListScreen(
                            ((LogListViewModel) ((Lazy) viewModelLazy)
                            .getValue()).sessionState
                            , ((LogListViewModel) ((Lazy) viewModelLazy)
                            .getValue()), composer, 0
                    );
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
