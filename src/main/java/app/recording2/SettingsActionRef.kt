package app.recording2

import androidx.lifecycle.viewModelScope
import com.dorbenor.app.ui.settings.recordings.SoundRecordingsSettingsFragment
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.launch

class SettingsActionRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), () -> Unit { override fun invoke() {
    // kind must match the receiver type. Kinds 0–4 need the view model, any other kind needs the
    // fragment, and a mismatch fails the cast.
    when (kind) {
        // Launching in viewModelScope ties the suspend call to the view model's lifetime, so it is
        // cancelled when the view model is cleared.
        0 -> (receiver as SoundRecordingsViewModel).let { it.viewModelScope.launch { it.resetDialogRef() } }
        1 -> (receiver as SoundRecordingsViewModel).let { it.viewModelScope.launch { it.onUpscale() } }
        2 -> (receiver as SoundRecordingsViewModel).let { it.viewModelScope.launch { it.generatePreviewRecording() } }
        3 -> (receiver as SoundRecordingsViewModel).let { it.viewModelScope.launch { it.onRelease() } }
        4 -> (receiver as SoundRecordingsViewModel).let { it.viewModelScope.launch { it.showBatteryOptError() } }
        else -> (receiver as SoundRecordingsSettingsFragment).let { oa.e_2.D(it).e() }
    }
} }
