package com.caltevex.util.csv

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.BufferedReader
import java.io.StringReader

/** The debug CSV import's table reader: rows keyed by the header, a repeated header or a short row refused with its row number. */
class CsvReaderTest {

    private fun table(text: String) = CsvReader.readTable(BufferedReader(StringReader(text)))

    @Test
    fun rowsAreKeyedByTheHeaderAndBadTablesAreRefused() {
        assertEquals(
            listOf(linkedMapOf("start" to "1", "end" to "2"), linkedMapOf("start" to "3", "end" to "4")),
            table("start,end\n1,2,extra\n3,4"),
        )

        val repeated = runCatching { table("start,start\n1,2") }.exceptionOrNull()
        assertTrue(repeated.toString(), repeated is IllegalArgumentException)

        val short = runCatching { table("start,end\n1,2\n3") }.exceptionOrNull()
        assertTrue(short.toString(), short is IllegalStateException && short.message!!.startsWith("Unable to parse row:2"))
    }
}
