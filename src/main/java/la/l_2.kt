package la

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Foundation's scroll state and scroll modifier under the short name that the tree's hand-written
 * composable bodies call, at the composer's place; each hands on to the library.
 */
@Suppress("UNCHECKED_CAST")
object l_2 {
    /** rememberScrollState() */
    @JvmStatic
    fun T(composer: Composer): ScrollState {
        val remember: @Composable () -> ScrollState = { rememberScrollState() }
        return (remember as (Composer, Int) -> ScrollState).invoke(composer, 0)
    }

    /**
     * Material 3's Text(text, modifier, color, style): the colour is taken where bit 2 of [mask] is
     * clear, the style where one is given; the other arguments keep their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textDecoration: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        textAlign: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        val content: @Composable () -> Unit = {
            Text(
                text, modifier ?: Modifier, if (mask and 4 != 0) Color.Unspecified else Color(color.toULong()),
                style = style ?: LocalTextStyle.current,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** Modifier.verticalScroll(state, enabled) */
    @JvmStatic
    fun e0(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = modifier.verticalScroll(state, enabled)

    /**
     * LazyColumn(modifier, state, contentPadding, ..., content): the state and padding where given; the
     * other arguments keep their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(
        modifier: Modifier?, state: Any?, contentPadding: androidx.compose.foundation.layout.PaddingValues?, reverseLayout: Any?,
        verticalArrangement: Any?, horizontalAlignment: Any?, userScrollEnabled: Boolean, flingBehavior: Any?,
        content: Function1<*, *>, composer: Composer, changed: Int, mask: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.foundation.lazy.LazyColumn(
                modifier ?: Modifier,
                state as? androidx.compose.foundation.lazy.LazyListState ?: androidx.compose.foundation.lazy.rememberLazyListState(),
                contentPadding ?: androidx.compose.foundation.layout.PaddingValues(),
                content = content as androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
