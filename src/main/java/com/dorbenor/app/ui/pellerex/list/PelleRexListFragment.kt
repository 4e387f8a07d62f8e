/*
 * Shows a journal list as Compose content. In onViewCreated the fragment observes its view model's
 * subscriptions stream. It also listens for the answer of a delete-confirmation dialog, forwarding
 * only a destructive choice to the view model as a confirmed deletion.
 */
package com.dorbenor.app.ui.pellerex.list

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorbenor.app.ui.dialog.AlertButtonStyle
import app.base.BaseAudioFragment
import q1.b_2 as ComposableLambdaHolder
import pellerex.PelleRexListContent
import app.pellerex.PelleRexViewModel
import app.ui.screens.EventDispatchObserver
import app.ui.screens.IndexedSupplier
import app.ui.screens.ViewModelInitializer

class PelleRexListFragment : BaseAudioFragment(0) {

    /**
     * A fixed tag that replaces the base fragment's logTag.
     */
    override val logTag: String get() = "dream_journal_list_view"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val content = PelleRexListContent(this, 0)
        return content { ComposableLambdaHolder(-1314111285, content, true).invoke(currentComposer, 0) }
    }

    /**
     * Lazily created without synchronization through initializer index 17 and supplier index 15.
     */
    val viewModel: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(17, this, IndexedSupplier(this, 15))
    )


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException unless the lazy value is a PelleRexViewModel; the observer is
        // tagged 9.
        observeEvents((viewModel.value as PelleRexViewModel).subscriptions, EventDispatchObserver(this, 9))
        // Registered on the activity's fragment manager, so the dialog must set its result on that
        // same manager under DeleteRequestKey. The viewLifecycleOwner removes the listener when
        // the view is destroyed. Only a resultDeleteButton equal to DESTRUCTIVE calls
        // onDeleteConfirmed; any other button, or a missing entry, is ignored.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "DeleteRequestKey",
            viewLifecycleOwner,
            { _, result -> if (result.getSerializable("resultDeleteButton") == AlertButtonStyle.DESTRUCTIVE) (viewModel.value as PelleRexViewModel).onDeleteConfirmed() }
        )

    }
}
