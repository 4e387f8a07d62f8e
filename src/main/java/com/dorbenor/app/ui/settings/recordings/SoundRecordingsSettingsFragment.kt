package com.dorbenor.app.ui.settings.recordings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.common.reflect.a_2
import app.base.BaseAudioFragment
import q1.ComposableLambdaHolder
import app.recordings.SoundRecordingsSettingsContent

class SoundRecordingsSettingsFragment : BaseAudioFragment(0) {

    // region lifecycle methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = a_2.q(this, ComposableLambdaHolder(1865411432, SoundRecordingsSettingsContent(this, 0), true))

    // endregion lifecycle methods


}
