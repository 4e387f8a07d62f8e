// Branches of SwitchLambda whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 5: app/ui/night/NightScreenContent.java
// 9: com/dorbenor/app/ui/belmenia/BelmeniaFragment.kt
// 11: app/callbacks2/SleepChartFragment.kt
// 12: app/paywall/PaywallFragment.kt
package app.ui.generated

import com.dorbenor.app.ui.night.NightScreenActivity
import com.dorbenor.app.ui.belmenia.BelmeniaFragment
import app.color.NightScreenController
import org.koin.core.parameter.parametersOf
import lazyinit.LazyValue
import navigation.BundleArgs
import app.paywall.PaywallFragment as ScreenOriginFragment
import app.callbacks2.SleepChartFragment as SessionDetailFragment

            5 -> {
                // Reading the lazy value creates the controller on first use, before `attach`
                // runs.
                val activity = target as NightScreenActivity
                ((activity.controllerLazy as LazyValue).value as NightScreenController).attach(activity)
                Unit
            }

            9 -> {
                // `requireArguments` throws IllegalStateException when the fragment has no
                // arguments.
                val bundle = (target as BelmeniaFragment).requireArguments()
                parametersOf(BundleArgs.belmeniaArgs(bundle).argument)
            }

            11 -> {
                val bundle = (target as SessionDetailFragment).requireArguments()
                parametersOf(BundleArgs.readArgument(bundle, "sleepSessionId"))
            }

            // `getString` can return null, and that null is passed on unchanged.
            12 -> parametersOf((target as ScreenOriginFragment).requireArguments().getString("screenOrigin"))

