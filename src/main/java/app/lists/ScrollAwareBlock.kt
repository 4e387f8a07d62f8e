package app.lists

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme3.AppDimens
import app.theme3.TextStyles
import com.dorbenor.app.R

/**
 * Blocks that follow a list's scrolling, by kind; kind 21 is the old upgrade screen's heading, which fades
 * out as the list scrolls under it and is gone once the first item has left the screen.
 */
class ScrollAwareBlock(private val listState: LazyListState, private val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            21 -> { {
                val visible = remember(listState) {
                    derivedStateOf {
                        if (listState.firstVisibleItemIndex > 0) 0f
                        else 1f - (listState.firstVisibleItemScrollOffset / 300f).coerceIn(0f, 1f)
                    }
                }
                Text(
                    text = stringResource(R.string.upgrade_heading),
                    modifier = Modifier.fillMaxWidth().padding(AppDimens.contentPadding).alpha(visible.value),
                    style = TextStyles.textStyleAN,
                    textAlign = TextAlign.Center,
                )
            } }
            else -> throw IllegalArgumentException("kind $kind")
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
