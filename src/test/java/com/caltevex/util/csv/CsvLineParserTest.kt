/*
 * Values are split on commas and trimmed; quotes keep inner commas; a trailing comma adds an empty
 * value; an empty line yields none; text after a closing quote throws.
 */
package com.caltevex.util.csv

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class CsvLineParserTest {
    @Test
    fun splitsTrimmedAndQuotedValues() {
        assertArrayEquals(arrayOf("ab", "c"), CsvLineParser.parseLine("ab , c"))
        assertArrayEquals(arrayOf("1", "a,b", "x"), CsvLineParser.parseLine("1,\" a,b \",x"))
        assertArrayEquals(arrayOf("a", ""), CsvLineParser.parseLine("a,"))
        assertArrayEquals(arrayOf<String>(), CsvLineParser.parseLine(""))
    }

    @Test(expected = IllegalArgumentException::class)
    fun textAfterAClosedQuoteIsRefused() {
        CsvLineParser.parseLine("\"a\"b,c")
    }
}
