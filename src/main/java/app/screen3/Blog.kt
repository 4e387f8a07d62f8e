/*
 * Destination for a blog screen, keyed by blog id.
 */
package app.screen3

data class BlogDestination(val blogId: String) : Screen(true)
