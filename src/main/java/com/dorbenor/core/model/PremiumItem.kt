package com.dorbenor.core.model

/**
 * One entry of a list whose entries a premium subscription unlocks (the colour themes): the entry
 * and isEnabled, true while the entry is locked (the lock shows) — ThemesViewModel sets it to
 * !isPremium.
 */
data class PremiumItem<T>(val type: T, val isEnabled: Boolean)
