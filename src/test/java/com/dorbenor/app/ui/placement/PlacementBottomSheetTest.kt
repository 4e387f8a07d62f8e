package com.dorbenor.app.ui.placement

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The placement sheet that the home's start-sleep flow opens: it shows its picker, and confirming
 * the picked place reports it with the sheet's source under "placement_dismissed" and closes.
 */
@RunWith(RobolectricTestRunner::class)
class PlacementBottomSheetTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun confirmingThePickedPlacementReportsItAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("placement_dismissed", activity) { _, bundle -> result = bundle }

        val sheet = PlacementSheetFactory.newInstance(PlacementBottomSheet.Source.FROM_SLEEP_BUTTON)
        sheet.show(activity.supportFragmentManager, "PlacementBottomSheet")
        shadowOf(Looper.getMainLooper()).idle()

        val viewModel = sheet.viewModelLazy.value
        viewModel.placementState.a.intValue = PlacementUiState.Placement.SIDE_TABLE.ordinal
        viewModel.onConfirmClicked()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PlacementBottomSheet.Source.FROM_SLEEP_BUTTON.key, result!!.getInt("source"))
        assertEquals("SIDE_TABLE", result!!.getString("device_placement"))
        assertEquals(com.dorbenor.app.model.DevicePlacement.SIDE_TABLE, viewModel.settings.devicePlacement)
        assertFalse(sheet.isAdded)
    }
}
