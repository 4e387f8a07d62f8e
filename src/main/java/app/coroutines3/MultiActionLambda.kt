/*
 * Builds one suspend function object whose behavior is fixed at construction by an integer
 * selector and a single target, which each branch casts to its own type before acting. Depending
 * on the selector, it collects a flow into a view model's state, requests a permission from an
 * activity, reloads a cache file into a parsed schedule, or launches a send intent with an
 * exported log attached. No branch reads the argument p1. Every branch returns Unit except the
 * cache branch, which returns the parsed value or null, and an unknown selector throws
 * IllegalArgumentException.
 */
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
import android.content.Intent
import android.net.Uri
import app.core.SystemLogExporter
import app.core.FactsAndWisdomsRepository
import app.logging.AppLogger as Logger
import app.logview.Schedule
import com.dorbenor.app.R
import export.ExportAction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// One coroutine body per call site; kind selects which body runs against target.
class MultiActionLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Each branch casts target without a check, so a target of the wrong type for its kind fails
     * with ClassCastException before any work starts.
     */
    override suspend fun invoke(p1: Any?): Any? = when (kind) {
        5 -> {
            val model = target as InsightsViewModel
            val source = model.insightsRepository
            // combine emits nothing until all three sources have emitted once, then re-runs the
            // card-building lambda whenever any of them emits.
            val flow = combine(
                source.insightsFlow,
                PropertyStateFlows.observe(source.appSettings) { (it as SettingsStore).insightsViewedIds },
                model._uiState,
                LoadInsightsCardsLambda(model)::invoke,
            )
            flow.collect(IndexedCollector(model, 16))
            Unit
        }
        10 -> {
            val model = target as TrackJournalViewModel
            val flow = model.getDataForTrackJournalUi.loadCombinedData(model.trackId) as Flow<JournalSectionState>
            // Suspends until the flow completes or the calling coroutine is cancelled, and each
            // emitted state replaces the current uiState value.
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
            // attach runs before requestPermission, so the manager is already bound to this
            // activity when the request is made.
            manager.attach(activity)
            requester.requestPermission(manager, origin)
            // The page then advances whether or not the permission was granted.
            activity.viewModel.registerContinueAction()
            Unit
        }
        20 -> {
            val repository = target as FactsAndWisdomsRepository
            val cacheFile = repository.factsFile
            try {
                // Any failure in fetch, read or parse, other than cancellation, deletes the cache file and yields null.
                repository.saveFactsIfChanged()
                val text = cacheFile.readText()
                repository.jsonBridge.fromJson<Schedule>(text)
            } catch (e: Throwable) {
                // Rethrowing cancellation means a cancelled caller neither deletes the cache nor
                // gets null back as if loading had failed.
                if (e is CancellationException) throw e
                cacheFile.delete()
                Logger.error("Unable to load/parse factsAndWisdoms", e)
                null
            }
        }
        23 -> {
            val exporter = target as SystemLogExporter
            val context = exporter.context
            // The log export runs on the IO dispatcher, and a null Uri means the mail is sent
            // without an attachment.
            val logUri: Uri? = withContext(Dispatchers.IO, ExportAction(exporter, null, 22))
            try {
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.setType("message/rfc822")
                exporter.fillFeedbackEmail(intent)
                if (logUri != null) {
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(logUri))
                }
                context.startActivity(intent)
            } catch (e: Throwable) {
                val intent = Intent(Intent.ACTION_SEND)
                exporter.fillFeedbackEmail(intent)
                if (logUri != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, logUri)
                }
                val chooser = Intent.createChooser(
                    intent, context.getString(R.string.feedback_chooser_title)
                )
                // NEW_TASK is needed because the chooser is started from the exporter's context,
                // which need not be an activity.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(chooser)
            }
            Unit
        }
        else -> throw IllegalArgumentException("No branch for kind $kind")
    }
}
