/*
 * Lists colour themes in a RecyclerView and reacts to the view model's selection and navigation
 * streams. The view model is bound to the fragment's lifecycle in onCreate, before any view
 * exists. onViewCreated then wires the insets, the toolbar's back action, the adapter, and three
 * observers tied to the view's lifecycle.
 */
package com.dorbenor.app.ui.profile.themes

import android.os.Bundle
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAudioFragment
import app.billing2.DelegatingHandler
import app.common.OwnerProducer
import app.logs.ViewModelLazyFactory
import app.themes.ThemesObserver
import app.themes.ThemesViewFactory
import app.themes.ThemesViewModel
import app.ui.binding.ThemesBinding
import app.util2.lazyLifecycleValue
import app.util3.AppHelpers
import com.dorbenor.app.R

/**
 * The colour themes: tapping one applies it, a locked one opens its upgrade overlay
 * (ThemesObserver).
 */
class ThemesFragment : BaseAudioFragment(R.layout.fragment_themes) {

    /** Read by ThemesViewFactory when the adapter is built. */
    @JvmField
    val viewModel: Lazy<ThemesViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelLazyFactory(1, this, OwnerProducer(this)).invoke() as ThemesViewModel
    }

    val binding: ThemesBinding by lazyLifecycleValue { ThemesViewFactory(this, 0).invoke() as ThemesBinding }

    /**
     * The adapter is a plain lazy on the fragment, not on the view, so the same instance is
     * attached again when the view is recreated.
     */
    val themeAdapter: RecyclerView.Adapter<*> by lazy(LazyThreadSafetyMode.NONE) {
        ThemesViewFactory(this, 1).invoke() as RecyclerView.Adapter<*>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the view model with the fragment's lifecycle rather than the view's, so it
        // follows the fragment across view recreation. Reading viewModel.value here also forces
        // the view model to be created at this point.
        AppHelpers.observeLifecycle(lifecycle, viewModel.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, DelegatingHandler(this, 0) as OnApplyWindowInsetsListener)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.recyclerView.adapter = themeAdapter
        val model = viewModel.value
        model.selectedThemeLiveData.observe(viewLifecycleOwner, ThemesObserver(this, 0))
        model.selectedTheme.observe(viewLifecycleOwner, ThemesObserver(this, 1))
        model.navigationEvents.observe(viewLifecycleOwner, ThemesObserver(this, 2))
    }
}
