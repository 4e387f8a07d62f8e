package app.ui.dailywavescape

import androidx.compose.material3.z3_2
import app.flowsteps.FlowStepCollector
import app.selectors.ValueSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.Unit
import kotlin.jvm.internal.Ref

/** Jobs launched by [BelmeniaViewModel]; `kind` selects the job. */
class ScheduledActionCoroutine(private val owner: BelmeniaViewModel, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Waits 1 s before collecting. collect suspends until the flow ends or the scope
                // is cancelled.
                delay(1000L)
                val previous = Ref.ObjectRef<Any?>()
                val collector = BelmeniaFlowCollector(owner, 0)
                owner.actionLauncher.flow().collect(
                    FlowStepCollector(z3_2(FlowStepCollector(FlowStepCollector(collector, 4), 2), ValueSelector(24), previous, 1), 3)
                )
            }
            // Suspends for as long as the playback state flow keeps emitting.
            1 -> owner.musicPlayback.player.playbackState.collect(BelmeniaFlowCollector(owner, 1))
            2 -> {
                owner.belmeniaManager.refreshTheme()
                // The stored theme is cleared after the refresh.
                owner.settings.dailyBelmenia = owner.settings.dailyBelmenia.copy(theme = null)
            }
            3 -> owner.stopSleepSession()
            4 -> {
                val manager = owner.belmeniaManager; val settings = owner.settings
                // With keepTheme the saved theme is restored. Otherwise this does the same as kind
                // 2.
                if (settings.dailyBelmenia.keepTheme) manager.restoreTheme()
                else { manager.refreshTheme(); settings.dailyBelmenia = settings.dailyBelmenia.copy(theme = null) }
            }
            5 -> owner.stopSleepSession()
            else -> { delay(2000L); owner.setOverlaysVisible(false) }
        }
    }
}
