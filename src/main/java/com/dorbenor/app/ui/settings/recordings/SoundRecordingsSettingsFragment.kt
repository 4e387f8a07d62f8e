package com.dorbenor.app.ui.settings.recordings

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.base.BaseAudioFragment
import q1.b_2 as ComposableLambdaHolder
import app.recordings.SoundRecordingsSettingsContent

class SoundRecordingsSettingsFragment : BaseAudioFragment(0) {

    // region lifecycle methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content { ComposableLambdaHolder(1865411432, SoundRecordingsSettingsContent(this, 0), true).invoke(currentComposer, 0) }

    // endregion lifecycle methods

    /** Leaves the screen; false when there is nothing to go back to. */
    fun navigateBack(): Boolean = findNavController().navigateUp()

}
