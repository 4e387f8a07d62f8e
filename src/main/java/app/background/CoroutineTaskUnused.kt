// Branches of CoroutineTask for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from CoroutineTask.kt with the else branch (only kind 26 is created, by app/core/SoundsSyncJob.java), and the imports that only they use.
package app.background

import android.content.Intent
import android.view.View
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.text.selection.j1_2
import androidx.compose.foundation.text.selection.l2_2
import androidx.compose.foundation.text.selection.w2_2
import androidx.compose.ui.input.pointer.x_2
import androidx.fragment.app.FragmentActivity
import audio.TonePlayer
import charts.ChartData
import charts.ChartViewModel
import app.chartui.StateCollector
import com.google.firebase.firestore.SetOptions
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.R
import com.dorbenor.app.analytics.AnalyticsEvents
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.onboarding.OnboardingActivity
import database.Database
import app.color.Injection
import emailsettings.EmailSettingsViewModel
import emailsettings.EmailSubscribed
import events.CategoryEventParams
import gestures.TapGestures
import intents.IntentProvider
import lambdas.CancellationHandler
import lambdas.PurchaseBlock
import lambdas.StatePredicate
import lists.ListScrollState
import logging.Logger
import mailinglist.MailingListForm
import mailinglist.MailingListState
import app.mailing.MailingListViewModel
import motion.AnimatedFloat
import motion.AnimatedFloats
import motion.AnimationSettings
import motion.IndexedBlock
import app.onboarding.OnboardingViewModel
import onboarding.PurchaseSelected
import pager.PageController
import pager.PageReader
import paywall.PaywallDialogFragment
import paywall.PurchaseClicked
import permissions.Permissions
import platform.CompositionContexts
import platform.TextInputNode
import platform.TextInputScope
import platform.WindowStatus
import preferences.AppPreferences
import ranges.DateRange
import recordingsdb.SoundRecordingEntity
import referrals.ReferralsRepository
import runtime.Recomposition
import runtime.SnapshotFlows
import runtime.StateValue
import scroll.ScrollObserver
import scrolling.ScrollToIndex
import sheet.SheetController
import soundrecordings.PlaybackMode
import soundrecordings.RecordingGroups
import app.recording2.RecordingsViewModel
import soundrecordings.SoundCategoriesViewModel
import soundrecordings.SoundPlayerViewModel
import soundrecordings.SoundRecordingsUiState
import storage.TransactionBlock
import store.StoreConnection
import sync.SyncController
import sync.SyncListener
import tones.PlayToneBlock
import tones.ToneCallback
import tones.TonePlayerViewModel
import usecases.AppConfigUseCase
import usecases.PurchaseUseCase
import usecases.ReferralsUseCase
import util.Suspensions
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

            /**
             * Runs onResult through runWithConnection inside a TransactionBlock. exclusive is
             * false only when the database is open and already in a transaction; a closed database
             * gives true.
             */
            0 -> {
                val database = receiver as Database
                val onResult = invoke as Function1<*, *>
                val exclusive = !database.isOpen() || !database.isInTransaction()
                return database.runWithConnection(
                    false, TransactionBlock(exclusive, database, null, onResult)
                )
            }
            1 -> {
                val scrollState = receiver as ListScrollState
                // Collects a snapshot flow built from the scroll state and passes each value to
                // the ScrollObserver. The branch returns only once that collection ends.
                SnapshotFlows.of(androidx.compose.material3.k2_2(scrollState, 2))
                    .collect(ValueCollector(invoke as ScrollObserver, 24))
                return Unit
            }
            2 -> {
                val scope = receiver as TextInputScope
                val node = invoke as TextInputNode
                // Suspends until cancelled; the session is torn down by the cancellation handler.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val service = node.textInputService
                    val platformService = service.a
                    platformService.b()
                    val session = androidx.compose.ui.text.input.h0_2(service, platformService)
                    service.b.set(session)
                    continuation.invokeOnCancellation(CancellationHandler(12, scope, node))
                }
            }
            3 -> {
                val recomposition = receiver as Recomposition
                val view = invoke as View
                try {
                    // Suspends until the recomposition state matches the predicate.
                    recomposition.state.first(StatePredicate(2, null, 2))
                } finally {
                    // The finally also runs on cancellation. The view's composition-context tag is
                    // cleared only if it still resolves to this recomposition, so a view bound to
                    // another one keeps its tag.
                    if (CompositionContexts.find(view) === recomposition) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                return Unit
            }
            /**
             * Collecting a SharedFlow never completes normally, so this branch ends only through
             * cancellation and needs no return.
             */
            4 -> {
                (receiver as SharedFlow<*>).collect(ValueCollector(invoke as WindowStatus, 25))
            }
            5 -> {
                val viewModel = invoke as MailingListViewModel
                // Fetches the subscription and publishes it into the view model's state.
                viewModel.subscription.value = viewModel.subscriptionRepository.fetchSubscription()
                return Unit
            }
            6 -> {
                val viewModel = receiver as MailingListViewModel
                val email = (invoke as MailingListForm).email
                // Passes the form's email with false, together with the view model's own source
                // and origin.
                viewModel.mailingListUseCase.updateSubscription(
                    email, false, viewModel.source, viewModel.origin
                )
                return Unit
            }
            7 -> {
                val repository = (receiver as RecordingsViewModel).recordingRepository
                // Only the first element of the pair is used; the second is ignored.
                val recording = (invoke as Pair<*, *>).first as SoundRecordingEntity
                val dao = repository.dao
                val database = dao.database
                // Hands the block built from the DAO and recording to Suspensions.perform,
                // together with the DAO's database.
                Suspensions.perform(IndexedBlock(12, dao, recording), database, false, true)
                return Unit
            }
            8 -> {
                val (mode, selection, enabled) = receiver as Triple<*, *, *>
                val viewModel = invoke as SoundPlayerViewModel
                // The receiver triple is ordered mode, selection, enabled, but updatePlayback
                // takes selection, mode, enabled. The arguments are reordered here.
                SoundPlayerViewModel.updatePlayback(
                    viewModel, selection as Pair<*, *>, mode as PlaybackMode, enabled as Boolean
                )
                return Unit
            }
            9 -> {
                val viewModel = invoke as SoundPlayerViewModel
                // The selection is read before the player is stopped and nowPlaying is cleared, so
                // the analytics event can still name its category.
                val selection = viewModel.currentSelection()
                viewModel.player.stop()
                viewModel.player.nowPlaying.update { null }
                if (selection != null) {
                    viewModel.analytics.trackAction(
                        AnalyticsEvents.SoundRecordings.Action.Stop,
                        selection.second as SoundClassificationCategory
                    )
                }
                return Unit
            }
            10 -> {
                val viewModel = receiver as SoundCategoriesViewModel
                val category = invoke as SoundClassificationCategory
                // The tapped category is written into uiState first, because forCategory below
                // reads it back from there.
                viewModel.uiState.value = SoundRecordingsUiState.copyOf(
                    viewModel.uiState.value, null, null, category, false, null, 59
                )
                // first() takes a single snapshot of the recordings instead of observing them.
                val recordings = viewModel.recordings.observe(viewModel.recordingsFilter).first()
                val player = viewModel.player
                val groups = RecordingGroups.forCategory(recordings, viewModel.uiState.value.selectedCategory)
                // Keep the current recording if it belongs to the tapped category, else play the first one.
                val isPlaying = groups.any { pair ->
                    val playing = player.nowPlaying.value?.first as SoundRecordingEntity?
                    playing != null && (pair.first as SoundRecordingEntity).id == playing.id
                }
                if (!isPlaying) {
                    // first() throws NoSuchElementException if the tapped category has no
                    // recordings.
                    val firstPair = groups.first()
                    player.nowPlaying.update { firstPair }
                }
                // The tap is logged whether or not the selection changed.
                viewModel.analytics.tracker.log(
                    "sound_recordings_category_tapped", CategoryEventParams(category, 9)
                )
                return Unit
            }
            11 -> {
                val viewModel = invoke as SoundCategoriesViewModel
                val player = viewModel.player
                val recordings = viewModel.recordings.observe(viewModel.recordingsFilter).first()
                // Always starts from the first group of the selected category, and throws if that
                // category is empty.
                val selection = RecordingGroups.forCategory(
                    recordings, viewModel.uiState.value.selectedCategory
                ).first()
                // nowPlaying is set before play() is called.
                player.nowPlaying.update { selection }
                player.play()
                viewModel.analytics.trackAction(
                    AnalyticsEvents.SoundRecordings.Action.Start,
                    selection.second as SoundClassificationCategory
                )
                return Unit
            }
            12 -> {
                val pointerScope = receiver as x_2
                val onLongPress = l2_2(invoke as w2_2, 2)
                // Suspends for as long as gesture detection runs in the pointer scope.
                TapGestures.detect(pointerScope, null, onLongPress, 7)
                return Unit
            }
            13 -> {
                val viewModel = receiver as EmailSettingsViewModel
                viewModel.mailingListUseCase.subscribe(
                    invoke as String,
                    AnalyticsEvents.MailingList.Source.OVERLAY,
                    AnalyticsEvents.MailingList.Origin.SETTINGS
                ).onSuccess {
                    // tryEmit does not suspend, and its result is ignored. If the flow cannot take
                    // the event, EmailSubscribed is dropped.
                    viewModel.events.tryEmit(EmailSubscribed)
                }.onFailure {
                    // Only the failure path changes the UI state; success only emits the event.
                    viewModel.uiState.value = MailingListState.copyOf(viewModel.uiState.value, null, 1)
                }
                return Unit
            }
            14 -> {
                // A fresh value is created on every run, so each call replays the animation from 0
                // to 1.
                val animatedValue = AnimatedFloats.create(0.0f)
                val settings = receiver as AnimationSettings
                val onFrame = androidx.compose.foundation.text.selection.h0_2(15, invoke as StateValue)
                AnimatedFloat.animateTo(animatedValue, 1.0f, settings, onFrame, 4)
                return Unit
            }
            15 -> {
                val listState = receiver as ListScrollState
                val index = PageController.targetIndex(invoke as PageController, null, 3)
                // Runs at MutatePriority.Default, so a scroll at a higher priority, such as user
                // input, can interrupt it.
                listState.scroll(MutatePriority.Default, ScrollToIndex(listState, index, null, 3))
                return Unit
            }
            16 -> {
                val pageController = receiver as PageController
                // Collects a snapshot flow built on the page controller into a StateCollector that
                // holds the given state value.
                SnapshotFlows.of(PageReader(pageController, 0))
                    .collect(StateCollector(1, invoke as StateValue))
                return Unit
            }
            17 -> {
                val activity = receiver as OnboardingActivity
                val purchaseUseCase =
                    Injection.scopeOf(activity).get(PurchaseUseCase::class, null, null) as PurchaseUseCase
                val product = (invoke as PurchaseSelected).product
                val connection = activity.viewModel().billing.connection as StoreConnection
                // coroutineScope suspends until the purchase block and all its children finish.
                // Its result is ignored here.
                coroutineScope(PurchaseBlock(connection, purchaseUseCase, activity, product, null, 3))
                return Unit
            }
            18 -> {
                val viewModel = invoke as OnboardingViewModel
                val holder = viewModel.mailingListState
                // Replaces the mailing list state with a refreshed copy built from the current
                // one.
                holder.state = viewModel.stateLoader.refresh(holder.state)
                return Unit
            }
            19 -> {
                val viewModel = receiver as OnboardingViewModel
                // Unlike the settings subscription, success emits no event here; only a failure
                // updates the state.
                viewModel.mailingListUseCase.subscribe(
                    invoke as String,
                    AnalyticsEvents.MailingList.Source.OVERLAY,
                    AnalyticsEvents.MailingList.Origin.ONBOARDING
                ).onFailure {
                    val holder = viewModel.mailingListState
                    holder.state = MailingListState.copyOf(holder.state, null, 1)
                }
                return Unit
            }
            20 -> {
                val viewModel = receiver as TonePlayerViewModel
                // Collects tone settings, handing each value to a collector built from the view
                // model and the callback.
                viewModel.toneSettings.observe()
                    .collect(j1_2(25, viewModel, invoke as ToneCallback))
                return Unit
            }
            21 -> {
                val viewModel = receiver as TonePlayerViewModel
                val preferences = viewModel.preferences
                val levels = preferences.observe(preferences.toneLevelKey)
                val enabled = preferences.observe(preferences.toneEnabledKey)
                // The two preference flows are combined into one value by shouldAllowToneToPlay.
                combine(levels, enabled, viewModel::shouldAllowToneToPlay)
                    .distinctUntilChanged()
                    .collectLatest(PlayToneBlock(viewModel, invoke as TonePlayer, null))
                return Unit
            }
            /**
             * Collects the sync controller's state into a collector that holds the listener.
             */
            22 -> {
                (receiver as SyncController).state.collect(ValueCollector(invoke as SyncListener, 26))
            }
            23 -> {
                val dialog = receiver as PaywallDialogFragment
                // The purchase use case comes from the dialog's injection scope.
                val purchaseUseCase =
                    Injection.scopeOf(dialog).get(PurchaseUseCase::class, null, null) as PurchaseUseCase
                val activity = dialog.requireActivity()
                val product = (invoke as PurchaseClicked).product
                val connection = dialog.viewModel.connection
                val purchased =
                    coroutineScope(PurchaseBlock(connection, purchaseUseCase, activity, product, null, 3))
                // Throws ClassCastException if the purchase block's result is not a Boolean.
                if (purchased as Boolean) {
                    // dismissAllowingStateLoss still dismisses if the dialog's state has already
                    // been saved.
                    dialog.dismissAllowingStateLoss()
                }
                return Unit
            }
            24 -> {
                val useCase = invoke as AppConfigUseCase
                // Loads the config and stores it on the use case.
                useCase.config = useCase.loadConfig()
                return Unit
            }
            25 -> {
                val useCase = receiver as ReferralsUseCase
                val appFree = SettingsQueries.isAppFree(useCase.settingsStore)
                // appFree is logged every time, whether or not the write below happens.
                Logger.instance.log("ReferralsUseCase: appFree:$appFree")
                if (appFree) {
                    val repository = useCase.referralsRepository
                    val code = invoke as String
                    // The document is the user's entry in the collection for the given referral
                    // code.
                    val document = repository.firestore
                        .collection(ReferralsRepository.collectionPath(code))
                        .document(repository.userId)
                    // SetOptions.merge() writes only the state field and keeps the document's
                    // other fields.
                    val task = document.set(mapOf("state" to "downloaded"), SetOptions.merge())
                    // Suspends until the Firestore write task completes.
                    Suspensions.await(task)
                }
                return Unit
            }
            27 -> {
                val activity = receiver as FragmentActivity
                val permissions = Permissions.requester
                permissions.attach(activity)
                // Suspends until the RECORD_AUDIO request has an answer.
                val granted = permissions.request("android.permission.RECORD_AUDIO")
                if (!granted) {
                    // If the permission is denied, the activity started is the Intent the provider
                    // returns.
                    activity.startActivity((invoke as IntentProvider).invoke() as Intent)
                }
                return Unit
            }
            28 -> {
                val viewModel = receiver as ChartViewModel
                val repository = viewModel.chartRepository
                val range = invoke as DateRange
                val chartPreferences = viewModel.chartPreferences as AppPreferences
                // The primary chart type is read from chartPreferences and the secondary one from
                // appPreferences.
                val primaryType = ChartDataType.fromValue(chartPreferences.primaryChartType)
                val appPreferences = viewModel.appPreferences as AppPreferences
                val secondaryType = ChartDataType.fromValue(appPreferences.secondaryChartType)
                val data = repository.loadChart(range, primaryType, secondaryType)
                // toList() takes a copy of the selection entries at this moment. The result of
                // tryEmit is ignored, so the chart data is dropped if the flow cannot take it.
                viewModel.chartState.tryEmit(ChartData(viewModel.selection.entries.toList(), data))
                return Unit
            }
            else -> {
                val controller = receiver as SheetController
                val offset = controller.offset
                // animateBy moves the offset by its negative, toward 0; an offset of 120 animates
                // by -120.
                offset.animateBy(0.0f - offset.value)
                // The sheet is marked hidden before the callback runs.
                controller.visibility.isVisible = false
                (invoke as Runnable).run()
                return Unit
            }
