package app.screen3

/**
 * Blog entry screen, keyed by id and marked as needing premium.
 */
data class Blog(val id: String) : Screen(needsPremium = true)
