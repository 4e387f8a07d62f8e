/*
 * A format specifier segment: the argument index as SpecifierIterator assigns it, plus the matched
 * text, such as 1 and "%2$s"; equality and hash use both.
 */
package format

class Specifier(val index: Int, val value: String):Segment(){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Specifier) return false

        if (index != other.index) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Specifier(index=$index, value=$value)"
    }
}
