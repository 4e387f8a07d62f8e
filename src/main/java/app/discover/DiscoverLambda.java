/*
 * Compose callback bound to a DiscoverFragment. Index 0 wraps a themed preview around a second
 * instance of this class with index 1, and that instance draws the top bar from the fragment's
 * view model. Both branches cast their arguments to Composer and Integer, and they skip the group
 * when shouldExecute declines.
 */
package app.discover;

import com.dorbenor.app.ui.discover.DiscoverFragment;

import app.coroutines3.AppUtilsScreens;
import androidx.compose.runtime.Composer;
import app.theme3.ThemeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;

public final class DiscoverLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final DiscoverFragment fragment;

    public DiscoverLambda(DiscoverFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (index) {
            case 0: {
                Composer composer = (Composer) first;
                int flags = ((Integer) second).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Index 1 falls into the default branch, so the content of the preview is the
                    // top bar drawn below.
                    ThemeUtils.ThemedPreview(q1.g_2.d(-1158454490, new DiscoverLambda(fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Must be a Lazy yielding a DiscoverViewModel, or the casts throw ClassCastException.
                Object viewModelLazy = fragment.viewModel;

                Composer composer = (Composer) first;
                int flags = ((Integer) second).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // getValue is called twice. A Kotlin Lazy returns the same instance each time,
                    // so the state and the view model come from one object.
                    AppUtilsScreens.TopBarContent(((DiscoverViewModel) ((Lazy) viewModelLazy).getValue()).getState(), (DiscoverViewModel) ((Lazy) viewModelLazy).getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
