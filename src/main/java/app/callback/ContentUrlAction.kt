/*
 * Wraps FAQ content given as a URL; FaqViewModelImpl reads its url.
 */
package app.callback

import app.text.StringResources

data class ContentUrlAction(
    val url: String,
) : StringResources() {
    override fun toString(): String = "ContentUrl(url=$url)"
}
