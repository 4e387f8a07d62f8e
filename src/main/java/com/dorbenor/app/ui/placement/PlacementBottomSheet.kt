package com.dorbenor.app.ui.placement

import app.items.Item
import app.ui.dialog.BaseBottomSheetDialogFragment
import catalog.ItemCatalog

/**
 * The sheet that asks where the phone lies for the night. It reports with the "placement_dismissed"
 * fragment result, whose "source" entry is the id of the [Source] it was opened from.
 */
class PlacementBottomSheet : BaseBottomSheetDialogFragment() {

    /** Where the sheet was opened from; its id travels in the "source" argument and result. */
    enum class Source(private val ident: Int) : Item {
        FROM_SLEEP_BUTTON(0);

        override fun getId(): Int = ident

        override fun getKey(): Int = ident

        companion object {
            val lookup = ItemCatalog(entries, null)
        }
    }
}
