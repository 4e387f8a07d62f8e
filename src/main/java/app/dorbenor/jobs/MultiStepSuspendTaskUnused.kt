// Branches of MultiStepSuspendTask for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from MultiStepSuspendTask.kt (the when lines and the methods they call, the else branch included); with the imports that they use.
package app.dorbenor.jobs

import android.content.SharedPreferences
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.text.selection.j1_2
import androidx.compose.foundation.text.selection.y1_2
import androidx.compose.material3.SheetState
import androidx.compose.material3.z3_2
import androidx.compose.ui.node.m1_2
import androidx.compose.ui.node.v0_2
import androidx.core.content.FileProvider
import androidx.fragment.app.m0_2
import androidx.room.ObservedTableStates
import androidx.room.Transactor
import archive.ZipArchiver
import billing.BillingManager
import billing.ProductOffer
import com.google.protobuf.e1
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.ui.discover.DiscoverItem
import data.SleepSessionEntity
import discover.DiscoverTasks
import app.discover.DiscoverViewModel
import discover.OpenDiscoverContent
import domain.DebugDataExporter
import domain.PremiumStatusUseCase
import domain.SubscriptionUseCase
import edits.PreferenceWrites
import app.datetime.DateFormats
import app.holder.h1_2
import app.holder.p1_2
import app.holder.r2_2
import app.holder.s2_2
import androidx.compose.runtime.MutableState
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.coroutines3.k0_2
import app.coroutines3.u_2
import app.coroutines3.z_2
import library.SoundLibraryViewModel
import app.logging.AppLogger
import model.SoundSection
import navigation.Navigator
import player.PlayerScreenModel
import player.PlayerSnapshots
import preferences.PreferenceStore
import prefs.PreferenceChangeForwarder
import sessions.PlaybackControllerImpl
import sessions.PlaybackHandler
import sessions.SessionMergeViewModel
import sleep.SleepScreenModel
import time.TimeFormatting

