/*
 * Splits one CSV line into trimmed field strings using a character state machine. A field starts,
 * runs unquoted or quoted, and then expects a comma or the end of the line. An unquoted field ends
 * at a comma or at the line end, and a quoted field ends at the next double quote. Each finished
 * field is trimmed before it is added.
 */
package com.caltevex.util.csv

object CsvLineParser {
    @JvmStatic
    fun parseLine(line: String): Array<String> {
        // An empty line yields no fields. A line of only spaces trims to empty and yields one
        // empty field, because the extra step in NewValue adds "".
        if(line.length == 0) return arrayOf()
        val res : ArrayList<String> = ArrayList<String>()
        var state = CsvTinyParser.Companion.ParsingState.NewValue
        val currentValue = StringBuilder()
        val l = line.trim()
        val max = l.length
        // One extra step past the end, where the current char is null
        for (i in 0..max) {
            val c = l.getOrNull(i)
            val next = l.getOrNull(i+1)
            // For "a , b": 'a' starts a value, and the space before the comma ends it as "a". The
            // comma returns the state to NewValue, and " b" ends at the line end as "b".
            when(state) {
                CsvTinyParser.Companion.ParsingState.ExpectSeparatorOrEnd -> {
                    when(c) {
                        ',' ->{
                            state = CsvTinyParser.Companion.ParsingState.NewValue
                        }
                        null ->{
                            // noop
                        }
                        else->{
                            throw IllegalArgumentException("Expected separator or null, but got:'$c' at $i")
                        }
                    }
                }
                CsvTinyParser.Companion.ParsingState.NewValue -> {
                    when(c) {
                        // A trailing comma leaves the state at NewValue when the end is reached,
                        // so "a," gives ["a", ""].
                        null ->{
                            // assume we had an empty value
                            res.add("")
                            currentValue.setLength(0)
                        }
                        ',' ->{
                            // assume we had an empty value
                            res.add("")
                            currentValue.setLength(0)
                        }
                        '\n' ->{
                            // Only the start of a field rejects a newline. Inside a value, a
                            // newline is appended like any other character.
                            throw IllegalStateException("Found '\\n' in $line")
                        }
                        '"' -> {
                            state = CsvTinyParser.Companion.ParsingState.InQuotedValue
                        }
                        else ->{
                            currentValue.append(c)
                            state = CsvTinyParser.Companion.ParsingState.InValue
                        }
                    }
                }
                CsvTinyParser.Companion.ParsingState.InQuotedValue ->{
                    when(c) {
                        null -> {
                            // noop
                        }
                        '"' -> {
                            // end of quoted value
                            val s = currentValue.trim().toString()
                            res.add(s)
                            currentValue.setLength(0)
                            // After the closing quote, only a comma or the end may follow, so a
                            // line like "a"b throws.
                            state = CsvTinyParser.Companion.ParsingState.ExpectSeparatorOrEnd
                        }
                        else->{
                            currentValue.append(c)
                        }
                    }
                }
                CsvTinyParser.Companion.ParsingState.InValue ->{
                    when(c) {
                        null -> {
                            // A one-character field reaches the end or a comma here, because
                            // NewValue moved it to InValue without checking the next character.
                            res.add(currentValue.trim().toString())
                            currentValue.setLength(0)
                        }
                        ',' -> {
                            // end of value
                            val s = currentValue.trim().toString()
                            res.add(s)
                            currentValue.setLength(0)
                            state = CsvTinyParser.Companion.ParsingState.NewValue
                        }
                        else->{
                            // the value ends here if the next char is the separator or the end of line
                            if (next != null && next != ','){
                                currentValue.append(c)
                            } else {
                                // Longer fields close on their last character by looking ahead, so
                                // the comma after them is consumed in ExpectSeparatorOrEnd: for
                                // "ab,c", "ab" is added at 'b'.
                                currentValue.append(c)
                                res.add(currentValue.trim().toString())
                                currentValue.setLength(0)
                                state = CsvTinyParser.Companion.ParsingState.ExpectSeparatorOrEnd
                            }
                        }
                    }
                }
            }
        }
        return res.toTypedArray()
    }
}
