// Branches of ViewModelFactory whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 9: com/dorbenor/app/ui/track/TrackFragment.kt
// 10: com/dorbenor/app/ui/belmenia/BelmeniaFragment.kt
// 11: app/ui/logoptions/LogOptionsFragment.kt
// 13: app/paywall/PaywallFragment.kt
// (their view models are not built yet; create is ViewModelFactory's)
package app.sleepsession

import app.lambda2.SoundscapeMixerViewModel
import app.paywall.PaywallViewModel
import app.track.TrackViewModel
import app.ui.dailywavescape.BelmeniaViewModel
import app.ui.logoptions.LogOptionsViewModel

class ViewModelFactoryPending(private val kind: Int) {
    fun invoke(): Any = when (kind) {
        9 -> create(TrackViewModel::class)
        10 -> create(BelmeniaViewModel::class)
        11 -> create(LogOptionsViewModel::class)
        13 -> create(PaywallViewModel::class)
        else -> throw IllegalArgumentException("No view model for kind $kind")
    }
}