// The when lines of these kinds in invoke:
            0 -> restorePurchases()
            1 -> sendElement()
            /**
             * Each kind number picks one branch; branches that need the coroutine scope get it
             * cast to the type they use, and the rest read only receiver, argument and firstArg.
             */
            2 -> clearAllTables(scope as z_2)
            3 -> syncTriggers(scope as z_2)
            5 -> runWithCounter(scope as CoroutineScope)
            6 -> observePreferences(scope as ProducerScope<String>)
            7 -> emitProduced(scope as CoroutineScope)
            8 -> applyTransform()
            9 -> runCollectorBlock(scope as CoroutineScope)
            10 -> collectIntoState()
            12 -> refreshPremiumState()
            13 -> openDiscoverItem()
            14 -> observePlaybackState()
            15 -> declineSessionMerge()
            16 -> bringIntoView()
            17 -> runInContext()
            18 -> sendApplyNotifications()
            19 -> syncTimerSheet()
            20 -> loadSoundSections()
            21 -> observePlayerState()
            22 -> exportDebugData()
            25 -> runSequence()
            26 -> observeListState(scope as p1_2)
            else -> storeLongPreference()

    /**
     * Syncs purchases, then records the sync time whether or not the sync failed. A thrown error
     * is printed and shown in an alert with an OK button, and the catch swallows it so the update
     * below still runs.
     */
    private suspend fun restorePurchases() {
        val host = argument as PurchaseRestoreHost
        val billing = firstArg as BillingManager
        try {
            billing.syncPurchases(billing.purchaseRequest())
        } catch (error: Throwable) {
            error.printStackTrace()
            // Falls back to text built from a fixed prefix and the stack trace when the error has
            // no message.
            val message = error.message ?: y3.g_2.c("Null message\n", error.stackTraceToString())
            AlertDialog.Builder(host.context())
                .setTitle("Error")
                .setMessage(message)
                .setPositiveButton("OK", null)
                .create()
                .show()
        }
        // Runs after both success and failure. The time comes from the settings' lastSyncMillis,
        // not from the clock.
        host.syncTime.value = TimeFormatting.fromEpochMillis(Double.NaN, host.settings.lastSyncMillis)
    }

    /**
     * Wraps send so that any failure comes back as a closed ChannelResult carrying the exception
     * instead of being thrown. Because runCatching catches every Throwable, this includes a closed
     * channel and cancellation.
     */
    private suspend fun sendElement(): ChannelResult<Unit> {
        val outcome = runCatching { (argument as SendChannel<Any?>).send(firstArg) }
        return if (outcome.isSuccess) {
            ChannelResult.success(Unit)
        } else {
            ChannelResult.closed(outcome.exceptionOrNull())
        }
    }

    /**
     * When the connection is not already in a transaction, database.n().a() runs first. Then the
     * work built from the table names in firstArg runs in an IMMEDIATE transaction, which takes
     * the write lock as it begins.
     */
    private suspend fun clearAllTables(connection: z_2) {
        val database = argument as u_2
        if (!connection.a()) {
            database.n().a()
        }
        connection.c(
            Transactor.SQLiteTransactionType.IMMEDIATE,
            l8.t_2(firstArg as Array<String>, null)
        )
        // Checkpointing and vacuuming are only possible outside of a transaction.
        if (connection.a()) return
        // A FULL checkpoint writes the log's frames back into the main database file, so the
        // VACUUM that follows rebuilds a file holding every change.
        oa.e_2.B(connection, "PRAGMA wal_checkpoint(FULL)")
        oa.e_2.B(connection, "VACUUM")
        val tracker = database.n()
        tracker.b.e(tracker.e, tracker.f)
    }

    /**
     * Returns false and does nothing while the connection is inside a transaction. Otherwise it
     * runs the work built from the observe ops in argument and from firstArg in an IMMEDIATE
     * transaction and returns true.
     */
    private suspend fun syncTriggers(connection: z_2): Boolean {
        if (connection.a()) return false
        connection.c(
            Transactor.SQLiteTransactionType.IMMEDIATE,
            l8.j0_2(argument as Array<ObservedTableStates.ObserveOp>, firstArg as k0_2, connection, null)
        )
        return true
    }

    /**
     * Calls the block held in argument's state with the counter's current value, then increments
     * the counter only after the block returns. A throw or cancellation leaves the counter
     * unchanged. Example: with the counter at 3, the block runs with 3 and the counter ends at 4.
     */
    private suspend fun runWithCounter(scope: CoroutineScope) {
        val counter = firstArg as MutableState<Any?>
        val block = (argument as MutableState<Any?>).value as suspend (CoroutineScope, Int) -> Unit
        block(scope, (counter.value as Number).toInt())
        counter.value = (counter.value as Number).toInt() + 1
    }

    /**
     * The listener is registered before the optional initial key is sent, so no change made after
     * registration is missed. awaitClose keeps the producer suspended until its channel is closed
     * or cancelled, and only then runs the block it was given.
     */
    private suspend fun observePreferences(producer: ProducerScope<String>) {
        val preferences = argument as SharedPreferences
        val listener = PreferenceChangeForwarder(producer)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        val key = firstArg as String?
        if (key != null) {
            // trySend never suspends; if the channel can't take the key right now, the key is
            // dropped rather than waited for.
            producer.trySend(key)
        }
        producer.awaitClose(y1_2(29, preferences, listener))
    }

    /**
     * Sends every element that the channel flow produces in the given scope on to the collector,
     * until that channel is closed.
     */
    private suspend fun emitProduced(scope: CoroutineScope) {
        val collector = argument as FlowCollector<Any?>
        collector.emitAll((firstArg as ChannelFlow<Any?>).produceImpl(scope))
    }

    private suspend fun applyTransform() {
        val transform = (receiver as ms.j_2).e as suspend (Any?, Any?) -> Unit
        transform(argument, firstArg)
    }

    private suspend fun runCollectorBlock(scope: CoroutineScope) {
        val block = argument as suspend (CoroutineScope, Any?) -> Unit
        block(scope, firstArg)
    }

    /**
     * With an empty context, the flow is collected directly in the caller's coroutine. Any other
     * context goes through withContext first, so collection runs with that context's elements,
     * such as its dispatcher.
     */
    private suspend fun collectIntoState() {
        val stateScope = firstArg as p1_2
        val flow = argument as Flow<Any?>
        val context = receiver as CoroutineContext
        if (context == EmptyCoroutineContext) {
            flow.collect(r2_2(stateScope, 2))
        } else {
            withContext(context, s2_2(flow, stateScope, null, 1) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * isPremium is set once, before subscribing. collectLatest cancels the block still running for
     * an older catalog value whenever a new value arrives, and this call doesn't return until the
     * catalog flow completes.
     */
    private suspend fun refreshPremiumState() {
        val viewModel = argument as DiscoverViewModel
        val uiState = viewModel.uiState
        val premium = (firstArg as PremiumStatusUseCase).isPremium()
        (uiState.isPremium as h1_2).value = premium
        viewModel.catalog.itemsFlow().collectLatest(DiscoverTasks(viewModel, null, 1) as suspend (Any?) -> Unit)
    }

    /**
     * The tapped item is resolved into content before posting, so the event carries the resolved
     * content rather than the item itself.
     */
    private suspend fun openDiscoverItem() {
        val viewModel = argument as DiscoverViewModel
        val events = viewModel.events
        val content = viewModel.contentRepository.resolve(firstArg as DiscoverItem)
        events.post(OpenDiscoverContent(content))
    }

    private suspend fun observePlaybackState() {
        val controller = receiver as PlaybackControllerImpl
        qg.f_2.b(controller.state).collect(j1_2(19, argument as PlaybackHandler, firstArg as Function0<*>))
    }

    /**
     * mergePromptEnabled is off only while the session is marked declined and saved. The finally
     * turns it back on even if update throws or the call is cancelled.
     */
    private suspend fun declineSessionMerge() {
        val viewModel = argument as SessionMergeViewModel
        val session = firstArg as SleepSessionEntity
        try {
            viewModel.mergePromptEnabled = false
            session.mergeState = MergeSessionState.USER_CHOSE_NOT_TO_MERGE
            viewModel.sessionRepository.update(session)
        } finally {
            viewModel.mergePromptEnabled = true
        }
    }

    /**
     * Returns at once when there are no bounds, or when responder.W0 accepts them together with
     * responder.H. Otherwise it suspends with a new entry placed in responder's queue.
     */
    private suspend fun bringIntoView() {
        val node = receiver as p0.e_2
        val responder = node.z
        val request = p0.d_2(node, argument as m1_2, firstArg as v0_2)
        val bounds = request.invoke() as a2.c_2?
        if (bounds == null || responder.W0(bounds, responder.H)) return
        suspendCancellableCoroutine<Unit> { continuation ->
            val entry = f0.f_2(request, continuation)
            val queue = responder.D
            val requests = queue.b as k1.e_2
            // Bounds are read again inside the suspension; if they are gone by now, the call
            // resumes immediately and is never queued.
            val requestBounds = request.invoke() as a2.c_2?
            if (requestBounds == null) {
                continuation.resume(Unit)
            } else {
                continuation.invokeOnCancellation(a8.r_2(28, queue, entry))
                var placed = false
                // Walk the queued requests from the newest to the oldest.
                for (index in requests.c - 1 downTo 0) {
                    // Queued requests whose bounds are now null are skipped and don't affect
                    // placement.
                    val otherBounds = (requests.a[index] as f0.f_2).a.invoke() as a2.c_2? ?: continue
                    val intersection = requestBounds.e(otherBounds)
                    // When combining the bounds with e gives back this request's own bounds, the
                    // new entry goes right after that queued request and the walk stops.
                    if (intersection == requestBounds) {
                        requests.a(index + 1, entry)
                        placed = true
                        break
                    }
                    // If the result differs from both sets of bounds, every queued request from
                    // this index up to the newest is cancelled with the same cause, and the walk
                    // goes on to older ones.
                    if (intersection != otherBounds) {
                        val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                        for (position in requests.c - 1 downTo index) {
                            (requests.a[position] as f0.f_2).b.cancel(cause)
                        }
                    }
                }
                // When no queued request took the entry, it goes to the front of the queue, at
                // index 0.
                if (!placed) {
                    requests.a(0, entry)
                }
                if (!responder.I) {
                    responder.X0()
                }
            }
        }
    }

    /**
     * Runs the block built from argument and firstArg in receiver's context and returns that
     * block's result.
     */
    private suspend fun runInContext(): Any? {
        val block = q8.b_2(argument as u_2, firstArg as Function1<*, *>, null, 0)
        return withContext(receiver as CoroutineContext, block as suspend CoroutineScope.() -> Any?)
    }

    /**
     * For each Unit received, this clears the flag in r2.d2_2.b, then checks t1.l_2.j.h?.c() while
     * holding the lock t1.l_2.c, with a null h counting as false. t1.l_2.a() runs outside the
     * lock, only when that check was true. consumeEach cancels the channel when the loop ends or
     * throws.
     */
    private suspend fun sendApplyNotifications() {
        (firstArg as ReceiveChannel<Unit>).consumeEach {
            r2.d2_2.b.set(false)
            val hasChanges = synchronized(t1.l_2.c) {
                t1.l_2.j.h?.c() == true
            }
            if (hasChanges) {
                t1.l_2.a()
            }
        }
    }

    /**
     * Keeps the sheet flag in step with the timer. An active timer with the flag clear only sets
     * the flag, returning early so the second check can't undo it. An inactive timer with the flag
     * set calls c() on the SheetState and then clears the flag. The other two combinations change
     * nothing.
     */
    private suspend fun syncTimerSheet() {
        val model = receiver as SleepScreenModel
        val sheetShown = firstArg as MutableState<Any?>
        if (model.isTimerActive.value as Boolean && !(sheetShown.value as Boolean)) {
            sheetShown.value = true
            return
        }
        if (!(model.isTimerActive.value as Boolean) && sheetShown.value as Boolean) {
            (argument as SheetState).c()
            sheetShown.value = false
        }
    }

    /**
     * Replaces any earlier sections with a single section holding every loaded sound.
     */
    private suspend fun loadSoundSections() {
        val viewModel = firstArg as SoundLibraryViewModel
        val sectionState = viewModel.sectionState
        val sounds = viewModel.loadSounds()
        sectionState.sections = listOf(SoundSection(2131953496, sounds))
    }

    private suspend fun observePlayerState() {
        val model = receiver as PlayerScreenModel
        i1.b_2.A(PlayerSnapshots(model, 1))
            .collect(z3_2(argument as Navigator, model, firstArg as MutableState<Any?>, 7))
    }

    /**
     * Zips a fresh database copy, the database file itself and each file under shared_prefs into a
     * timestamped file in filesDir. It returns a content URI for that file under the package's
     * fileprovider authority; any failure is logged and gives null.
     */
    private suspend fun exportDebugData(): Any? {
        val exporter = firstArg as DebugDataExporter
        val context = exporter.context
        return try {
            val databaseFile = context.getDatabasePath("appDatabase")
            // listFiles returns null when the folder is missing or unreadable; the empty array
            // then means no preference files are added.
            val preferenceFiles = File(context.dataDir, "shared_prefs").listFiles() ?: arrayOf()
            val databaseCopy = exporter.copyDatabase() as File
            val files = arrayOf(databaseCopy, databaseFile)
            val fileName = "data_debug_" +
                TimeFormatting.fromEpochMillis(Double.NaN, System.currentTimeMillis()).format(DateFormats.FILE_STAMP) +
                ".zip"
            val zipFile = File(context.filesDir, fileName)
            ZipArchiver.zip(files + preferenceFiles, zipFile)
            FileProvider.getUriForFile(context, context.applicationInfo.packageName + ".fileprovider", zipFile)
        } catch (error: Throwable) {
            AppLogger.tree.error(e1.k("Failed to zip database file: ", error), error)
            null
        }
    }

    /**
     * Returns true only when launchPurchase returns without throwing. A throw is logged under the
     * SubscriptionUseCase tag and gives false instead of propagating.
     */
    private suspend fun runSequence(): Boolean {
        try {
            val billing = (receiver as SubscriptionUseCase).billing
            billing.launchPurchase(argument as m0_2, firstArg as ProductOffer)
        } catch (ex: Throwable) {
            val log = AppLogger.tree
            log.tag("SubscriptionUseCase")
            log.error("billing launch failed", ex)
            return false
        }
        return true
    }

    private suspend fun observeListState(stateScope: p1_2) {
        val listState = argument as z.f1_2
        i1.b_2.A(a5.q0_2(listState, 18))
            .collect(z3_2(stateScope, listState, firstArg as MutableState<Any?>, 8))
    }

    /**
     * Builds a write from argument and the Long in firstArg, hands it to dataStore.b, and returns
     * whatever that call returns.
     */
    private suspend fun storeLongPreference(): Any? {
        val dataStore = (receiver as PreferenceStore).dataStore
        val write = PreferenceWrites(argument as e5.e_2, firstArg as Long, null, 7)
        return dataStore.b(e5.c_2(write, null, 1))
    }
