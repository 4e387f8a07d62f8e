/*
 * Turns an integer kind into one small action on a single target object. Kinds 9, 11 and 12 read a
 * fragment's arguments and wrap one value as injection parameters. Kind 13 builds a list of
 * settings migrations. Kinds 5 and 24 act on an activity or a dialog and return Unit. The target's
 * real type must match its kind, since each branch casts it without a check.
 */
package app.ui.generated

import android.text.format.DateFormat
import app.core.SettingsMigration
import app.settings.migration.AlarmSettingsMigration
import app.settings.migration.AlarmTimeMigration
import app.settings.migration.FlagFunction0
import app.settings.migration.SettingsFlagMigration
import app.settings.migration.ThreeForFreeResetCleanup
import androidx.fragment.app.DialogFragment as PromptDialog
import app.paywall.PaywallFragment as ScreenOriginFragment
import org.koin.core.parameter.parametersOf
import com.dorbenor.app.ui.belmenia.BelmeniaFragment
import navigation.BundleArgs
import com.dorbenor.app.ui.night.NightScreenActivity
import app.color.NightScreenController
import lazyinit.LazyValue
import app.callbacks2.SleepChartFragment as SessionDetailFragment

// Dispatches one of several small actions on `target`, chosen by `kind`.
class SwitchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // A target of the wrong type throws ClassCastException at the branch's cast. Any kind
        // without its own branch returns the target cast to IntRange.
        return when (kind) {

            9 -> {
                // requireArguments throws IllegalStateException when the fragment has no arguments
                // bundle, so kinds 9, 11 and 12 need arguments set before invoke runs.
                val bundle = (target as BelmeniaFragment).requireArguments()
                parametersOf(BundleArgs.belmeniaArgs(bundle).argument)
            }

            // getString returns null when the key is absent, and that null is passed on as the
            // parameter.
            12 -> parametersOf((target as ScreenOriginFragment).requireArguments().getString("screenOrigin"))

            11 -> {
                val bundle = (target as SessionDetailFragment).requireArguments()
                parametersOf(BundleArgs.readArgument(bundle, "sleepSessionId"))
            }

            13 -> {
                val provider = target as SettingsMigration
                val settings = provider.settings
                val context = provider.context
                // The clock format is read once from the device settings and handed only to the
                // time migration.
                val is24HourFormat = DateFormat.is24HourFormat(context)
                val timeFormatItem = AlarmTimeMigration(settings, is24HourFormat)
                val toggleItem = AlarmSettingsMigration(settings)
                val option4 = SettingsFlagMigration(settings, 4)
                val option7 = SettingsFlagMigration(settings, 7)
                val option8 = SettingsFlagMigration(settings, 8)
                val option9 = SettingsFlagMigration(settings, 9)
                // Nothing here invokes the migrations; the list itself is the result.
                val featureAccess = provider.json
                // The migrations run in this exact order, which is not sorted by kind.
                listOf<FlagFunction0<Unit>>(
                    timeFormatItem, toggleItem, option4, option7, option8, option9,
                    AlarmSettingsMigration(settings, featureAccess), ThreeForFreeResetCleanup(context, settings),
                    SettingsFlagMigration(settings, 3), SettingsFlagMigration(settings, 0), SettingsFlagMigration(settings, 5),
                    SettingsFlagMigration(settings, 10), SettingsFlagMigration(settings, 1), SettingsFlagMigration(settings, 6),
                    SettingsFlagMigration(settings, 2)
                )
            }

            5 -> {
                // Reading value forces the controller to be created if it was not yet, and the
                // controller is then attached to this same activity.
                val activity = target as NightScreenActivity
                ((activity.controllerLazy as LazyValue).value as NightScreenController).attach(activity)
                Unit
            }

            // dismissAllowingStateLoss still dismisses after the host has saved its state, where
            // plain dismiss would throw.
            24 -> {
                (target as PromptDialog).dismissAllowingStateLoss()
                Unit
            }

            else -> target as IntRange
        }
    }
}
