package app.background

import com.dorbenor.app.ui.sounds.SoundsScreenModel
import lambdas.ValueCollector
import prefs.SettingsQueries
import usecases.SoundsAccessUseCase
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspend blocks used by several screens; [kind] selects the block, [receiver] and [invoke]
 * hold the values it works on.
 */
class CoroutineTask(
    private var receiver: Any?,
    private val invoke: Any?,
    private val kind: Int
) : Function2<Any?, Continuation<Any?>, Any?> {

    constructor(invoke: Any?, kind: Int) : this(null, invoke, kind)

    /** The form that SoundsSyncJob creates: the continuation is that of a suspend lambda and is not kept. */
    constructor(receiver: Any?, invoke: Any?, continuation: Continuation<*>?, kind: Int) : this(receiver, invoke, kind)

    private suspend fun invokeSuspend(): Any? {
        when (kind) {
            26 -> {
                val settingsStore = (receiver as SoundsAccessUseCase).settingsStore
                SettingsQueries.changes(settingsStore)
                    .collect(ValueCollector(invoke as SoundsScreenModel, 28))
                return Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Each call gets a fresh task from create(), so a receiver set for one call is never shared
     * with another call.
     */
    override fun invoke(value: Any?, continuation: Continuation<Any?>): Any? {
        val task = create(value)
        // Runs the block on the caller's thread up to its first suspension. It returns either the
        // result or the suspended marker, as a suspend lambda does.
        return suspend { task.invokeSuspend() }.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Kinds 2 and 8 take [value] as their receiver; kinds 5, 9, 11, 18 and 24 need none. */
    fun create(value: Any?): CoroutineTask {
        return when (kind) {
            // For kinds 2 and 8 the call's argument becomes the receiver. The stored invoke value
            // is kept.
            2, 8 -> CoroutineTask(invoke, kind).also { it.receiver = value }
            5, 9, 11, 18, 24 -> CoroutineTask(invoke, kind)
            else -> CoroutineTask(receiver, invoke, kind)
        }
    }
}
