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
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), () -> Any? { override fun invoke(): Any? {
    // kind must match the receiver type. Kinds 0–4 need the view model, any other kind needs the
    // fragment, and a mismatch fails the cast.
    return when (kind) {
        // The view model's functions launch in viewModelScope, which ties the work to the view
        // model's lifetime, so it is cancelled when the view model is cleared.
        0 -> (receiver as SoundRecordingsViewModel).onStopClick()
        1 -> (receiver as SoundRecordingsViewModel).onPauseClick()
        2 -> (receiver as SoundRecordingsViewModel).onPlayClick()
        3 -> (receiver as SoundRecordingsViewModel).onPreviousClick()
        4 -> (receiver as SoundRecordingsViewModel).onNextClick()
        else -> (receiver as SoundRecordingsSettingsFragment).navigateBack()
    }
} }
