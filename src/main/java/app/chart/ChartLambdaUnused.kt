// Branches of ChartLambda for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from ChartLambda.kt. Kept there: 2 (app/sleep/week/ItemsCollector.java), 5
// (app/settings3/LazyItemsBuilder.kt) and the else branch; kind 1 is created only by kind 0, whose
// drawing app/chart/ChartTheme.kt does itself.
package app.chart

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.dispatch2.UiState as SleepState
import app.sound.SoundItem
import com.dorbenor.app.ui.model.ItemModel

class ChartLambdaUnused(
    val items: List<*>,
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val scope = p as CacheDrawScope
            val draw = ChartLambda(items, 1)
            // Kind 0 wraps a kind 1 instance over the same items and draws it behind the content.
            scope.onDrawBehind { draw(this) }
        }
        1 -> {
            val scope = p as DrawScope
            ChartLambdaHelpers.drawSoundGrid(scope, items)
        }
        3 -> {
            val index = p as Int
            ((items[index] as ItemModel).content as SoundItem).id
        }
        4 -> {
            val item = p as SleepState
            item.copy(widgets = items as List<Nothing>)
        }
        else -> null
    }
}
