package com.dorbenor.app.ui.profile.test

import androidx.fragment.compose.content
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import app.base.BaseAudioFragment
import app.dorbenor.jobs.ManualTestsContent
import app.dorbenor.jobs.ManualTestsController
import app.settings.SleepSoundSource
import app.ui.screens.IndexedSupplier

/**
 * The debug screen of manual tests: ManualTestsContent draws the controller's actions (sheets, fake
 * notifications, deep links).
 */
class ManualTestsFragment : BaseAudioFragment(0) {

    /** Resolved from this fragment's Koin scope (IndexedSupplier kind 26) on first use. */
    @Suppress("UNCHECKED_CAST")
    val settings: SleepSoundSource by lazy(IndexedSupplier(this, 26) as () -> SleepSoundSource)

    /** Read by ManualTestsContent as a field. */
    @JvmField
    val viewModel = ManualTestsController(settings, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        ManualTestsContent(this, 0).invoke(currentComposer, 0)
    }
}
