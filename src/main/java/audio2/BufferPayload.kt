/*
 * Pairs a PCM audio buffer with the date and time it belongs to.
 */
package audio2

import audio.AudioPcmBuffer

data class BufferPayload(val buffer: AudioPcmBuffer, val dateInfo: DateInfo)
