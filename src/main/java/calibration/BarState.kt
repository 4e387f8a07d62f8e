package calibration

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.audio.meter.ToneDataItem
import audio2.AudioRoutes
import audio2.DeviceEntry
import audio2.Speaker
import com.dorbenor.app.model.ToneSettingsItem
import com.dorbenor.app.ui.profile.calibration.CalibrationAudioType

/**
 * State of the tone calibration screen, filled by [CalibrationViewModel].
 */
class BarState {
    val hwAudioDetails: MutableState<AudioRoutes?> = mutableStateOf(null)

    /** Output level, 0 to 1. */
    val rangeA = mutableStateOf(1.0f)

    /** Balance: -1 is the left side only, 1 the right side only. */
    val rangeB = mutableStateOf(0.0f)

    /** The side picked by the last full balance: 0 left, 1 right. */
    val index = mutableStateOf(0)

    /** The volume pair last applied to the tone player. */
    var pair: Pair<*, *>? by mutableStateOf(null)

    /** The tone frequencies to calibrate: those of the tone settings that play a tone. */
    val frequencies: List<Int> = ToneSettingsItem.entries.map { it.nickname }.filter { it > 0 }
    val frequencyIndex = mutableStateOf(0)

    val sampleRate = mutableStateOf(44100)
    val sampleRates: List<Int> = listOf(48000, 44100)
    val sampleRateIndex = mutableStateOf(0)

    /** A key of CalibrationViewModel.audioSourceIds; the first of them at the start. */
    val audioSource = mutableStateOf("UNPROCESSED")

    val mode = mutableStateOf(CalibrationAudioType.Mono)

    /** The output the tone plays on; null is the built-in speaker. */
    val device: MutableState<Speaker?> = mutableStateOf(null)

    /** The microphone the motion tone listens with; null is the default one. */
    val speaker: MutableState<DeviceEntry?> = mutableStateOf(null)

    /** Level of the tone being played. */
    val tone = mutableStateOf(0.0f)

    /** The latest reading of the motion tone, and the averages over the last second. */
    val toneItem: MutableState<ToneDataItem?> = mutableStateOf(null)
    var label: String by mutableStateOf("")

    val flagA = mutableStateOf(false)
    val flagB = mutableStateOf(false)
    val flagC = mutableStateOf(false)
}
