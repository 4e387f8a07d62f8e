/*
 * Shows the trends screen: a period selector, a toolbar and one child page per LogPeriod. Taps on
 * the selector, the upgrade overlay, menu items and back presses all go to LogViewModel. The
 * fragment only reflects the view model: each sharedState moves the selector and swaps the child
 * page, and each pageEvents event is handled by this fragment. The child page chooses which menu
 * the toolbar shows.
 */
package com.dorbenor.app.ui.log

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.base.BaseAudioFragment
import app.ui.binding.OptionsFragmentBinding
import com.dorbenor.app.R
import com.dorbenor.app.ui.premium.LockedFeatureOverlayView
import com.dorbenor.ui.bar.BottomNavigationLayers
import delegates.viewLifecycleBinding
import app.log.LogScreenCallback
import app.log.LogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util4.setPaddingPartial
import app.dependency.LogOverviewFragment
import app.inject.LogFragment2
import app.log.ui.WmyChooserFragment

/**
 * Displays sleep trends over a selectable period.
 */
class LogFragment : BaseAudioFragment(R.layout.fragment_log) {

    override val logTag: String = "trends"

    private val viewModel: LogViewModel by viewModel()
    private val binding: OptionsFragmentBinding by viewLifecycleBinding { OptionsFragmentBinding.bind(requireView()) }
    /**
     * Selector positions are indexes into this array, so the click mapping, the labels and indexOf
     * all depend on this one order.
     */
    private val periods = LogPeriod.entries.toTypedArray()

    override fun applyNavBarHeight(navBarHeightLayers: BottomNavigationLayers) {
        binding.fragmentContainer.setPaddingPartial(
            bottom = navBarHeightLayers.itemBarHeight
        )
    }

    @Suppress("LongMethod") // ui config, cohesive and readable call sequence
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.title = ""

            optionsSelector.listener = LogScreenCallback { index -> viewModel.onPeriodSelected(periods[index]) }
            (binding.content.overlay as LockedFeatureOverlayView).onUpgradeClickListener = viewModel::onUpgradeClicked
            toolbar.setOnMenuItemClickListener { item ->
                viewModel.onMenuItemClicked(item.itemId)
                // Returning true marks the menu click as handled.
                true
            }

            optionsSelector.items = periods.map { resources.getString(it.labelRes) }

            // The top padding equals the system bar inset, which keeps the toolbar below the
            // status bar.
            ViewCompat.setOnApplyWindowInsetsListener(root) { insetView, insets ->
                insetView.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
                insets
            }

            viewModel.sharedState.observe(viewLifecycleOwner) { state ->
                binding.optionsSelector.selectedIndex = periods.indexOf(state.period)
                showPeriodPage(state.period)
            }
            viewModel.pageEvents.observe(viewLifecycleOwner) { event -> event.handle(this@LogFragment) }

            // The callback is tied to the view lifecycle, so back presses go to the view model
            // only while this view exists.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                viewModel.onBackPressed()
            }
        }
    }

    /** Puts the host of [period] into the container, unless it is shown there already, and its menu on the toolbar. */
    private fun showPeriodPage(period: LogPeriod) {
        val shown = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        // A page already shown under the tag period.name is kept and only its menu is reloaded, so
        // the cast needs it to be a WmyChooserFragment. Any other period returns early, which
        // leaves both the page and the menu unchanged.
        val page = if (shown?.tag == period.name) shown as WmyChooserFragment else when (period) {
            LogPeriod.WEEK -> LogOverviewFragment()
            LogPeriod.MONTH -> LogFragment2()
            LogPeriod.YEAR -> app.logs.LogYearFragment()
            else -> return
        }.also { childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, it, period.name).commit() }
        // The toolbar shows the menu that the page names.
        binding.toolbar.menu.clear()
        // Clearing first keeps the menus of earlier pages from piling up on the toolbar.
        binding.toolbar.inflateMenu(page.menuResId)
    }
}
