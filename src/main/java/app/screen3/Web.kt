package app.screen3

/**
 * Web page screen for url, marked as needing premium.
 */
data class Web(val url: String) : Screen(needsPremium = true)
