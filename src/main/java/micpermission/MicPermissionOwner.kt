package micpermission

import com.dorbenor.app.ui.permission.mic.MicPermissionBottomSheet

/**
 * What the mic permission sheet shows: its style, whether the app may record, whether the
 * microphone is muted, and the text its opener passed (null for the default text).
 */
data class MicPermissionOwner(
    val style: MicPermissionBottomSheet.Style,
    val permissionGranted: Boolean,
    val micMuted: Boolean,
    val text: String?,
)
