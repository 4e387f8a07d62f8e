package com.dorbenor.app.ui.placement

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dorbenor.app.R
import com.dorbenor.app.model.DevicePlacement

/** What the placement sheet offers: the places the phone can lie for the night. */
object PlacementUiState {

    /** A place with its picture and label, in the picker's order. */
    enum class Placement(@DrawableRes val imageRes: Int, @StringRes val res: Int, val devicePlacement: DevicePlacement) {
        MATTRESS(R.drawable.placement_mattress, R.string.device_placement_mattress, DevicePlacement.MATTRESS),
        SIDE_TABLE(R.drawable.placement_side_table, R.string.device_placement_side_table, DevicePlacement.SIDE_TABLE),
    }
}
