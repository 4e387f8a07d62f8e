package stats

import app.database.SleepSession
import app.span.Span

/**
 * The sessions' average time asleep (start) and average time in bed (end), in whole seconds; no
 * sessions give 0 and 0.
 */
fun Collection<SleepSession>.toSpan(): Span =
    if (isEmpty()) Span(0, 0)
    else Span(sumOf { it.sleepDuration }.div(size).toInt(), sumOf { it.durationSeconds }.div(size).toInt())
