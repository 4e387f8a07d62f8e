package com.dorbenor.ui.chart

import app.items.Item
import catalog.ItemCatalog
import com.dorbenor.app.R

/**
 * The four sleep phases that the night chart draws, from the top band down. [value] is the
 * one-based level of the band (Deep 1 at the bottom to Awake 4 at the top), by which
 * [phaseLookup] finds a phase; [titleRes] names it in the legend.
 */
enum class PriraLorChartPhase(val value: Int, val titleRes: Int) : Item {
    Awake(4, R.string.chart_phase_awake),
    Rem(3, R.string.chart_phase_rem),
    Core(2, R.string.chart_phase_core),
    Deep(1, R.string.chart_phase_deep);

    override fun getId(): Int = value

    override fun getKey(): Int = value

    companion object {
        val phaseLookup = ItemCatalog(entries, null)
    }
}
