// Branches of SwitchLambda for kinds no file creates; kept out of the build (not-built.txt).
// The else branch (kinds above 28, MandalaScreenState) is created by no file either.
// The other imports these branches use are SwitchLambda.kt's.
package app.dispatch2

import androidx.compose.foundation.text.selection.p0_2
import animation.AnimationSource
import checks.InlineChecks
import com.dorbenor.app.ui.sounds.lorsazo.LorsaZoPickerUiState.Screen as LorsaZoScreen
import common.ConnectionConfig
import factory.ViewFactory
import filters.ValueFilter
import gridscroll.ScrollDragState
import gridscroll.ScrollPage
import insights.InsightsHost
import listscroll.LayoutState
import listscroll.ScrollSnapshot
import mandala.MandalaScreenState
import app.lambda2.SoundscapeMixerViewModel
import prefetch.AnimationSlot
import prefetch.CategoryListViewModel
import prefetch.InsightsState
import prefetch.PrefetchNode
import records.ProcessRecord
import records.RecordKey
import savedsounds.SoundsUiEvent
import session.SessionLock
import storage.DatabaseHandle
import android.content.Context
import android.view.View
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode as i2_2
import androidx.compose.ui.layout.Remeasurement as l0_2
import app.billing2.SuspendableBillingConnection
import com.motionscape.belmenia.BelmeniaStyle
import com.motionscape.belmenia.theme.MandalaTheme
import app.mandala2.MandalaView
import com.dorbenor.app.ui.charts.model.ResultPeriod
import com.dorbenor.app.ui.sounds.saved.SavedCustomSoundsFragment
import com.dorbenor.app.ui.sounds.soundscape.EditSoundScapeFragment
import app.coroutines3.ConnectionHolder
import app.renlefen.BackInvokeAction
import app.insights2.CategoryOption
import app.insights2.InsightsViewModel
import app.insights2.SelectionOption
import app.ui.onboarding.ReferralLink as InviteLink
import app.ui.onboarding.ReferralFragment
import app.ui.onboarding.ToneItem
import app.ui.onboarding.DismissReferralAlert as ToneItemDismiss
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.math.abs
import kotlin.reflect.KTypeProjection
import app.debug.DataManagementUiState
import app.math.MathUtils
import app.lambda2.SoundScapeMode
import app.settings.SleepSoundSource
import app.settings.SettingsStore as SleepSoundSourceImpl
import app.lorsazo.SoundsViewModel
import app.tortavio.LorsaZoViewModel
import app.ui.compose.SliderHelpers
import org.threeten.bp.LocalDateTime as DateTime
import app.audio.meter.ToneDataItem
import app.date.TimeFormatter
import androidx.compose.ui.Modifier as ModifierChain

/**
 * caseIndex selects one branch, which casts receiver and current to the types that branch expects;
 * a mismatch throws ClassCastException. Branches called for their effects return Unit, others
 * return the value they compute, and branch 15 returns null.
 */
