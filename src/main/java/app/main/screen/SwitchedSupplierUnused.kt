// Branches of SwitchedSupplier for kinds no file creates; kept out of the build (not-built.txt)
package app.main.screen

import alert.AlertPageMapping
import alert.FeatureAlertActions
import alert.FeatureAlertViewModel
import alert.ShowFirstAction
import alert.ShowFourthAction
import alert.ShowSecondAction
import alert.ShowThirdAction
import alert.WebLink
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.compose.material3.internal.a1_2
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.node.q_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.c1_2
import app.actions.ActionHandler
import app.alarm.sounds.SoundCategoryViewModel
import app.analytics.AnalyticsParamsBuilder
import audio2.AudioRoutes
import app.billing2.PlayStoreBillingDataSource
import app.bundle.BundleArgs
import app.chart.ChartPointMapper
import app.concurrency.CancellableContinuation
import app.concurrency.CoroutineExceptions
import app.core.IncompleteBase
import app.core.IncompleteSession
import app.debug.DebugScreenState
import app.dependency.LogOverviewFragment
import app.di.AppContainer
import app.dispatch2.LogYearFragment
import app.lanrilin.PelleRexFragment
import app.geometry.PointFLong
import app.gesture.GestureState
import app.gesture.MouseWheelScrollDelta
import app.holder.FrameAwaiterHolder
import app.holder.MutableStateHolder
import app.host.ScreenHolder
import app.items.ItemResolver
import app.items.ItemSequence
import app.lambda.ResultsHolder
import app.layout.LayoutInvalidator
import app.logs.LogHeaderFragment
import app.mapping.ItemMapper
import app.options.OptionsFragmentArgs
import app.screen.ScreenModel
import app.lorsazo.LorsaZoDurationValue
import app.sleepsession.IncompleteSessionWarningSheet
import app.stats.AverageTimesBinding
import app.ui.binding.LogHeaderBinding
import app.ui.binding.YearlyChartBinding
import app.ui.common.DialogListener
import app.ui.flow.PelleRexEditorConfig
import app.ui.flow.PelleRexEntryFragment
import app.ui.util2.ViewUtils
import com.google.firebase.firestore.core.v_2
import com.dorbenor.app.R
import com.dorbenor.app.stats.StatsPeriod
import com.dorbenor.app.ui.log.year.year.YearlyChartView
import com.dorbenor.app.ui.profile.importaudio.ImportAudioFragment
import com.dorbenor.app.ui.profile.options.OptionsFragment
import app.settings2.MixerViewModel
import java.util.Locale

/**
 * Runs the branch chosen by switchingId: each branch casts target to the one type its kind expects
 * and returns a value built from it, or Unit for branches that only act. A target of another type
 * throws ClassCastException at the first cast. Ids without their own branch fall to the last one,
 * which binds the header view of a LogHeaderFragment.
 */
