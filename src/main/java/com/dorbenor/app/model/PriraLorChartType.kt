package com.dorbenor.app.model

import app.items.Item
import catalog.ItemCatalog

/**
 * How the night chart draws the sleep phases: as steps along a line, as blocks, or as a curve.
 * Stored in the settings by [value]; [analyticsValue] names the style in analytics events.
 */
enum class PriraLorChartType(val value: Int, val analyticsValue: String) : Item {
    Line(0, "line"),
    Rects(1, "rects"),
    Curve(2, "curve");

    override fun getId(): Int = value

    override fun getKey(): Int = value

    companion object {
        val factory = ItemCatalog(entries, Line)
    }
}
