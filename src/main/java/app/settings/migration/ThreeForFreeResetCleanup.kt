/*
 * Runs a one-off cleanup inside a single runCatching, so a failure at any step silently skips the
 * steps after it. Preference keys are deleted first, then the reset alarm is cancelled, then the
 * premium check runs.
 */
package app.settings.migration

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.core.ResetWhenPremiumGoneUseCase
import org.koin.core.context.GlobalContext
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.component.receiver.AppBroadcastReceiver
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Removes 3-For-Free Remix preferences, cancels the pending reset alarm and,
 * for users without premium, runs the premium reset use case.
 */
internal class ThreeForFreeResetCleanup(private val context: Context, private val appSettings: SleepSoundSource) :
    FlagFunction0<Unit>(9), KoinComponent {
    /**
     * Koin lookups in this class use the global Koin instance.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun invoke() {
        runCatching {
            appSettings as SettingsStore

            listOf(
                "threeForFreeResetLastSeen",
                "threeForFreeBucketIndex",
                "threeForFreeBucketStartDate",
                "threeForFreeRemixUpgradePopup",
                "threeForFreeRemixStartDateTime",
                "threeForFreeBucketResetNotificationEanbled",
            ).forEach(appSettings::removePreference)

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // A PendingIntent only matches an earlier one whose intent has the same receiver class
            // and action and whose request code is the same. The values here must therefore stay
            // equal to those used when the alarm was set, or cancel finds nothing.
            val sleepSessionIntent = Intent(context.applicationContext, AppBroadcastReceiver::class.java)

            sleepSessionIntent.action = "3fF_remix_reset_action"

            alarmManager.cancel(
                PendingIntent.getBroadcast(
                    context,
                    33538,
                    sleepSessionIntent,
                    (if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_UPDATE_CURRENT,
                )
            )

            // The use case is resolved from the global Koin instance returned by getKoin, so Koin
            // must be started before invoke runs.
            if (!appSettings.hasSubscribedPaidPremium) {
                get<ResetWhenPremiumGoneUseCase>().execute()
            }
        }
    }
}
