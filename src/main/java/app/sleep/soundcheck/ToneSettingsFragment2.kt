package app.sleep.soundcheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.DialogFragment
import androidx.fragment.compose.content
import q1.b_2 as ComposableLambdaHolder

/** The dog notice: a dialog telling that pets may hear the tone; its button closes it. */
class ToneSettingsFragment2 : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content { ComposableLambdaHolder(-619854934, ToneSettingsDialog(this, 0), true).invoke(currentComposer, 0) }
}
