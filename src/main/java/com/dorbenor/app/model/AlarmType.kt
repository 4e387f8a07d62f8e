package com.dorbenor.app.model

import app.items.Item
import com.dorbenor.app.R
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

    /** The type's title, as the sleep settings sheet shows it. */
    val titleRes: Int
        get() = when (this) {
            NO_ALARM -> R.string.alarm_status_no_alarm
            SMART_ALARM -> R.string.alarm_type_smart
            STANDARD_ALARM -> R.string.alarm_type_standard
        }

    /** The type's name within a sentence (the home screen lowercases it): its title. */
    val nameRes: Int
        get() = titleRes

    /** The type's stable label, as settings and logs name it. */
    val label: String
        get() = name.lowercase()

    /** The level of the alarm icon's level list: the stored value. */
    val iconLevel: Int
        get() = ident

    companion object {
        val factory = ItemCatalog(entries, SMART_ALARM)
    }
}
