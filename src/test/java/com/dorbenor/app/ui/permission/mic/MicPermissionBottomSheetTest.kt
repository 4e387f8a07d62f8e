package com.dorbenor.app.ui.permission.mic

import android.Manifest
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import deferred.SleepStartSheetFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The sleep start's mic sheet (SleepStartSheetFactory kind 7) with the app's Koin: it stays while the mic is refused,
 * and once the mic is allowed in the settings, coming back to the app posts "Result" true to its request key and closes it.
 */
@RunWith(RobolectricTestRunner::class)
class MicPermissionBottomSheetTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theMicAllowedInTheSettingsFinishesTheSheetWithTrue() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        var result: Boolean? = null
        activity.supportFragmentManager.setFragmentResultListener("RequestMicPermissionSheet", activity) { _, bundle -> result = bundle.getBoolean("Result") }
        val sheet = SleepStartSheetFactory(7).invoke() as MicPermissionBottomSheet
        sheet.show(activity.supportFragmentManager, "MicPermissionBottomSheet")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(result)
        assertEquals(MicPermissionBottomSheet.Style.SLEEP, sheet.viewModel.style)

        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        controller.pause().resume()
        val deadline = System.currentTimeMillis() + 10_000L
        while ((result == null || sheet.isAdded) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20L)
        }
        assertEquals(true, result)
        assertFalse(sheet.isAdded)
    }
}
