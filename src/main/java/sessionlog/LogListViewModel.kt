/*
 * Holds the sleep-log list state and fills it batch by batch. loadSessions appends rows built from
 * a reference date and moves nextRefDate forward. Construction starts a first load and a collector
 * that takes requests from requestChannel on a private single thread. cleanupSessions resets
 * nextRefDate and pendingSessions before it reloads an emptied list.
 */
package sessionlog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsTracker
import config.StringResources
import app.alarm4.PremiumStateManager
import app.core.SleepLogDataSource
import app.core.SleepSessionDeleter
import app.list.SessionState
import app.log.ui.LogViewModel
import app.settings.SleepSoundSource
import app.sleep3.CoroutineCompletionLogger
import app.tortavio.LambdaDispatcher
import app.state.AppDataHolder
import app.util2.SharedHelpers
import com.google.protobuf.e1
import events.SingleLiveEvent
import i1.b_2
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.runtime.snapshots.SnapshotStateList
import timber.log.Timber
import java.util.concurrent.Executors

internal class LogListViewModel (
    internal val commonStateRepo: LogViewModel,
    internal val deleteSessionUseCase: SleepSessionDeleter,
    internal val dataUseCase: SleepLogDataSource,
    internal val premiumRepository: PremiumStateManager,
    internal val analytics: AnalyticsTracker,
    internal val settings: SleepSoundSource
) : ViewModel(), PaywallCallbacks {

    @JvmField internal val sessionState = SessionState(AppDataHolder(0), SnapshotStateList<Any?>(), b_2.t(false), b_2.t(false)).apply {
        primary.first = LambdaDispatcher(this, 23)
    }

    internal val refreshTracker = events.SingleLiveEvent<Any>()
    internal val requestChannel = kotlinx.coroutines.channels.Channel<Any>()
    /**
     * Long.MAX_VALUE means loading starts from the newest date. cleanupSessions sets this value
     * again when the list becomes empty.
     */
    @JvmField internal var nextRefDate: Long = Long.MAX_VALUE
    @JvmField internal val pendingSessions = mutableSetOf<Int>()
    /**
     * The request collector and the reload in cleanupSessions both run on this one thread, so they
     * never run at the same time.
     */
    @JvmField internal val singleThreadDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    suspend fun loadSessions(from: Long, count: Int): List<RowItem> {
        return dataUseCase.buildLogItems (from, count).also { items ->
            sessionState.items.addAll(items)
            // Stats are recomputed over the whole list, not only over the new batch.
            dataUseCase.computeGroupStats(sessionState.items)
            // Takes the start of the batch's last session item, so rows at 1000 and 900 give 900.
            // A batch with no session items keeps the old value.
            nextRefDate = items.filterIsInstance<SleepSessionItem>().lastOrNull()?.startMillis ?: nextRefDate
        }
    }

    init {
        viewModelScope.launch(block = SleepLoadLambda(this, 0))

        // debug log before starting to consume load requests
        if (StringResources.loggingEnabled) {
            Timber.tag("LogListViewModel:SessionRefDatesToLoad")
            val message = runCatching { "launch coroutine" }
            val error = message.exceptionOrNull()
            Timber.i(if (error != null) e1.k("Unable to execute msg(), ", error) else message.getOrThrow())
        }
        viewModelScope.launch(singleThreadDispatcher) {
            // Drops a request that equals the one just before it, so sending the same value twice
            // in a row is handled once.
            requestChannel.consumeAsFlow().distinctUntilChanged().collect(TrackListEmitter(this@LogListViewModel, 1))
        }.invokeOnCompletion(CoroutineCompletionLogger(4) as (Throwable?) -> Unit)
    }

    override fun onCleared() {
        super.onCleared()
        // Closing stops the executor's thread, which would otherwise outlive the ViewModel.
        singleThreadDispatcher.close()
    }

}
