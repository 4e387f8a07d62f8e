/*
 * Destination for a web screen, keyed by the URL to show.
 */
package app.screen3

data class WebDestination(val webUrl: String) : Screen(true)
