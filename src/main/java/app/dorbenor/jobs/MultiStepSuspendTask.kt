/*
 * Runs one of three suspend jobs chosen by the integer kind, casting the untyped constructor
 * fields back to what that job needs. Kind 4 selects sound recording ids by filename, deletes
 * those rows, clears rows tied to the ids and passes the filenames to the repository. Kind 11 runs
 * a scope block and settles a deferred with the outcome. Kind 23 collects a filtered event flow
 * from a timer settings use case.
 */
package app.dorbenor.jobs

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.text.selection.j1_2
import app.charts.SoundRecordingRepository
import bus.EventFlows
import data.DaoStatement
import domain.TimerSettingsUseCase
import androidx.room.util.performSuspending

// Suspend block shared by several callers; kind selects the work, the other fields hold what it captured.
class MultiStepSuspendTask(
    private val receiver: Any?,
    private val argument: Any?,
    private val firstArg: Any?,
    private val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves receiver null, which suits kinds 4 and 11 because neither reads it.
     */
    constructor(argument: Any?, firstArg: Any?, kind: Int) : this(null, argument, firstArg, kind)

    constructor(firstArg: Any?, kind: Int) : this(null, null, firstArg, kind)

    /**
     * Fixes kind to 11, storing the deferred as argument and the block as firstArg.
     */
    constructor(deferred: CompletableDeferred<*>, block: suspend CoroutineScope.() -> Any?) :
        this(null, deferred, block, 11)

    /**
     * Fixes kind to 23, with the use case as receiver, the filter as argument and the action as
     * firstArg.
     */
    constructor(
        useCase: TimerSettingsUseCase,
        filter: Function1<Any?, Any?>,
        action: suspend (Any?) -> Any?,
        continuation: kotlin.coroutines.Continuation<*>?
    ) : this(useCase, filter, action, 23)

    override suspend fun invoke(scope: Any?): Any? {
        // Any kind other than 4, 11 or 23 throws NoWhenBranchMatchedException.
        return when (kind) {
            4 -> deleteRecordings()
            11 -> completeDeferred(scope as CoroutineScope)
            23 -> collectFilteredEvents()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Ids are selected before the delete because the rows are gone afterwards, and
     * deleteByAssociatedIds needs them.
     */
    private suspend fun deleteRecordings() {
        val filenames = firstArg as Collection<String>
        val repository = argument as SoundRecordingRepository
        val dao = repository.dao

        val selectBuilder = StringBuilder()
        selectBuilder.append("SELECT id FROM SoundRecording WHERE filename IN (")
        com.google.common.reflect.a_2.i(filenames.size, selectBuilder)
        val selectSql = selectBuilder.append(")").toString()
        // The select and the later delete bind the same filenames collection, so both statements
        // target the same rows.
        val ids = performSuspending(dao.database, true, false, DaoStatement(selectSql, filenames, 2)) as List<Long>

        val deleteBuilder = StringBuilder()
        deleteBuilder.append("DELETE FROM SoundRecording WHERE filename IN (")
        com.google.common.reflect.a_2.i(filenames.size, deleteBuilder)
        val deleteSql = deleteBuilder.append(")").toString()
        performSuspending(dao.database, false, true, DaoStatement(deleteSql, filenames, 3))

        dao.deleteByAssociatedIds(ids)
        repository.handleSessions(filenames)
    }

    private suspend fun completeDeferred(scope: CoroutineScope) {
        val deferred = argument as CompletableDeferred<Any?>
        val block = firstArg as suspend CoroutineScope.() -> Any?
        val outcome = runCatching { scope.block() }
        val error = outcome.exceptionOrNull()
        // A null error means the block returned normally, and its value completes the deferred
        // even when that value is null.
        if (error == null) {
            deferred.complete(outcome.getOrNull())
        } else {
            // The failure goes to the deferred rather than being thrown from invoke, so callers
            // awaiting it receive the exception.
            deferred.completeExceptionally(error)
        }
    }

    private suspend fun collectFilteredEvents() {
        val useCase = receiver as TimerSettingsUseCase
        val filter = argument as Function1<Any?, Any?>
        // Suspends while the flow keeps emitting; the firstArg action and the use case are passed
        // to j1_2 to build the collector.
        EventFlows.filtered(useCase.events, filter)
            .a
            .collect(j1_2(firstArg as Function2<Any?, Any?, Any?>, useCase))
    }
}
