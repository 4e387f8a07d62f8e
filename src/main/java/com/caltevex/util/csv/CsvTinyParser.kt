package com.caltevex.util.csv

/**
 * Holds the states of the CSV line parser.
 */
class CsvTinyParser {
    companion object {
        enum class ParsingState {
            /** At the start of a value. */
            NewValue,
            /** Inside an unquoted value. */
            InValue,
            /** Inside a quoted value. */
            InQuotedValue,
            /** After a value that is complete: only a separator or the end may follow. */
            ExpectSeparatorOrEnd,
        }
    }
}
