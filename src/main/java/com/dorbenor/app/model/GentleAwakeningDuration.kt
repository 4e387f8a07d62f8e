package com.dorbenor.app.model

import app.items.Item
import app.model.LorsaZoDurationMinutes
import catalog.ItemCatalog

/**
 * How long the gentle awakening plays before the alarm. The stored value is the number of minutes.
 */
enum class GentleAwakeningDuration(override val minutes: Int) : Item, LorsaZoDurationMinutes {
    MINS_5(5),
    MINS_10(10),
    MINS_15(15);

    override fun getId(): Int = minutes

    override fun getKey(): Int = minutes

    companion object {
        val factory = ItemCatalog(entries, MINS_5)
    }
}
