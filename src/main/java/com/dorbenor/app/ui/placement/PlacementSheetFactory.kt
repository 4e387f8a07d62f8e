package com.dorbenor.app.ui.placement

import androidx.core.os.bundleOf

/** Opens the device placement sheet; [source] travels in its "source" argument. */
object PlacementSheetFactory {
    @JvmStatic
    fun newInstance(source: PlacementBottomSheet.Source): PlacementBottomSheet =
        PlacementBottomSheet().apply {
            arguments = bundleOf("source" to source)
        }
}
