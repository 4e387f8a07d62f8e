// Branches of ViewModelFactory whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// (their view models are not built yet; create is ViewModelFactory's)
package app.sleepsession

import app.lambda2.SoundscapeMixerViewModel
import app.track.TrackViewModel

class ViewModelFactoryPending(private val kind: Int) {
    fun invoke(): Any = when (kind) {
        else -> throw IllegalArgumentException("No view model for kind $kind")
    }
}