internal fun SwitchLambda.unusedBranches(current: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val this_ = receiver as LogYearFragment;
                val state = current as UiState;
                // Shows the chart container and hides the progress view before any data is bound.
                // The widgets are then rendered for the YEAR period.
                this_.binding.graphContainer.setVisibility(View.VISIBLE);
                this_.binding.progress.setVisibility(View.GONE)
                this_.renderWidgets(this_.binding.widgetItems, state.widgets, ResultPeriod.YEAR);
                val logYearViewData23 = state.data
                val verticalOffset5 = this_.binding;
                val yearlyChartView11 = verticalOffset5.graphContainer;
                val data21 = logYearViewData23.topBarChartData;
                val avgTimesData3 = logYearViewData23.topBarChartAvgTimesData;
                val barBinding5 = yearlyChartView11.binding
                barBinding5.chart.setChartData(data21)
                barBinding5.averages.setData(avgTimesData3)
                // The container height is reset to the default yearly dimension after both data
                // sets are handed over. requestLayout then asks for a new layout pass with that
                // height.
                yearlyChartView11.setChartContainerHeight(
                    this_.getResources().getDimensionPixelOffset(com.dorbenor.app.R.dimen.log_yearly_chart_default_height)
                );
                yearlyChartView11.requestLayout()
                val self = this_;
                val logYearViewData7 = state.data

                // The summary is bound from state.data, the same object the chart read above.
                self.bindSummary(logYearViewData7);
                return Unit
            }

            6 -> {
                val this_ = receiver as DataManagementUiState;
                return this_.resolveItem(current as Int, this_.itemProvider);
            }

            2 -> {
                val this_ = receiver as SuspendableBillingConnection;
                val cause = current as Throwable;
                // Marks the connection as down first, then ends the client's connection, and only
                // then tells the disconnect listener. The listener is called whatever the
                // Throwable is.
                this_.connected = false;
                this_.billingClient.endConnection()
                this_.disconnectListener.onBillingServiceDisconnected()
                return Unit
            }

            9 -> {
                val this_ = receiver as ConnectionHolder;
                val config = current as ConnectionConfig;
                throw NotImplementedError()
            }

            10 -> {
                val this_ = receiver as SessionLock;
                val e = current as IOException;
                // Any IOException marks the lock as released; the exception itself is not
                // examined.
                this_.released = true
                return Unit
            }

            16 -> {
                val this_ = receiver as InsightsHost;
                val option = current as SelectionOption
                // The host must be an InsightsViewModel, or this cast throws ClassCastException.
                this_ as InsightsViewModel
                val value11 = this_.uiState;
                val category2 =
                    if (option is CategoryOption) option else null
                value11.publish(category2?.category)
                return Unit
            }

            4 -> {
                val this_ = receiver as LorsaZoViewModel;
                return com.google.common.reflect.a_2Screens.E(
                    300,
                    this_.screen.value == LorsaZoScreen.Sounds
                )
            }

            14 -> {
                val this_ = receiver as ScrollDragState;
                // The drag amount arrives with the opposite sign, and the result is negated back
                // on return. A drag toward an edge that cannot scroll further skips the block and
                // returns 0.
                var delta = -(current as Float)
                var consumed = 0.0f
                // Shifts the last page result by the drag when possible, otherwise asks for a remeasure
                if ((!(delta < 0.0f) || this_.canScrollBackward()) && (!(delta > 0.0f) || this_.canScrollForward())) {
                    // A drag must start with less than half a pixel still pending; otherwise an
                    // IllegalStateException is thrown.
                    if (!(abs(this_.pendingScroll) <= 0.5f)) {
                        InlineChecks.throwIllegalState("entered drag with non-zero pending scroll")
                    }
                    this_.pendingScroll += delta
                    // Nothing is applied until the accumulated amount exceeds half a pixel. A drag
                    // of 0.3 only adds to pendingScroll and is reported as fully consumed.
                    if (abs(this_.pendingScroll) > 0.5f) {
                        val pendingScroll = this_.pendingScroll
                        // Rounds to whole pixels. For example, pending 10.3 becomes a shift of 10.
                        val roundedDelta = MathUtils.roundToInt(pendingScroll)
                        val shiftedPage = (this_.measureResultState.value as ScrollPage)
                            .shiftedBy(roundedDelta, !this_.hasLookahead)
                        var page: ScrollPage? = null
                        // The shifted page is used only if an approach result, when present, can
                        // also be shifted by the same amount. If either shift returns null, no
                        // page is applied.
                        if (shiftedPage != null) {
                            val approach = this_.approachResult
                            if (approach != null) {
                                val shiftedApproach = approach.shiftedBy(roundedDelta, true)
                                if (shiftedApproach != null) {
                                    this_.approachResult = shiftedApproach
                                    page = shiftedPage
                                }
                            } else {
                                page = shiftedPage
                            }
                        }
                        if (page != null) {
                            this_.applyMeasureResult(page, this_.hasLookahead, true)
                            this_.scrollTrigger.value = Unit
                            // Reports the part of the pending amount that applying the page took
                            // away.
                            this_.notifyScroll(pendingScroll - this_.pendingScroll, page)
                        } else {
                            // When no shift worked, a remeasure is requested if a Remeasurement is
                            // attached, and the scroll is reported against the current result.
                            val remeasurement = this_.remeasurement
                            if (remeasurement != null) {
                                (remeasurement as l0_2).forceRemeasure()
                            }
                            this_.notifyScroll(pendingScroll - this_.pendingScroll, this_.currentResult())
                        }
                    }
                    // Whatever is still pending above half a pixel is taken out of the consumed
                    // amount and cleared. If 10.3 remains pending, the consumed amount drops to 0.
                    // If 0.3 remains, the full 10.3 counts as consumed.
                    if (!(abs(this_.pendingScroll) <= 0.5f)) {
                        delta -= this_.pendingScroll
                        this_.pendingScroll = 0.0f
                    }
                    consumed = delta
                }
                return -consumed
            }

            13 -> {
                val this_ = receiver as BackInvokeAction;
                val commandId = current as Int
                // The returned value is whatever invokeAt gives for the command id.
                return this_.invokeAt(commandId)
            }

            8 -> {
                val this_ = receiver as androidx.constraintlayout.core.widgets.analyzer.f_2;
                val db = current as DatabaseHandle;
                this_.i = db
                return Unit
            }

            23 -> {
                val this_ = receiver as ValueFilter?;
                val t = current
                // A null filter accepts every value.
                return if (this_ != null) this_.accepts(t) else true
            }

            27 -> {
                val this_ = receiver as Ref.IntRef;
                val p13 = current as Int
                this_.element = p13
                return Unit
            }

            26 -> {
                val this_ = receiver as ReferralFragment;
                val action = current as ToneItem
                // The dismiss item only closes the dialog. An InviteLink shares its text and app
                // id before closing. Any other item leaves the dialog open.
                if (action == ToneItemDismiss) {
                    this_.dismissAllowingStateLoss()
                } else {
                    if (action is InviteLink) {
                        this_.shareAppInstanceInvite(action.text, action.appId)
                        this_.dismissAllowingStateLoss()
                    }
                }
                return Unit
            }

            24 -> {
                val this_ = receiver as Ref.ObjectRef<MutableList<InsightsState>?>;
                val node2 = current as i2_2;
                // Every node reached must be a PrefetchNode; its state is appended to the shared
                // list.
                val event = (node2 as PrefetchNode).state;
                var list2 = this_.element;
                if (list2 != null) {
                    list2.add(event)
                } else {
                    // The list is created on the first node, so it stays null when no node is
                    // visited.
                    list2 = mutableListOf(event)
                }
                this_.element = list2;
                // Skipping the subtree means nodes nested under a matched node are not collected,
                // while traversal goes on with the siblings.
                return TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }

            21 -> {
                val this_ = receiver as AnimationSlot;
                val factory = current as AnimationSource
                // The AnimationSource argument is not passed on; only the receiver and 6 are
                // passed.
                return p0_2(this_, 6)
            }

            28 -> {
                val this_ = receiver as MandalaTheme;
                val context = current as Context
                // The view is created with the MANDALA style and the receiver as its theme. It
                // must come back as a MandalaView, or the cast throws.
                val view2 = ViewFactory.createView(
                    context,
                    BelmeniaStyle.MANDALA,
                    this_
                )
                return view2 as MandalaView
            }

            15 -> {
                val this_ = receiver as TimeFormatter;
                val record = current as ProcessRecord
                // Counts the Set entries that are kept.
                var cache2 = 0L
                val totalKey = TimeFormatter.totalKey
                val it = record.asMap().entries.iterator()
                while (it.hasNext()) {
                    val entry = it.next()
                    val cond8 = entry.value is Set<*>
                    // Entries whose value is not a Set are skipped. This includes the Long stored
                    // under totalKey, so the total never counts itself.
                    if (!cond8) {
                        continue
                    }
                    val key = entry.key as RecordKey
                    val value = entry.value as Set<*>
                    val day = this_.formatDay(System.currentTimeMillis())
                    val value3 = day;
                    // A set holding today's formatted day is cut down to just that day, and a set
                    // without it is removed. For example, A={d1, today} and B={d2} leave
                    // A={today}, remove B and give a total of 1.
                    if (!value.contains(value3)) {
                        record.remove(key)
                    } else {
                        val recordKey = key
                        val set = setOf(value3)
                        record.put(recordKey, set)
                        cache2++
                    }
                }
                // With nothing kept, the total key is removed instead of being stored as 0.
                if (cache2 == 0L) {
                    record.remove(totalKey)
                    return null
                }
                record.put(totalKey, cache2)
                return null
            }

            5 -> {
                val this_ = receiver as TypeReference;
                val projection = current as KTypeProjection
                // Only the projection's own string is returned.
                return projection.toString()
            }

            20 -> {
                val this_ = receiver as ModifierChain;
                val alpha61 = current as Float
                return SliderHelpers.applyAlpha(this_, alpha61)
            }

            22 -> {
                val this_ = receiver as CategoryListViewModel;
                val factory = current as AnimationSource
                // As in branch 21, only the receiver and a fixed number (8 here) are passed.
                return p0_2(this_, 8)
            }

            7 -> {
                val this_ = receiver as LayoutState;
                val delta11 = current as Float
                // Same drag handling as branch 14 over a ScrollSnapshot. The differences are that
                // dragging is set to true first and Math.round does the rounding.
                var delta7 = -delta11
                var consumed = 0.0f
                // Shifts the last measure result by the drag when possible, otherwise asks for a remeasure
                if ((!(delta7 < 0.0f) || this_.canScrollBackward()) && (!(delta7 > 0.0f) || this_.canScrollForward())) {
                    if (!(abs(this_.pendingScroll) <= 0.5f)) {
                        InlineChecks.throwIllegalState("entered drag with non-zero pending scroll")
                    }
                    this_.dragging = true;
                    this_.pendingScroll += delta7;
                    if (abs(this_.pendingScroll) > 0.5f) {
                        val pendingScroll2 = this_.pendingScroll
                        val scrollToDeltaRecursive2 = Math.round(pendingScroll2)
                        val oldScrollContainer2 = this_.measureResultState.value as ScrollSnapshot
                        val it3 =
                            oldScrollContainer2.shiftedBy(scrollToDeltaRecursive2, !this_.hasLookahead)
                        var shifted: ScrollSnapshot? = null
                        if (it3 != null) {
                            val approach = this_.approachResult
                            if (approach != null) {
                                val shiftedApproach = approach.shiftedBy(scrollToDeltaRecursive2, true)
                                if (shiftedApproach != null) {
                                    this_.approachResult = shiftedApproach
                                    shifted = it3
                                }
                            } else {
                                shifted = it3
                            }
                        }
                        // The snapshot is applied only when both shifts succeeded. Otherwise a
                        // remeasure is requested, if one is attached.
                        if (shifted != null) {
                            this_.applyMeasureResult(shifted, this_.hasLookahead, true)
                            this_.scrollTrigger.value = Unit
                            this_.notifyScroll(pendingScroll2 - this_.pendingScroll, shifted)
                        } else {
                            val flags1 = this_.remeasurement
                            if (flags1 != null) {
                                (flags1 as l0_2).forceRemeasure()
                            }
                            this_.notifyScroll(pendingScroll2 - this_.pendingScroll, this_.currentResult())
                        }
                    }
                    // The leftover pending amount is cut from the consumed amount, in the same way
                    // as in branch 14.
                    if (!(abs(this_.pendingScroll) <= 0.5f)) {
                        delta7 -= this_.pendingScroll
                        this_.pendingScroll = 0.0f
                    }
                    consumed = delta7
                }
                return -consumed
            }

            else -> {
                val this_ = receiver as MandalaScreenState;
                val view = current as MandalaView
                val value = this_.toneState.value as ToneDataItem?
                if (value != null) {
                    // When a tone item is present, its primary and secondary values go to the
                    // view. A null item leaves the view unchanged.
                    view.d(value.primary, value.secondary)
                }
                return Unit
            }
        }
}
