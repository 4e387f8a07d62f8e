/*
 * Compose content lambda for a FaqFragment that branches on kind. Kind 0 wraps a kind-1 copy of
 * itself in ThemedPreview. Other kinds pass the lazily created view model's state and the view
 * model itself on to the screen content. Each branch falls back to skipToGroupEnd when the change
 * flags allow skipping, and every call returns Unit.
 */
package app.callback;

import com.dorbenor.app.ui.profile.faq.FaqFragment;

import androidx.compose.runtime.Composer;
import kotlin.Lazy;
import app.theme3.ThemeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FaqLambda implements Function2 {
    public final int kind;
    public final FaqFragment fragment;

    public FaqLambda(FaqFragment faqFragment, int n) {
        this.kind = n;
        this.fragment = faqFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer;
        Object object3;
        switch (this.kind) {
            default: {
                object3 = this.fragment.viewModel;
                composer = (Composer)object;
                int n = (Integer)object2;
                // Low two flag bits equal to 2 let the composer skip this group; bit 0 goes in as
                // the flags.
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    android.support.v4.media.session.a_2.e(((FaqViewModelImpl)((Lazy)object3).getValue()).state, (FaqViewModelImpl)((Lazy)object3).getValue(), composer, 0);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 0: {
                composer = (Composer)object;
                object3 = (Integer)object2;
                if (composer.shouldExecute(((Integer)object3 & 3) != 2, (Integer)object3 & 1)) {
                    // Kind 1 sends the nested lambda into the default branch, so the preview
                    // renders the real content.
                    ThemeUtils.ThemedPreview(q1.g_2.d(1209755950, new FaqLambda(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
