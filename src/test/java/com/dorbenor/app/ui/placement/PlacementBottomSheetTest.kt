/*
 * Checks the placement bottom sheet inside a plain AppCompatActivity with the app's Koin. The
 * first test drives the view model directly: it listens for the "placement_dismissed" result, sets
 * the placement state to the side table's ordinal and confirms. It then checks the bundle, the
 * stored settings value and that the sheet is gone. The second test taps the mattress item in the
 * Compose picker through its semantics click action and advances the looper until the view model
 * follows.
 */
package com.dorbenor.app.ui.placement

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.composeRoot
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.texts
import java.time.Duration

/**
 * The placement sheet that the home's start-sleep flow opens: it shows its picker, and confirming
 * the picked place reports it with the sheet's source under "placement_dismissed" and closes.
 */
@RunWith(RobolectricTestRunner::class)
class PlacementBottomSheetTest {

    /**
     * Stops the global Koin context after every test, so it does not carry into the next one.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun confirmingThePickedPlacementReportsItAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        var result: Bundle? = null
        // The listener is tied to the activity's lifecycle, and setup() has already started the
        // activity, so a result posted later is delivered at once.
        activity.supportFragmentManager.setFragmentResultListener("placement_dismissed", activity) { _, bundle -> result = bundle }

        val sheet = PlacementSheetFactory.newInstance(PlacementBottomSheet.Source.FROM_SLEEP_BUTTON)
        sheet.show(activity.supportFragmentManager, "PlacementBottomSheet")
        // show commits its transaction asynchronously. Idling runs it, so the sheet is attached
        // before its view model is read.
        shadowOf(Looper.getMainLooper()).idle()

        val viewModel = sheet.viewModelLazy.value
        // The test sets an ordinal and expects the name "SIDE_TABLE" in the bundle and the
        // matching DevicePlacement in settings, so it covers both mappings.
        viewModel.placementState.a.intValue = PlacementUiState.Placement.SIDE_TABLE.ordinal
        viewModel.onConfirmClicked()
        shadowOf(Looper.getMainLooper()).idle()

        // A null result here means the sheet never posted to "placement_dismissed".
        assertEquals(PlacementBottomSheet.Source.FROM_SLEEP_BUTTON.key, result!!.getInt("source"))
        assertEquals("SIDE_TABLE", result!!.getString("device_placement"))
        assertEquals(com.dorbenor.app.model.DevicePlacement.SIDE_TABLE, viewModel.settings.devicePlacement)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun tappingAPlacementInThePickerSelectsIt() {
        // Unlike the first test, this one reads the Compose tree, so it revives the Compose main
        // dispatcher first.
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = PlacementSheetFactory.newInstance(PlacementBottomSheet.Source.FROM_SLEEP_BUTTON)
        sheet.show(activity.supportFragmentManager, "PlacementBottomSheet")
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = sheet.viewModelLazy.value
        // Side table is the starting selection, which shows that the mattress value checked at the
        // end came from the tap.
        assertEquals(PlacementUiState.Placement.SIDE_TABLE.ordinal, viewModel.placementState.a.intValue)

        // The sheet's content lives in the dialog's own window, so the Compose root is found from
        // the dialog's decor view, not the activity's.
        val root = composeRoot(sheet.dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val mattress = activity.getString(PlacementUiState.Placement.MATTRESS.res)
        nodes(root).last { SemanticsActions.OnClick in it.config && mattress in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The picker slides to the tapped item before it reports it.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

        // Twenty 50 ms steps, one simulated second, are given for the slide before the selection
        // is read.
        assertEquals(PlacementUiState.Placement.MATTRESS.ordinal, viewModel.placementState.a.intValue)
    }
}
