/*
 * Holds the wake-up window chosen for the alarm, as one value.
 */
package app.wakeup

import com.dorbenor.app.model.WakeUpWindow

data class UiState(val wakeWindow: WakeUpWindow)
