/*
 * Acts as a suspend block with one argument, used as a cache loader or a statement runner. The
 * block is chosen by kind, and any nonzero kind takes the statement branch. invoke makes a fresh
 * instance bound to the caller's continuation, then runs invokeSuspend on it at once.
 */
package app.charts

import app.calendar3.MonthData
import app.database.UpdateRequest
import com.dorbenor.app.ui.charts.model.ChartDataType
import kotlin.coroutines.Continuation
import lr.i_2

/**
 * Suspend block that either builds the day entries of a month calendar (kind 0)
 * or runs a block on a prepared statement and closes it afterwards (kind 1).
 */
internal class ChartFetchContinuation(
    private val receiver: Any?,
    private val second: Any?,
    private val third: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : i_2(1, completion), (Continuation<Any?>) -> Any? {
    /**
     * Copies the receiver, arguments and kind into a new instance for each call, so one block
     * object can be reused across loads. The two branches differ only in the kind constant.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> ChartFetchContinuation(
            receiver, second, third,
            completion as Continuation<Any?>,
            0
        ) as Continuation<Unit>

        else -> ChartFetchContinuation(
            receiver, second, third,
            completion as Continuation<Any?>,
            1
        ) as Continuation<Unit>
    }

    override fun invoke(completion: Continuation<Any?>): Any? =
        (create(completion) as ChartFetchContinuation).invokeSuspend(Result.success(Unit))

    /**
     * The result argument is ignored. In the statement branch, third is applied to the prepared
     * statement, and use closes the statement even when that block throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = when (kind) {
        0 -> (receiver as ChartCachingRepository).dataForLogMonthUseCase.buildDayEntries(
            second as MonthData,
            third as ChartDataType
        )

        else -> (receiver as UpdateRequest)
            .connection.prepare(second as String).use { (third as (Any?) -> Any?)(it) }
    }

}
