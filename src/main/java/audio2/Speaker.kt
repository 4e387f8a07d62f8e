package audio2

import android.media.AudioDeviceInfo
import androidx.compose.foundation.text.selection.AudioDeviceNames

data class Speaker(val id: Int, val name: String, val type: String) {
    /**
     * Keeps the device's own id; name and type come from AudioDeviceNames.
     */
    constructor(device: AudioDeviceInfo) : this(device.id, AudioDeviceNames.productName(device), AudioDeviceNames.typeName(device.type))
}
