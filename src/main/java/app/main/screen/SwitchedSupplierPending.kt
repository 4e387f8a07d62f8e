// Branches of SwitchedSupplier whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
package app.main.screen

import android.os.Bundle
import app.debug.DebugScreenState
import app.di.AppContainer
import app.bundle.BundleArgs
import app.lanrilin.PelleRexFragment
import app.holder.MutableStateHolder

internal fun SwitchedSupplier.invokePending(): Any? {
        when (switchingId) {
            else -> throw IllegalArgumentException("No branch for kind $switchingId")
        }
}
