/*
 * Event carrying only a URL string, emitted for ContentUrlAction content.
 */
package app.callback

data class UrlAction(
    val url: String,
) : FaqModelBase() {
    override fun toString(): String = "Url(url=$url)"
}
