// Branches of ViewModelFactory for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from ViewModelFactory.kt (the else branch too: no file creates a kind above 16), with the imports that only they use.
package app.sleepsession

import app.callbacks.RecordingViewModel
import app.pellerex.PelleRexViewModel
import app.options.OptionsViewModel
import app.speech2.SpeechGoalViewModel
import app.ui.flow.SessionViewModel
import app.upgrade.UpgradeViewModel
import com.dorbenor.app.ui.permission.mic.MicPermissionViewModel
import com.dorbenor.app.ui.placement.PlacementViewModel

class ViewModelFactoryUnused(private val kind: Int) {
    fun invoke(): Any = when (kind) {
        2 -> create(SessionViewModel::class)
        3 -> create(RecordingViewModel::class)
        5 -> create(OptionsViewModel::class)
        6 -> create(PelleRexViewModel::class)
        14 -> create(MicPermissionViewModel::class)
        15 -> create(UpgradeViewModel::class)
        16 -> create(PlacementViewModel::class)
        else -> create(SpeechGoalViewModel::class)
    }
}
