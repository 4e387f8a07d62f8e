/*
 * Composable lambda for the insights article fragment. With kind 0 it wraps a kind-1 instance of
 * itself, under a fixed integer key, in a themed preview. Any other kind renders the article from
 * the fragment's lazily held InsightArticleViewModel.
 */
package app.insights;

import com.dorbenor.app.ui.insights.article.InsightsArticleFragment;

import app.articles.BundleArgs;
import app.theme3.ThemeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InsightsArticleContent implements Function2 {

    public final int kind;
    public final InsightsArticleFragment fragment;

    public InsightsArticleContent(InsightsArticleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object param1Object1, Object param1Object2) {
        // Each branch casts its arguments itself: the first must be a Composer and the second an
        // Integer, or the cast fails.
        if (kind == 0) {
        Composer composer = (Composer)param1Object1;
        int changed = ((Integer)param1Object2).intValue();
        // Bits 0 and 1 of changed decide whether to execute. For changed = 2, (2 & 3) == 2 gives
        // false and changed & 1 gives 0. For changed = 1, the first argument is true.
        if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
            // The same fragment is passed to the inner instance, so both kinds read the same
            // viewModel.
            ThemeUtils.ThemedPreview(
                q1.g_2.d(1175721484, new InsightsArticleContent(fragment, 1), composer),
                composer,
                6
            );
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    } else {
            // viewModel is cast to kotlin.Lazy, and getValue is called twice below: once for its
            // state, once for the view model itself.
            Object lazyViewModel = fragment.viewModel;
            final Composer composer = (Composer)param1Object1;
            int changed = ((Integer)param1Object2).intValue();
            // When shouldExecute returns false, skipToGroupEnd skips the group and nothing is
            // rendered.
            if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
                BundleArgs.renderArticle(
                    ((InsightArticleViewModel)((kotlin.Lazy)lazyViewModel).getValue()).state,
                    (InsightArticleViewModel)((kotlin.Lazy)lazyViewModel).getValue(),
                    composer,
                    0
                );
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
