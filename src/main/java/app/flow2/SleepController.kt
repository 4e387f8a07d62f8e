/*
 * Declares a sleep controller's flows, its priority, its flow factory and its date-time event
 * check.
 */
package app.flow2

import kotlinx.coroutines.flow.Flow

import org.threeten.bp.LocalDateTime

interface SleepController {
    val dispatcher: Flow<*>

    val settings: Flow<*>

    fun createFlow(switchLambda: (Any?) -> Any?): Flow<*>

    fun handleEvent(dateTime: LocalDateTime): Boolean

    val priority: Int

    val retryScope: Flow<*>
}
