package app.ui.night

/** A view model whose screen can open the upgrade screen (the night screen's). */
interface PaywallEvent
