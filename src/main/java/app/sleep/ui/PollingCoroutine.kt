/*
 * Polls the clock in a loop while its coroutine is active, pausing for properties milliseconds
 * between rounds. Kind 0 writes the time, formatted with the formatter held in value, to
 * updatePressed; other kinds write the raw time while value holds true.
 */
package app.sleep.ui

import time.Clock2 as Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.threeten.bp.format.DateTimeFormatter as b_2
import androidx.compose.runtime.MutableState

class PollingCoroutine(
  val properties: Long,
  val value: MutableState<Any?>,
  val updatePressed: MutableState<Any?>,
  val kind: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (kind == 0) {
      while (scope.isActive) {
        // An interval of zero or less ends polling at once.
        if (properties <= 0L) {
          break
        }
        val formatted = Clock.now().format(value.value as b_2)
        updatePressed.value = formatted
        delay(properties)
      }
    } else {
      while (scope.isActive && value.value as Boolean) {
        val now = Clock.now()
        updatePressed.value = now
        delay(properties)
      }
    }
  }
}
