package app.main.screen

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.core.IncompleteSession
import app.sleepsession.IncompleteSessionWarningSheet

/**
 * Builds the warning sheet for the incomplete session that the post-tracking check found ([config]);
 * the sheet's view model reads the session id from "sessionId". [kind] is the caller's lambda number (0).
 */
class PostTrackingContent(val config: IncompleteSession, val kind: Int) : () -> DialogFragment {
    override fun invoke(): DialogFragment =
        IncompleteSessionWarningSheet().apply { arguments = bundleOf("sessionId" to config.sleepSessionId) }
}
