package androidx.compose.foundation.text.selection

import android.media.AudioDeviceInfo

/**
 * Names of audio devices as the device lists show them.
 */
object AudioDeviceNames {
    /** The device's product name. */
    @JvmStatic
    fun productName(device: AudioDeviceInfo): String = device.productName.toString()

    /** A short name of an AudioDeviceInfo type. */
    @JvmStatic
    fun typeName(type: Int): String = when (type) {
        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> "earpiece"
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> "speaker"
        AudioDeviceInfo.TYPE_BUILTIN_MIC -> "mic"
        AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> "wired"
        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> "bluetooth"
        AudioDeviceInfo.TYPE_USB_DEVICE, AudioDeviceInfo.TYPE_USB_HEADSET -> "usb"
        else -> "type$type"
    }
}
