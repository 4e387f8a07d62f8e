package format

class FormatTokens(input: String):Iterable<Segment>{
    companion object{
        /**
         * A position allows one digit only, so "%10$s" is never a specifier.
         */
        val specifierPattern = Regex("%(\\d\\\$)?s")
        // matches the empty positions right before and right after every specifier
        val splitPattern = Regex("((?<=${specifierPattern.pattern})|(?=${specifierPattern.pattern}))")
    }

    /**
     * Split once, on first iteration; each new iterator starts again at the first token.
     */
    private val tokens = lazy { splitPattern.split(input) }

    override fun iterator(): Iterator<Segment> {
        return SpecifierIterator(tokens.value)
    }
}
