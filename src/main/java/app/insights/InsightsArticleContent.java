package app.insights;

import com.dorbenor.app.ui.insights.article.InsightsArticleFragment;

import app.articles.BundleArgs;
import app.theme3.ThemeUtils;

import app.holder.r_2;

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
        // Kind 0 wraps a new kind-1 instance in ThemedPreview; any other kind renders the article
        // directly.
        if (kind == 0) {
        r_2 composer = (r_2)param1Object1;
        int changed = ((Integer)param1Object2).intValue();
        // The second flag is false only when the low two bits equal 2: changed 2 gives false, 3
        // gives true.
        if (composer.N(changed & 0x1, (changed & 0x3) != 2)) {
            ThemeUtils.ThemedPreview(
                q1.g_2.d(1175721484, new InsightsArticleContent(fragment, 1), composer),
                composer,
                6
            );
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    } else {
            Object lazyViewModel = fragment.viewModel;
            final r_2 composer = (r_2)param1Object1;
            int changed = ((Integer)param1Object2).intValue();
            if (composer.N(changed & 0x1, (changed & 0x3) != 2)) {
                // State and view model are both read from the same holder via getValue.
                BundleArgs.renderArticle(
                    ((InsightArticleViewModel)((hr.i_2)lazyViewModel).getValue()).state,
                    (InsightArticleViewModel)((hr.i_2)lazyViewModel).getValue(),
                    composer,
                    0
                );
            } else {
                composer.Q();
            }
            return Unit.INSTANCE;
        }
    }
}