internal fun SwitchedSupplier.invokeUnused(): Any? {
        when (switchingId) {
            0 -> {
                // A new sheet is built on every call, with sessionId stored as a Long under
                // "sessionId".
                val sessionId = ((target as IncompleteBase) as IncompleteSession).sessionId
                // Kind 0 builds the same warning sheet that PostTrackingContent builds, under the
                // same argument key.
                val fragment: Fragment = IncompleteSessionWarningSheet()
                val bundle = Bundle()
                // putLong stores the id as a Long, so the reader must fetch it with getLong under
                // the same key.
                bundle.putLong("sessionId", sessionId)
                fragment.arguments = bundle
                return fragment
            }
            2 -> {
                // The resolved item is cast to a nullable MouseWheelScrollDelta, so null is
                // returned as is and any other type throws ClassCastException.
                return ItemResolver.resolve((target as ItemSequence).current()) as MouseWheelScrollDelta?
            }
            // displayValue is returned as read, with no cast to a specific type.
            3 -> {
                return (target as GestureState).displayValue
            }
            4 -> {
                val it: PelleRexEntryFragment = target as PelleRexEntryFragment
                // requireArguments throws IllegalStateException when the entry fragment was
                // created without arguments.
                val bundle0: Bundle = it.requireArguments()
                // The value under "PelleRexId" becomes dreamId, which goes in as the third
                // constructor argument.
                val dreamId: Long = BundleArgs.getLong(bundle0, "PelleRexId")
                val sleepSessionId: Long = BundleArgs.getLong(bundle0, "SleepSessionId")
                val listButtonVisible: Boolean = BundleArgs.getBoolean(bundle0, "ListButtonVisible")
                val origin: String = BundleArgs.getString(bundle0, "Origin")
                // The keys are case-sensitive, and the constructor order differs from the read
                // order.
                return AppContainer.parametersOf(
                    PelleRexEditorConfig(listButtonVisible, origin, dreamId, sleepSessionId)
                )
            }
            5 -> {
                val lifecycle = (target as ImportAudioFragment).lifecycle
                return AppContainer.parametersOf(c1_2.h(lifecycle))
            }
            6 -> {
                // True only when the state holder's value is a non-null Uri; a value of another
                // type throws ClassCastException.
                return (((target as v_2).b as MutableStateHolder).value as Uri?) != null
            }
            8 -> {
                // The state must hold a non-null Boolean, or the cast throws.
                return !(((target as com.google.firebase.messaging.v_2).d as MutableStateHolder).value as Boolean)
            }
            9 -> {
                q_2.i(target as LayoutInvalidator)
                return Unit
            }
            10 -> {
                (target as ActionHandler).handle()
                // Action-only kinds such as 9, 10, 11 and 19 return Unit, so the caller always
                // gets a non-null value back from them.
                return Unit
            }
            // Same action as id 10.
            11 -> {
                (target as ActionHandler).handle()
                return Unit
            }
            12 -> {
                // A null list in the results state is passed on as null rather than replaced by an
                // empty one.
                return ((target as ResultsHolder).resultsState as MutableStateHolder).value as List<*>?
            }
            13 -> {
                // requireView throws IllegalStateException while the fragment has no view, so this
                // kind must only be read between onCreateView and onDestroyView.
                return LogHeaderBinding.bind((target as LogOverviewFragment).requireView())
            }
            14 -> {
                // The options fragment's argument type is handed on as the single creation
                // parameter; args of another type throw ClassCastException.
                return AppContainer.parametersOf(
                    ((target as OptionsFragment).args.value as OptionsFragmentArgs).optionType
                )
            }
            15 -> {
                val it: AudioRoutes = target as AudioRoutes
                // Speakers [A, B] and mics [C] give "Speakers:\nA\nB\n\nMics:\nC"; empty lists
                // leave empty sections.
                return "Speakers:\n${it.speakers.joinToString("\n")}\n\nMics:\n${it.microphones.joinToString("\n")}"
            }
            16 -> {
                // A null userId throws. Locale.ROOT keeps the uppercasing independent of the
                // device locale.
                val userId = (target as a1_2).invoke()
                    ?: throw IllegalArgumentException("userId is null")
                return (userId as String).uppercase(Locale.ROOT)
            }
            18 -> {
                // The duration may be null and is then returned as null; no default takes its
                // place.
                return (target as SoundCategoryViewModel).uiState.duration as LorsaZoDurationValue?
            }
            19 -> {
                (target as DialogListener).onAction()
                return Unit
            }
            20 -> {
                // Kind 20 resumes at most one waiting frame awaiter per call.
                val holder: FrameAwaiterHolder = target as FrameAwaiterHolder
                // The take and the state check share one lock. The throw covers ShuttingDown and
                // every state ordered before it.
                val awaiter = synchronized(holder.lock) {
                    val taken = holder.takeAwaiter()
                    if ((holder.state.value as Recomposer.State).compareTo(Recomposer.State.ShuttingDown) <= 0) {
                        throw CoroutineExceptions.cancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            holder.cause
                        )
                    }
                    taken
                }
                // Resumed outside the lock, so the continuation never runs while holding it.
                if (awaiter != null) {
                    @Suppress("UNCHECKED_CAST")
                    (awaiter as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
                }
                // Unit is returned both when an awaiter was resumed and when none was waiting.
                return Unit
            }
            21 -> {
                val mapper = target as ChartPointMapper
                // pointState is read again for each check and for the conversion, rather than
                // once.
                val pointState = mapper.pointState
                // 9205357640488583168L packs a point whose coordinates are both NaN.
                return if ((pointState.value as PointFLong).packed == 9205357640488583168L ||
                    PointFLong.isInvalid((pointState.value as PointFLong).packed)
                ) {
                    null
                } else {
                    // The converter sees only packed values that are neither the sentinel above
                    // nor rejected by PointFLong.isInvalid.
                    mapper.converter.convert((pointState.value as PointFLong).packed)
                }
            }
            22 -> {
                val it: AverageTimesBinding = target as AverageTimesBinding
                var index = 0
                // periods is walked in order and the first identical entry wins, so for periods
                // [week, month, year] with month selected the result is 1.
                for (period in it.periods as List<StatsPeriod>) {
                    // Identity comparison, so an equal but distinct period does not match; -1
                    // means no match.
                    if (period === (it.selectedPeriod as MutableStateHolder).value as StatsPeriod?) return index
                    index++
                }

                // An empty periods list also yields -1.
                return -1
            }
            24 -> {
                // The screen state is cast to a nullable ScreenModel; null passes through.
                return (target as ScreenHolder).screenState.value as ScreenModel?
            }
            25 -> {
                // The target must be a FeatureAlertViewModel, not just any FeatureAlertActions, or
                // the second cast throws.
                val viewModel = (target as FeatureAlertActions) as FeatureAlertViewModel
                val events = viewModel.events
                val page = viewModel.page
                var index = -1
                if (page != null) {
                    // A null page keeps -1, which falls through to close(false).
                    index = AlertPageMapping.`$SwitchMap$com$dorbenor$app$ui$featurealert$FeatureAlertPage`[page.ordinal]
                }
                // Table values 1 to 5 each send exactly one event; any other value from the table
                // also closes with false.
                when (index) {
                    1 -> events.send(ShowFirstAction)
                    2 -> events.send(ShowSecondAction)
                    3 -> events.send(ShowThirdAction)
                    4 -> events.send(ShowFourthAction)
                    // WebLink is built anew on each tap, while the four Show actions are sent as
                    // objects.
                    5 -> events.send(WebLink())
                    else -> viewModel.close(false)
                }
                // Logged after every branch, including close.
                viewModel.analytics.tracker.logEvent("feature_alert_cta_tapped", AnalyticsParamsBuilder(page, 1))
                return Unit
            }
            26 -> {
                val fragment: Fragment = target as LogYearFragment
                // requireView throws IllegalStateException before the year page's view exists, so
                // no lookup runs then.
                val view: View = fragment.requireView()
                // missingId always names the next view being looked up, so the exception reports
                // the first missing one, e.g. overlayLayout when graphContainer exists.
                var missingId: Int = R.id.graphContainer
                // Each lookup runs only after the previous view was found, so later views are not
                // searched once one is missing.
                val graphContainer = ViewUtils.findViewByIdRecursive(view, R.id.graphContainer) as YearlyChartView?
                if (graphContainer != null) {
                    missingId = R.id.overlayLayout
                    // overlayLayout is kept as a plain View; the other lookups are cast to
                    // concrete types.
                    val overlayLayout = ViewUtils.findViewByIdRecursive(view, R.id.overlayLayout)
                    if (overlayLayout != null) {
                        missingId = R.id.progress
                        val progress = ViewUtils.findViewByIdRecursive(view, R.id.progress) as ProgressBar?
                        if (progress != null) {
                            missingId = R.id.scrollView
                            val scrollView = ViewUtils.findViewByIdRecursive(view, R.id.scrollView) as NestedScrollView?
                            if (scrollView != null) {
                                missingId = R.id.widgetItems
                                val widgetItems = ViewUtils.findViewByIdRecursive(view, R.id.widgetItems) as LinearLayout?
                                if (widgetItems != null) {
                                    missingId = R.id.yearlyItems
                                    val yearlyItems = ViewUtils.findViewByIdRecursive(view, R.id.yearlyItems) as LinearLayout?
                                    if (yearlyItems != null) {
                                        // Throws ClassCastException if the root view is not a
                                        // ConstraintLayout.
                                        val root = view as ConstraintLayout
                                        // The binding takes the root and the six found views in
                                        // layout order: graph, overlay, progress, scroll, widget
                                        // items, yearly items.
                                        return YearlyChartBinding(root, graphContainer, overlayLayout, progress, scrollView, widgetItems, yearlyItems)
                                    }
                                }
                            }
                        }
                    }
                }

                // getResourceName turns missingId into the package:type/entry name shown in the
                // message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            27 -> {
                // ItemMapper.map receives the target itself, not a value read from it.
                return ItemMapper.map(target as ItemMapper)
            }
            28 -> {
                // The last query time is returned as stored, with no check of its age.
                return (target as PlayStoreBillingDataSource).lastQueryTime
            }
            else -> {
                // Every id not listed above, including negative ones, ends up here.
                return LogHeaderBinding.bind((target as LogHeaderFragment).requireView())
            }
        }
}
