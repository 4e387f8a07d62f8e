package sheets

import alert.FeatureAlertFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.core.FeatureAlertOverlay

/**
 * Builds the feature alert sheet for [overlay]: its page goes in the arguments under "PAGE", where
 * FeatureAlertViewModel reads it. [kind] is the caller's lambda number (29, the feature alert).
 */
class OverlaySheetContent(val overlay: FeatureAlertOverlay, val kind: Int) : () -> DialogFragment {
    override fun invoke(): DialogFragment =
        FeatureAlertFragment().apply { arguments = bundleOf("PAGE" to overlay.page) }
}
