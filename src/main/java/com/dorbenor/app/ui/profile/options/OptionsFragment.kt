/*
 * Hosts the duration picker of one setting as a Compose screen and closes itself once the view
 * model signals a choice. The view model is created lazily, with the setting's option type read
 * from the navigation arguments.
 */
package com.dorbenor.app.ui.profile.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import app.options.FragmentArguments
import app.options.OptionsContent
import app.options.OptionsFragmentArgs
import app.options.OptionsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The duration options of one setting (OptionsFragmentArgs.optionType): the rows of OptionsViewModel; a
 * chosen row closes the screen.
 */
class OptionsFragment : Fragment() {
    @JvmField
    val viewModel: Lazy<OptionsViewModel> = viewModel(ownerProducer = { FragmentArguments(this, 1).invoke() as ViewModelStoreOwner }) {
        // The option type is passed as the Koin parameter, so the view model is built for that one
        // setting. The arguments must be present when the view model is first read.
        parametersOf(OptionsFragmentArgs.fromBundle(FragmentArguments(this, 0).invoke() as Bundle).optionType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        content { q1.b_2(-1721018458, OptionsContent(this, 0), true).invoke(currentComposer, 0) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any emission of lock pops the screen, whatever its value. The observer is tied to the
        // view's lifecycle.
        viewModel.value.lock.observe(viewLifecycleOwner) { findNavController().popBackStack() }
    }
}
