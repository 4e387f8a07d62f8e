package app.ui

import androidx.compose.runtime.Composer
import app.home2.BarState
import app.home2.DataManagementEventHandler
import app.home2.HomeContent
import app.home2.SleepAlarmViewModel
import app.home2.SupportUsSection

/**
 * Reruns a restart scope with the arguments it ran with: kind 17 is the home screen's HomeContent,
 * 18 its support bar, 14 the placement sheet's content (UiScreens.ScreenContent).
 */
class RestartLambda(
    private val state: Any?,
    private val changed: Int,
    private val kind: Int,
    private val eventHandler: Any?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            17 -> HomeContent(state as SleepAlarmViewModel, eventHandler as DataManagementEventHandler, composer, i1.b_2.D(changed or 1))
            18 -> SupportUsSection(state as BarState, eventHandler as DataManagementEventHandler, composer, i1.b_2.D(changed or 1))
            14 -> app.ui2.UiScreens.ScreenContent(state as app.state.Placer, eventHandler as app.ui.placement.PlacementEventHandler, composer, i1.b_2.D(changed or 1))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
