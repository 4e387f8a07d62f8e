package l2

/**
 * LaunchedEffect under the short name that the tree's hand-written composable bodies call.
 */
object c_2 {
    /**
     * LaunchedEffect(key) running block with the key's page: 1 when the key is a selection token that
     * notifies (app.ui.compose.ValueSwitchSelectionToken), else 0.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(key: Any?, block: Function3<*, *, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) {
        val page = if (key is app.ui.compose.ValueSwitchSelectionToken && key.notifyChange) 1 else 0
        val effect = block as suspend kotlinx.coroutines.CoroutineScope.(Int) -> Unit
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.runtime.LaunchedEffect(key) { effect(page) }
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
    }
}
