// Branches of ActionHandler for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from ActionHandler.kt, with the else branch (permissions update) and redeemReferral, which only kind 6 calls.
package app.coroutines

import app.alarm.AlarmNotificationLambda
import app.alarm.AlarmViewModel
import android.os.Build
import android.view.View
import androidx.compose.ui.text.input.b_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.billing2.BillingError
import app.billing2.PurchaseCancelled
import app.billing2.PurchaseResult
import app.sound.SoundItem
import app.callbacks2.ChartViewModel
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.sessions.SharedSessionRepositoryImpl
import com.dorbenor.app.analytics.AnalyticsEvents
import com.dorbenor.app.model.InsightArticle
import com.dorbenor.app.ui.model.DreamDiaryUiItem
import com.dorbenor.app.ui.model.SoundItems
import com.dorbenor.app.ui.sounds.SoundCategoryController
import com.dorbenor.app.ui.sounds.SoundsDispatchFunction
import com.dorbenor.app.ui.track.TrackUiState
import app.core.PermissionsState
import core.StatusUpdate
import debug.DebugFlags
import diary.DreamDiaryViewModel
import app.database.PelleRex
import app.database.SleepSession
import app.database.Soundscape
import events.CloseEvent
import format.formatDecimals
import app.insights2.AllSelectionOption
import app.insights2.CategoryOption
import app.insights2.InsightsViewModel
import app.insights2.SelectionOption
import journal.DreamJournalViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import app.lambda2.MixerLoadCoroutine
import app.lambda2.SoundscapeMixerViewModel
import app.permission.ui.PermissionsViewModel
import app.billing3.BillingScope
import r2.k2_2
import referrals.ReferralsRepo
import selection.TrackSelection
import app.settings.SettingsStore
import ui.shimmer.ShimmerShaderState
import app.alarm4.SleepAidAudioController
import lorsazo.SleepAidLabel
import sleepstate.collectInto
import soundcheck.ListTransform
import app.screens.SoundCheckViewModel
import soundlibrary.SoundLibraryViewModel
import sounds.SoundsViewModel
import state.StatusUpdateEvent
import state.StatusUpdateRelay
import app.subscription.SubscriptionViewModel
import time.TimeProvider
import timber.log.Timber
import app.audio.meter.ToneDataItem
import track.LoadedTrackState
import track.ScrollTarget
import app.track.TrackViewModel
import analytics2.AnalyticsTracker
import analytics2.SleepStatsLogger
import analytics2.SleepTrackingStatsEntry
import sessionlog.LogListViewModel
import sessionlog.SleepSessionItem
import util.sendUiEvent
import util.startOfWeek
import app.weather2.FetchWeatherCoroutine
import app.weather2.WeatherViewModel

            1 -> {
                val vm = target as AlarmViewModel
                // The notification job is launched in viewModelScope and not awaited, so this
                // branch returns at once. The job is cancelled when the view model is cleared.
                vm.viewModelScope.launch(block = AlarmNotificationLambda(vm, null))
            }


            10 -> {
                val volume = (value as Number).toFloat()
                val nightLorsaZoRepo = target as SleepAidAudioController
                // The new volume is applied to the current player config's lorsaZo selection, and
                // the result replaces the lorsaZo state. Logging runs only after the update, so
                // the log shows the selection that was just stored.
                val config = nightLorsaZoRepo.playerState.value.config

                val newSelection = SleepAidAudioController.withVolume(config.lorsaZo(), volume)
                nightLorsaZoRepo.lorsaZoState.update(newSelection)

                if (DebugFlags.loggingEnabled) {
                    // Timber.tag applies only to the next log call on this thread, which is the
                    // Timber.d below.
                    Timber.tag("NightLorsaZoRepo.volume")
                    // runCatching keeps a failure while building the message from throwing out of
                    // the volume change; the failure text is logged in its place.
                    val message = runCatching {
                        "Volume change, device:" + formatDecimals(2, volume) +
                            ", lorsaZo:" + newSelection.joinToString(transform = SleepAidLabel.INSTANCE)
                    }.getOrElse { "Unable to execute msg(), $it" }
                    Timber.d(message)
                }
            }

            0 -> {
                val syncManager = target as SyncManager
                // A new sync starts only when the manager is not already in SyncRunning, so
                // repeated triggers during a run do not start a second sync.
                if (syncManager.state.value !is SyncRunning) {
                    syncManager.sync(true)
                }
            }


            2 -> {
                val tag = target as b1.l_2

                // The call runs only on API level 34 (UPSIDE_DOWN_CAKE) and above; on older
                // devices this branch does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    b_2.m(tag.l(), tag.b as View)
                }
            }


            6 -> {
                redeemReferral(value as QuerySnapshot)
            }


            11 -> {
                val soundscapes = value as List<Soundscape>
                val viewModel = target as SoundsViewModel
                val deviceSoundsState = viewModel.selectionState
                // The list is cleared before the new items are added, so the items always mirror
                // the latest soundscape list in its order. An empty list leaves no items.
                deviceSoundsState.items.clear()
                val str = deviceSoundsState.items
                str.addAll(soundscapes.map { soundscape -> SoundItems.from(SoundItem(soundscape), null, false, 11) })
            }


            12 -> {
                val viewModel = target as SoundLibraryViewModel
                viewModel.refresh()
            }

            21 -> {
                val page = (value as Number).toInt()
                val trackViewModel = target as TrackViewModel
                val origin = TrackUiState.ScrollOrigin.Header
                val sleepSessionPage = trackViewModel.trackState().pager()
                // weekStarts[page] throws IndexOutOfBoundsException for a page outside the list.
                // indexOfLast picks the last session whose week start, computed with the pager's
                // firstDayOfWeek, equals that week. require throws IllegalArgumentException when
                // no session falls in it.
                val weekStart = sleepSessionPage.weekStarts[page]
                val list = sleepSessionPage.sessions
                val startIndex = list.indexOfLast { session ->
                    startOfWeek(session.adjustedDate, sleepSessionPage.firstDayOfWeek) == weekStart
                }
                require(startIndex >= 0) { "Invalid startIndex:$startIndex" }
                val size = list.size

                // Walk forward from the found index while the sessions still belong to the selected week.
                var index = startIndex
                var lastSession: SleepSession? = null

                while (index < size) {
                    val session = list[index]
                    // Here the week start is recomputed with weekStart.t0() as the first day. The
                    // walk stops at the first session in another week. For sessions A(w1), B(w2),
                    // C(w2), D(w3) and page w2, the start is index 2, C is taken, and D ends the
                    // walk.
                    if (startOfWeek(session.adjustedDate, weekStart.t0()) != weekStart) break
                    index++
                    lastSession = session
                }

                // lastSession stays null only if the walk stops at its first step. In that case
                // the selected session and the scroll target are set to null and the log's
                // selected id becomes -1.
                val sleepSession = lastSession
                trackViewModel.trackState().setSelectedSession(sleepSession)
                val mutableState = trackViewModel.trackState()
                val newState = if (sleepSession != null) ScrollTarget(sleepSession, origin) else null
                mutableState.scrollTarget.value = newState

                // The log view model gets -1 both when no session was found and when the found
                // session is hidden; otherwise it gets the session's id.
                val startTotalTime = if (sleepSession == null || sleepSession.isHidden) -1L else sleepSession.id
                trackViewModel.logViewModel.selectedSessionId = startTotalTime

                if (sleepSession != null) trackViewModel.select(sleepSession, false)
            }


            22 -> {
                val (shouldStore, newSelection) = value as Pair<Boolean, TrackSelection>
                val mutableState = target as TrackViewModel
                // All updates are skipped unless the screen state is already a LoadedTrackState.
                val keyMoments = (mutableState.screenState() as? LoadedTrackState)
                if (keyMoments != null) {
                    keyMoments.storeEnabled.value = shouldStore
                    keyMoments.selection.value = newSelection
                    // When storing is on, the session that the new selection resolves to is
                    // selected again, if there is one. When storing is off, every item is
                    // rewritten with ListTransform(13).
                    if (shouldStore) {
                        val optionalSelection = keyMoments.selectedSession()
                        if (optionalSelection != null) {
                            mutableState.select(optionalSelection, false)
                        }
                    } else {
                        // The replacement runs while holding the items list's monitor, so code
                        // that synchronizes on the same list never sees it half rewritten.
                        synchronized(keyMoments.items) {
                            keyMoments.items.replaceAll(ListTransform(13)::invoke)
                        }
                    }
                }
            }

            14 -> {
                val isFirstInSession = value as Boolean
                val mixerViewModel = target as SoundscapeMixerViewModel
                // The order matters: the mixer is reset, the first-in-session flag is set, and
                // then the load runs on the IO dispatcher. withContext suspends this handler until
                // MixerLoadCoroutine finishes.
                mixerViewModel.resetMixer()
                mixerViewModel.mixerState.firstInSession.value = isFirstInSession
                withContext(Dispatchers.IO, MixerLoadCoroutine(mixerViewModel, null, 0))
            }


            27 -> {
                val isScreenOn = value as Boolean
                val chartViewModel = target as ChartViewModel
                chartViewModel.chartState.screenOn.value = isScreenOn
            }


            24 -> {
                val scrollPosition = (value as Number).toInt()
                val listViewModel = target as LogListViewModel
                val listState = listViewModel.listState
                var loadRequest: Pair<Long, Int>? = null
                // Request more sessions once the list is scrolled to 8 items before its end.
                if (listState.items.size - 8 == scrollPosition) {
                    val timingLoadingInfo = listViewModel.dataSource.sessionsInfo
                    // More is loaded when no sessions info exists yet or when its limit is below
                    // the view model's cursor.
                    if (timingLoadingInfo == null || timingLoadingInfo.limit < listViewModel.cursor) {
                        // last throws NoSuchElementException when the list holds no
                        // SleepSessionItem. The request pairs the current cursor with that item's
                        // position.
                        val lastItem = listState.items.last { item ->
                            item is SleepSessionItem
                        } as SleepSessionItem
                        loadRequest = Pair(listViewModel.cursor, lastItem.position)
                    }
                }
                if (loadRequest != null) {
                    listViewModel.loadMoreRequests.offer(loadRequest)
                }
            }
            25 -> {
                val brightnessFraction = (value as Number).toFloat()
                val brightnessController = target as k2_2
                brightnessController.a.i(brightnessFraction)
            }


            17 -> {
                val mutableState = target as SubscriptionViewModel

                val events = mutableState.events

                // Closing goes through the view model's event stream as a CloseEvent, not through
                // a direct call.
                sendUiEvent(events, CloseEvent)
            }


            3 -> {
                val sessionData = value as bf.e0_2
                val repository = target as bf.y0_2
                // The session data is stored on the repository before the call that follows, and
                // the call receives a field taken from that same data.
                repository.h = sessionData
                bf.y0_2.a(repository, sessionData.a.a, SharedSessionRepositoryImpl.NotificationType.GENERAL)
            }
            /**
             * The StatusUpdate is wrapped in a StatusUpdateEvent before it is posted to the
             * relay's events.
             */
            4 -> (target as StatusUpdateRelay).events.post(StatusUpdateEvent(value as StatusUpdate))

            /**
             * `as` binds tighter than infix `to`, so the pair is (current time, event). Each call
             * appends one entry, in arrival order.
             */
            7 -> (target as ArrayList<Pair<Any, Lifecycle.Event>>)
                .add(TimeProvider.INSTANCE.now() to value as Lifecycle.Event)


            9 -> {
                val entries = value as List<PelleRex>
                val viewModel = target as DreamDiaryViewModel
                val deviceSoundsState = viewModel.uiState
                // The whole list is built first and then assigned in one step, so observers of
                // items see one new value per call. Each entry's info line is its date formatted
                // in the view model's zone.
                deviceSoundsState.items.value =
                    entries.map { journal ->
                        val dateFormats = viewModel.dateFormats
                        DreamDiaryUiItem(
                            journal = journal,
                            infoLine = dateFormats.dateFormatter.a(nu.c_2.E0(journal.date, dateFormats.zoneId)),
                            imageFile = journal.imageFile,
                            tags = journal.tags()
                        )
                    }
            }


            18 -> {
                val value1 = value as ToneDataItem
                val viewModel = target as SoundCheckViewModel
                viewModel.uiState.tone.value = value1
            }


            19 -> o0.a0_2.t((value as Number).toInt(), target as o0.a0_2)


            // Forwards the value to the producer's channel, sending a placeholder instead of null.
            15 -> (target as ks.r_2).d.g(value ?: ms.b_2.b)

            20 -> (target as LoadedTrackState).let { trackState ->
                val metadata = value as ScrollTarget
                val id = metadata.session
                val scrollOrigin = metadata.origin
                // Ordinal 0 feeds the header position of the session into the header scroll, and
                // ordinal 1 feeds its list position into the list scroll. Any other ordinal throws
                // NoWhenBranchMatchedException.
                when (scrollOrigin.ordinal) {
                    0 -> {
                        val cont = trackState.pager().headerPosition(id)
                        collectInto(cont, trackState.headerScroll)
                    }

                    1 -> {
                        collectInto(
                            trackState.pager().listPosition(id), trackState.listScroll)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // The trailing Unit makes the let block's result Unit, whichever scroll branch
                // ran.
                Unit
            }


            26 -> (target as ShimmerShaderState).let { animState ->
                val rectangle = value as a2.c_2
                // Bounds are compared with equals, and the shader is rebuilt only when they
                // change. Repeated calls with equal bounds leave the shader as it is.
                if (animState.bounds != rectangle) {
                    animState.bounds = rectangle
                    animState.updateShader()
                }
            }


            28 -> (target as SoundCategoryController).setActive(value as Boolean)


            else -> (target as PermissionsViewModel).update(
                state = value as PermissionsState
            )

    // Marks the first referral document as redeemed once its state is "downloaded", then records that in the settings.
    suspend fun redeemReferral(snapshot: QuerySnapshot) {
        // Only the first document of the snapshot is read. An empty snapshot gives a null id, and
        // then nothing is written.
        val referralsRepo = target as ReferralsRepo

        val attributions = snapshot.documents

        val attributionDoc = attributions.firstOrNull()
        val documentId = attributionDoc?.id
        val shouldStartReferralPeriod =
            if (documentId != null) attributionDoc?.get(ge.i_2.a()) == "downloaded" else false
        Timber.d("ReferralsRepo: Change, doc:${attributionDoc}, shouldStartReferralPeriod:$shouldStartReferralPeriod")
        if (shouldStartReferralPeriod && documentId != null) {
            // The document is addressed in the collection for the repository's current user id,
            // which must be a String.
            val docRef = referralsRepo.firestore.collection(
                ReferralsRepo.collectionPath(referralsRepo.userId.value as String)
            ).document(documentId)
            val newData = mapOf("state" to "redeemed")
            // await suspends until the write task completes and rethrows its failure, so
            // referralPeriodStarted is set only after the document is stored as "redeemed".
            docRef.set(newData, ge.v_2.b).await()
            val settings = referralsRepo.settingsStore as SettingsStore
            settings.referralPeriodStarted = true
        }
    }
