/*
 * Compose content lambda for a FaqArticleFragment whose behavior depends on kind. Kind 0 wraps a
 * kind-1 instance of itself in ThemedPreview. Any other kind reads the fragment's lazily created
 * view model and renders FaqItemContent from its faqItemHolder. Each branch calls skipToGroupEnd
 * when the composer says the group need not run, and every call returns Unit.
 */
package app.callback;

import com.dorbenor.app.ui.profile.faq.FaqArticleFragment;

import androidx.compose.runtime.Composer;
import kotlin.Lazy;
import app.theme3.ThemeUtils;
import app.ui.util2.ViewUtilsScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FaqArticleLambda implements Function2 {
    public final int kind;
    public final FaqArticleFragment fragment;

    public FaqArticleLambda(FaqArticleFragment fragment, int n) {
        this.kind = n;
        this.fragment = fragment;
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
                // The second argument is the Compose change-flags int. When its low two bits equal
                // 2 the composer may skip the group, and bit 0 is passed along as the flags.
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    ViewUtilsScreens.FaqItemContent(((FaqViewModel)((Lazy)object3).getValue()).faqItemHolder, (FaqViewModel)((Lazy)object3).getValue(), composer, 0);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 0: {
                composer = (Composer)object;
                object3 = (Integer)object2;
                if (composer.shouldExecute(((Integer)object3 & 3) != 2, (Integer)object3 & 1)) {
                    // The nested lambda is built with kind 1, so it takes the default branch and
                    // renders the item content inside the theme.
                    ThemeUtils.ThemedPreview(q1.g_2.d(-478767016, new FaqArticleLambda(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
