package com.dorbenor.app.ui.placement

import app.navigation.NavEvent
import com.dorbenor.app.model.DevicePlacement

/** The user confirmed [placement] in the sheet opened from [origin]. */
data class PlacementSelected(val origin: PlacementBottomSheet.Source, val placement: DevicePlacement) : NavEvent
