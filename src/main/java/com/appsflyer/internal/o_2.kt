package com.appsflyer.internal

import android.app.ActivityManager
import android.content.Context
import app.crashreport.AnrReporter
import com.facebook.FacebookSdk

/**
 * A task of the SDK glue, chosen by kind. Kind 19 checks the app's processes for an ANR.
 */
class o_2(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            19 -> try {
                val activityManager =
                    FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                AnrReporter.checkForAnr(activityManager)
            } catch (e: Exception) {
                // A failed check is skipped; the next run tries again.
            }
        }
    }
}
