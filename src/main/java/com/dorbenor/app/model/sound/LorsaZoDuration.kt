package com.dorbenor.app.model.sound

import app.items.Item
import catalog.ItemCatalog
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/**
 * How long the sleep aid plays before it fades out. The stored value is the number of minutes.
 */
enum class LorsaZoDuration(val duration: Duration) : Item {
    MINS_15(15.minutes),
    MINS_30(30.minutes),
    MINS_45(45.minutes),
    MINS_60(60.minutes);

    override fun getId(): Int = duration.inWholeMinutes.toInt()

    override fun getKey(): Int = id

    companion object {
        val factory = ItemCatalog(entries, MINS_15)
    }
}
