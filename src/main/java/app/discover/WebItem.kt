/*
 * Stateless web action: every WebItem equals every other and all share one constant hash code.
 */
package app.discover

class WebItem : ReferAction() {

    override fun equals(other: Any?) = this === other || other is WebItem

    override fun hashCode() = -429853669

    override fun toString() = "Web(url=$URL)"

    companion object {
        const val URL = "https://www.youtube.com/watch?v=tBo68jIw0yo"
    }
}
