package com.dorbenor.app.ui.permission.mic

import androidx.core.os.bundleOf

/** Opens the mic permission sheet: its result goes to [requestKey] on the activity's fragment manager. */
object MicPermissionSheetFactory {
    @JvmStatic
    @JvmOverloads
    fun newInstance(requestKey: String, style: MicPermissionBottomSheet.Style, variation: String? = null): MicPermissionBottomSheet =
        MicPermissionBottomSheet().apply {
            arguments = bundleOf(
                "KeyRequest" to requestKey,
                "Context" to style,
                "Dismissable" to true,
                "AnalyticsVariation" to variation,
            )
        }
}
