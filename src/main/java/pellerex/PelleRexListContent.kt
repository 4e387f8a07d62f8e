package pellerex

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import app.pellerex.PelleRexViewModel
import app.pellerex.ScreenContent
import com.dorbenor.app.ui.pellerex.list.PelleRexListFragment
import theme.LocalColors

/** The dream journal list's content: ScreenContent with the fragment's view model, its texts light on the dark page. */
class PelleRexListContent(val fragment: PelleRexListFragment, val kind: Int) : Function2<Composer, Int, Unit> {

    /** The composable body; the Compose compiler makes it a (Composer, Int) function. */
    private val content: @Composable () -> Unit = {
        val viewModel = fragment.viewModel.value as PelleRexViewModel
        CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) { ScreenContent(viewModel.dreamsState, viewModel) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
