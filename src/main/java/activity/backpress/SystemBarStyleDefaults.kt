package activity.backpress

import android.content.res.Configuration
import android.content.res.Resources

/**
 * The system bar style that EdgeToEdgeActivity uses for both bars.
 */
object SystemBarStyleDefaults {
    /** Whether the resources are in night mode, in which case the bars get light icons. */
    val darkModeDetector: (Resources) -> Boolean = { resources ->
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
