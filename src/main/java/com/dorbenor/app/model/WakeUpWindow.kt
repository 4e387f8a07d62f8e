package com.dorbenor.app.model

import app.items.Item
import app.model.LorsaZoDurationMinutes
import catalog.ItemCatalog

/**
 * How long before the alarm time a smart alarm may wake the user. The stored value is the number of minutes;
 * the three entries are the three choices of the wake-up settings sheet.
 */
enum class WakeUpWindow(override val minutes: Int) : Item, LorsaZoDurationMinutes {
    MINS_10(10),
    MINS_15(15),
    MINS_20(20);

    override fun getId(): Int = minutes

    override fun getKey(): Int = minutes

    companion object {
        val factory = ItemCatalog(entries, MINS_15)
    }
}
