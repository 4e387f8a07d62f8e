package com.dorbenor.app.model

import app.items.Item
import catalog.ItemCatalog

/**
 * Whether the banner for the premium sounds shows on the sleep summary: shown, hidden by the user,
 * or turned off for good. [ident] is the stored value.
 */
enum class PremiumSoundsBannerState(private val ident: Int) : Item {
    Show(0),
    Hide(1),
    Disabled(2);

    override fun getId(): Int = ident

    override fun getKey(): Int = ident

    companion object {
        val factory = ItemCatalog(entries, Show)
    }
}
