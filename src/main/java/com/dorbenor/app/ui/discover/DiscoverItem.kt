package com.dorbenor.app.ui.discover

/**
 * The cards of the Discover screen; DiscoverActions decides what a tap on each opens.
 */
enum class DiscoverItem {
    SUBSCRIPTION,
    GENTLE_AWAKENING,
    CUSTOM_SOUNDSCAPES,
    DREAM_JOURNAL,
    SLEEP_MED,
    WHAT_WE_EAT,
    HELP_US_WITH_SURVEY,
    REFER_FRIEND,
}
