package app.renlefen

import com.dorbenor.app.ui.renlefen.RenleFenViewModel
import kotlinx.coroutines.CoroutineScope

class RenleFenLambda(
    private val viewModel: RenleFenViewModel,
    completion: Any?,
    mode: Int
) : suspend (CoroutineScope) -> Unit {

    private val findMethod = mode

    /**
     * Modes 0 and 1 suspend while collecting until the flow ends, mode 2 sends a single event, and
     * any other mode loads the lazy timer. Modes 0 to 2: RenleFenLambdaUnused.kt.
     */
    override suspend fun invoke(scope: CoroutineScope) {

        viewModel.lazyTimer.value.loadNotes()
    }
}
