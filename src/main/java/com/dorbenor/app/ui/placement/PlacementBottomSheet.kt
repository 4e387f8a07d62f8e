package com.dorbenor.app.ui.placement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import app.callbacks2.CallbackDispatcher
import app.items.Item
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.ui.dialog.BaseBottomSheetDialogFragment
import app.ui.placement.PlacementSheetLambda
import catalog.ItemCatalog
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The sheet that asks where the phone lies for the night. It reports with the "placement_dismissed"
 * fragment result, whose "source" entry is the id of the [Source] it was opened from.
 */
class PlacementBottomSheet : BaseBottomSheetDialogFragment() {

    /** Where the sheet was opened from; its id travels in the "source" argument and result. */
    enum class Source(private val ident: Int) : Item {
        FROM_SLEEP_BUTTON(0);

        override fun getId(): Int = ident

        override fun getKey(): Int = ident

        companion object {
            val lookup = ItemCatalog(entries, null)
        }
    }

    /** The sheet's view model, made with the source of the arguments and the stored placement. */
    @JvmField
    val viewModelLazy: Lazy<PlacementViewModel> = viewModel {
        val settings = getKoin().get<SleepSoundSource>() as SettingsStore
        parametersOf(requireArguments().getSerializable("source") as Source, settings.devicePlacement)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View = content {
        (PlacementSheetLambda(this@PlacementBottomSheet, 0) as (Composer, Int) -> Unit).invoke(currentComposer, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A confirmed placement posts the "placement_dismissed" result and closes the sheet.
        val onEvent = CallbackDispatcher(this, 25)
        viewLifecycleOwner.lifecycleScope.launch { viewModelLazy.value.events.collect { onEvent(it) } }
    }
}
