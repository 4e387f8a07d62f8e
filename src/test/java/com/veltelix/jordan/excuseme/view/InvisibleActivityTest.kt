/*
 * Launches InvisibleActivity with an intent extra listing permissions, and checks what happens
 * next. The activity requests those permissions, splits them into granted and denied, completes
 * the result in ComposeScreens.resultHolder, and finishes. Without the extra, no holder is created
 * and the activity stays open.
 */
package com.veltelix.jordan.excuseme.view

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.dorbenor.tasks.ComposeScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvisibleActivityTest {

    @Test
    fun requestsThePermissionsAndPublishesGrantedAndDenied() {
        val application = RuntimeEnvironment.getApplication()
        // Only audio is granted, so of the two requested permissions one should come back granted
        // and the other denied.
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION)
        val intent = Intent(application, InvisibleActivity::class.java).putExtra("permissions", permissions)

        val activity = Robolectric.buildActivity(InvisibleActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The holder is set during launch, so its presence shows the request path ran.
        val request = ComposeScreens.resultHolder!!
        assertEquals(permissions.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // The grant array is empty, yet the result below still splits the permissions correctly.
        // The split therefore comes from the permissions' current state, not from this array.
        activity.onRequestPermissionsResult(4002, permissions, intArrayOf())
        shadowOf(Looper.getMainLooper()).idle()

        // getCompleted throws if the result is not yet done, so this also checks that the callback
        // completed it synchronously after idling.
        val result = request.result.getCompleted()
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), result.granted)
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), result.denied)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutPermissionsNothingIsRequested() {
        val application = RuntimeEnvironment.getApplication()
        // Cleared first, so a holder left set by the other test cannot satisfy the null check
        // below.
        ComposeScreens.resultHolder = null
        val intent = Intent(application, InvisibleActivity::class.java)

        val activity = Robolectric.buildActivity(InvisibleActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(null, ComposeScreens.resultHolder)
        assertEquals(false, activity.isFinishing)
    }
}
