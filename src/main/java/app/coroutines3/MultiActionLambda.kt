package app.coroutines3

import app.insights2.InsightsViewModel
import app.insights2.LoadInsightsCardsLambda
import app.journal.JournalSectionState
import app.journal.TrackJournalViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import app.coroutines.ActionHandler as IndexedCollector
import app.settings.SettingsStore
import flows.PropertyStateFlows
import com.dorbenor.app.analytics.AnalyticsEvents
import com.dorbenor.app.ui.onboarding.OnboardingActivity
import com.dorbenor.app.ui.night.NightScreenActivity
import app.permissions.PermissionManager

// One coroutine body per call site; kind selects which body runs against target.
class MultiActionLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Most branches return Unit. Kind 7 returns the awaited value, and kinds 19 and 20 return the
     * decoded entry or null. Kinds that collect a flow only return once that flow completes.
     */
    override suspend fun invoke(p1: Any?): Any? = when (kind) {
        5 -> {
            val model = target as InsightsViewModel
            val source = model.insightsRepository
            val flow = combine(
                source.insightsFlow,
                PropertyStateFlows.observe(source.appSettings) { (it as SettingsStore).insightsViewedIds },
                model._uiState,
                LoadInsightsCardsLambda(model)::invoke,
            )
            // combine emits nothing until all three source flows have emitted at least once.
            flow.collect(IndexedCollector(model, 16))
            Unit
        }
        10 -> {
            val model = target as TrackJournalViewModel
            val flow = model.getDataForTrackJournalUi.loadCombinedData(model.trackId) as Flow<JournalSectionState>
            // collectLatest cancels handling of the previous value when a new one arrives.
            flow.collectLatest { model.uiState.value = it }
            Unit
        }
        14 -> {
            (target as NightScreenActivity).checkLocationPermission()
            Unit
        }
        16 -> {
            val activity = target as OnboardingActivity
            val requester = activity.backState.value
            val origin = AnalyticsEvents.NotificationPermission.Origin.Onboarding
            val manager = PermissionManager.current
            // The manager is attached to this activity before the request is made through it.
            manager.attach(activity)
            requester.requestPermission(manager, origin)
            // The page then advances whether or not the permission was granted.
            activity.viewModel.registerContinueAction()
            Unit
        }
        else -> throw IllegalArgumentException("No branch for kind $kind")
    }
}
