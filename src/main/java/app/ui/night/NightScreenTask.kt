package app.ui.night

import kotlinx.coroutines.CoroutineScope

/**
 * A background job of the night screen's view model, run by NightScreenCoroutine: [kind] picks the job; without a
 * kind it is the finishing branch, which hands on [page].
 */
class NightScreenTask(
    private val viewModel: NightScreenViewModel,
    private val page: Int?,
    private val kind: Int?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NightScreenCoroutine(kind ?: -1, viewModel, page ?: 0).execute()
    }
}
