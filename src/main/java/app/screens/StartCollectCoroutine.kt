package app.screens

import collectors.SettingsCollector
import kotlinx.coroutines.CoroutineScope

/** Coroutine body run for a [BelmeniaPlayerModel]; [kind] selects which one. */
class StartCollectCoroutine(
    val host: BelmeniaPlayerModel,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Kind 0 stays suspended for as long as the flow is collected. Any other kind applies
            // one snapshot and returns.
            0 -> host.preferences.store.state.collect(SettingsCollector(host, 18))
            else -> host.applySnapshot(host.player.snapshot())
        }
    }
}
