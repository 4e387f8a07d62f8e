/*
 * A literal run of format text between specifiers; equality and hash depend only on that string.
 */
package format

class Text(val value: String): Segment(){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Text) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Text(value=$value)"
    }
}
