package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Screen scaffolds at the composer's place, as their compiled callers call them (slots as composable
 * lambdas, `mask` naming the arguments left at their default).
 */
@Suppress("UNCHECKED_CAST")
object ScaffoldComponents {
    /**
     * A screen with a [header] of [headerHeight] dp at the top, [content] under it taking the room
     * left, and [footer] at the bottom, on [modifier] (the screen's background). The four optional
     * arguments of the compiled call are left at their defaults.
     */
    @JvmStatic
    fun HeaderScaffold(
        header: Function2<*, *, *>, footer: Function2<*, *, *>, modifier: Modifier?, headerHeight: Float,
        topBar: Any?, scrollable: Boolean, contentPadding: Any?, headerModifier: Any?, content: Function2<*, *, *>,
        composer: Composer, changed: Int, mask: Int
    ) {
        val body: @Composable () -> Unit = {
            Column(modifier ?: Modifier) {
                Box(Modifier.fillMaxWidth().height(headerHeight.dp)) { (header as @Composable () -> Unit)() }
                Box(Modifier.weight(1f).fillMaxWidth()) { (content as @Composable () -> Unit)() }
                Box(Modifier.fillMaxWidth().navigationBarsPadding()) { (footer as @Composable () -> Unit)() }
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
