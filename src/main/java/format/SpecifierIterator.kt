/*
 * Turns the split format tokens into Specifier or Text segments in order and numbers the
 * specifiers as it goes; calling next past the end fails on the list lookup.
 */
package format

class SpecifierIterator(private val data: List<String>):
Iterator<Segment>{
    private var index = 0

    /**
     * Advanced only by specifiers without an explicit position, so "%s %1$s %s" yields the indexes
     * 0, 0 and 1.
     */
    private var positionalIndex = 0

    override fun hasNext(): Boolean {
        return index<data.size
    }

    override fun next(): Segment {
        val command =data[index]
        val match = FormatTokens.specifierPattern.find(command)
        val segment = if(match != null){
            // "%2$s" carries an explicit 1-based position, "%s" takes the next free one
            val rawIndex = match.groupValues.getOrNull(1)?.ifEmpty { null }
            val specifierIndex = rawIndex
                ?.dropLast(1)
                ?.toInt()
                ?.minus(1) ?: positionalIndex++
            Specifier(specifierIndex, match.value)
        }else{
            Text(command)
        }
        index++
        return segment
    }
}
