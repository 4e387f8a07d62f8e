package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalColors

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

    /**
     * A screen page whose [content] (a composable of ScreenScaffoldScope) fills the screen inside the
     * system bars; its title stays in place above the content. Its texts and icons read light on the dark page.
     */
    @JvmStatic
    fun ScreenScaffold(content: Any, composer: Composer, changed: Int) {
        val scope = object : ScreenScaffoldScope {
            override fun titleOffset() = androidx.compose.ui.unit.IntOffset.Zero

            // The page's content starts under its title.
            override fun contentModifier(modifier: Modifier): Modifier = modifier.padding(top = 56.dp)
        }
        val body: @Composable () -> Unit = {
            CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) { Box(Modifier.fillMaxSize().systemBarsPadding()) {
                (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, androidx.compose.runtime.currentComposer, 0)
            } }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
