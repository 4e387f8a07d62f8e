// Branches of ComposeSwitchLambda whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 26: app/ui/composables/ComposeLambda.kt
// The other imports these branches use are ComposeSwitchLambda.kt's.
package app.ui.screens

import alerts.AlertContent
import alerts.AlertData
import alerts.AlertState
import com.dorbenor.app.ui.featurealert.FeatureAlertPage
import lazyvalues.LazyValue

internal fun ComposeSwitchLambda.invokePending(p1: Any?, p2: Any?): Any? {
        when (switchIndex) {
            26 -> {
                val params = capturedFirst as FeatureAlertPage
                val alertState = capturedSecond as AlertState
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    AlertContent.content(
                        params,
                        (alertState.stateLazy as LazyValue).getValue() as AlertData,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        return Unit
}
