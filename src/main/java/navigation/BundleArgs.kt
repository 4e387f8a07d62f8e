package navigation

import android.os.Bundle
import com.motionscape.belmenia.BelmeniaStyle

/** The typed arguments of the app's screens, read from their argument bundles under the navigation graph's names. */
object BundleArgs {
    /** The Belmenia tab's arguments; the graph gives "style" a default, so the tab always has one. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun belmeniaArgs(bundle: Bundle): BelmeniaArgs =
        BelmeniaArgs(requireNotNull(bundle.getSerializable("style") as BelmeniaStyle?) { "Required argument \"style\" is missing" })

    /** The Long argument under [key] (a session id); a missing key is an error. */
    @JvmStatic
    fun readArgument(bundle: Bundle, key: String): Long = util.BundleArgs.requireLong(bundle, key)
}

/** The style that the Belmenia tab opens with. */
class BelmeniaArgs(val argument: BelmeniaStyle)
