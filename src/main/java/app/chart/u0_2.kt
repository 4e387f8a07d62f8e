package app.chart

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign
import app.util2.composeAt

/** Content of a picker's option; kind 25: the placement sheet's option label, centred. */
class u0_2(val kind: Int, val state: Any?, val scope: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(label: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            else -> composeAt(composer as Composer) { Text(text = label as String, textAlign = TextAlign.Center) }
        }
        return Unit
    }
}
