/*
 * Pairs a sleep note's name with its chosen icon.
 */
package app.sleep.notes

import com.dorbenor.app.renlefen.SleepNoteIcon

data class SleepNoteConfig(
    val sleepNoteName: String,
    val icon: SleepNoteIcon
)
