/*
 * Selection target for one article, identified by its id; equality and hashing use only the id, so
 * two destinations for the same article match.
 */
package app.insights2

class ArticleDestination(val id: String) : SelectionBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleDestination) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Article(id=$id)"
    }
}
