package com.dorbenor.app.model

import app.items.Item
import catalog.ItemCatalog

/**
 * How the alarm wakes the user: within the wake-up window before the set time (smart), at the set
 * time (standard), or not at all. [ident] is the stored value.
 */
enum class AlarmType(private val ident: Int) : Item {
    NO_ALARM(0),
    SMART_ALARM(1),
    STANDARD_ALARM(2);

    override fun getId(): Int = ident

    override fun getKey(): Int = ident

    companion object {
        val factory = ItemCatalog(entries, SMART_ALARM)
    }
}
