package app.coroutines3

import android.content.Context
import android.content.Intent
import com.dorbenor.app.sleeptracking.NightTimeService

/**
 * AppUtils's stopNightTimeService, kept beside AppUtils while NightTimeService is not built, so that AppUtils
 * builds without it; its callers call it as AppUtils.stopNightTimeService.
 */
fun AppUtils.Companion.stopNightTimeService(context: Context) {
    context.stopService(Intent(context, NightTimeService::class.java))
}
