/*
 * Composable lambda that renders an article: kind 0 draws the body through
 * BundleArgs.renderArticle, any other kind draws the header through renderHeader. Both get the
 * same state holder and view model.
 */
package app.insights;

import app.articles.BundleArgs;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InsightsArticleSlot implements Function2 {

    public final int kind;
    public final InsightsArticleState owner;
    public final InsightArticleViewModel articleState;

    /**
     * The dummy argument is not stored; only kind, owner and articleState are kept.
     */
    public InsightsArticleSlot(InsightsArticleState owner, InsightArticleViewModel articleState, int dummy, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.articleState = articleState;
    }

    @Override
    public Object invoke(Object a0, Object a1) {
        Composer composer = (Composer) a0;
        // The first argument must be a Composer or the cast throws. The value from i1.b_2.D(1)
        // becomes the changed flags for the render call.
        switch (kind) {
            case 0: {
                int changed = i1.b_2.D(1);
                BundleArgs.renderArticle(owner, articleState, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = i1.b_2.D(1);
                BundleArgs.renderHeader(owner, articleState, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
