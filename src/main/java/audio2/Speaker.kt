package audio2

import android.media.AudioDeviceInfo
import androidx.compose.foundation.text.selection.j2_2

data class Speaker(val id: Int, val name: String, val type: String) {
    /**
     * Keeps the device's own id; name and type come from j2_2.
     */
    constructor(device: AudioDeviceInfo) : this(device.id, j2_2.v(device), j2_2.c(device.type))
}
