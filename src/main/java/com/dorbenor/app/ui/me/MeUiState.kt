/*
 * Holds each Me screen value as its own Compose snapshot state, so a write to one field
 * invalidates only what reads that field. Every field starts out empty, false, null or FREE until
 * written.
 */
package com.dorbenor.app.ui.me

import androidx.compose.runtime.mutableStateOf
import app.me.MeListItem
import app.me.TargetModel
import com.dorbenor.app.ui.discover.DiscoverItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The observable state of the Me screen. MeViewModel writes it; MeScreenKt reads each value and
 * recomposes when one changes.
 */
class MeUiState {
    @JvmField val nameOrEmpty = mutableStateOf("")
    @JvmField val discover = mutableStateOf<ImmutableList<DiscoverItem>>(persistentListOf())
    @JvmField val help = mutableStateOf<List<MeListItem>>(emptyList())
    @JvmField val insights = mutableStateOf<List<MeListItem>>(emptyList())
    @JvmField val privacy = mutableStateOf<List<MeListItem>>(emptyList())
    /**
     * Null until a target is written.
     */
    @JvmField val target = mutableStateOf<TargetModel?>(null)
    @JvmField val debugMode = mutableStateOf(false)
    @JvmField val showBanner = mutableStateOf(false)
    @JvmField val showMailingWidget = mutableStateOf(false)
    @JvmField val progress = mutableStateOf<Any?>(null)
    /**
     * Starts at FREE; PREMIUM is the only other value the nested enum offers.
     */
    @JvmField val subscriptionState = mutableStateOf(SubscriptionState.FREE)

    enum class SubscriptionState { FREE, PREMIUM }
}
