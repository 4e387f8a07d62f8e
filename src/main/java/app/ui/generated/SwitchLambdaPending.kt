// Branches of SwitchLambda whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
package app.ui.generated

import com.dorbenor.app.ui.night.NightScreenActivity
import app.color.NightScreenController
import org.koin.core.parameter.parametersOf
import lazyinit.LazyValue
import navigation.BundleArgs



