/*
 * Bundles a Long date with an AudioTime as one immutable value.
 */
package audio2

import audio.AudioTime

data class DateInfo(val date: Long, val time: AudioTime)
