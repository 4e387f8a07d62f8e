// Branches of ViewModelFactory whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 4: app/help/ui/SleepRatingBottomSheet.kt
// 7: com/dorbenor/app/ui/sounds/lorsazo/LorsaZoFragment.kt
// 8: com/dorbenor/app/ui/sounds/soundscape/EditSoundScapeFragment.kt
// 9: com/dorbenor/app/ui/track/TrackFragment.kt
// 10: com/dorbenor/app/ui/belmenia/BelmeniaFragment.kt
// 11: app/ui/logoptions/LogOptionsFragment.kt
// 12: app/callbacks2/SleepChartFragment.kt
// 13: app/paywall/PaywallFragment.kt
// (their view models are not built yet; create is ViewModelFactory's)
package app.sleepsession

import app.callbacks2.ChartViewModel
import app.help.ui.SleepRatingViewModel
import app.lambda2.SoundscapeMixerViewModel
import app.paywall.PaywallViewModel
import app.tortavio.SoundsViewModel
import app.track.TrackViewModel
import app.ui.dailywavescape.BelmeniaViewModel
import app.ui.logoptions.LogOptionsViewModel

class ViewModelFactoryPending(private val kind: Int) {
    fun invoke(): Any = when (kind) {
        4 -> create(SleepRatingViewModel::class)
        7 -> create(SoundsViewModel::class)
        8 -> create(SoundscapeMixerViewModel::class)
        9 -> create(TrackViewModel::class)
        10 -> create(BelmeniaViewModel::class)
        11 -> create(LogOptionsViewModel::class)
        12 -> create(ChartViewModel::class)
        13 -> create(PaywallViewModel::class)
        else -> throw IllegalArgumentException("No view model for kind $kind")
    }
}
