// Branches of SwitchedSupplier whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 1: app/debug/DataManagementUiState.java
// 23: app/settings2/MixerViewModel.kt
package app.main.screen

import android.os.Bundle
import app.debug.DebugScreenState
import app.di.AppContainer
import app.bundle.BundleArgs
import app.lanrilin.PelleRexFragment
import app.holder.MutableStateHolder
import app.settings2.MixerViewModel

internal fun SwitchedSupplier.invokePending(): Any? {
        when (switchingId) {
            1 -> {
                val it: DebugScreenState = target as DebugScreenState
                val durationText = (it.durationTextState as MutableStateHolder).value as String
                // True only when the text parses as an Int: "30" gives true, while "", "3a" and
                // "3000000000" give false.
                return durationText.toIntOrNull() != null
            }
            23 -> {
                return (target as MixerViewModel).sounds.id
            }
            else -> throw IllegalArgumentException("No branch for kind $switchingId")
        }
}
