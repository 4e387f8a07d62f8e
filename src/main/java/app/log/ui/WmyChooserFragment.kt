package app.log.ui

import app.base.BaseAudioFragment
import app.base.BaseFragmentCallbacks
import com.dorbenor.app.R

/**
 * Every subclass shares this chooser layout and the log menu.
 */
abstract class WmyChooserFragment() : BaseAudioFragment(R.layout.fragment_log_wmy_chooser),
    BaseFragmentCallbacks {
    /** The form that the period hosts call; the number selects nothing here. */
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int) : this()

    override val menuResId = R.menu.log_menu

    abstract fun setupViews()
}
