/*
 * Reads a CSV stream whose first line names the columns. Each later line becomes a map from column
 * name to value, in column order. Every line, including the header, is split by CsvLineParser.
 */
package com.caltevex.util.csv

import java.io.BufferedReader
import java.io.IOException

object CsvReader {
    @JvmStatic
    fun mapRow(headers: LinkedHashMap<String, Int>, values: Array<String>): LinkedHashMap<String, String> {
        // Each header looks up its own index. Extra values are ignored, and a row shorter than the
        // header throws ArrayIndexOutOfBoundsException.
        var res = LinkedHashMap<String, String>(headers.size)
        headers.forEach { k, i ->
            res[k] = values[i]
        }
        return res
    }
    @JvmStatic
    fun readRows(reader: BufferedReader): ArrayList<Array<String>> {
        val res = ArrayList<Array<String>>()
        var l = reader.readLine()

        while (l != null){
            res.add(CsvLineParser.parseLine(l))
            l = reader.readLine()
        }
        return res
    }
    @JvmStatic
    @Throws(IOException::class)
    fun readTable(reader: BufferedReader): ArrayList<LinkedHashMap<String, String>> {
        var headers = LinkedHashMap<String, Int>()
        val h = reader.readLine()
        CsvLineParser.parseLine(h).forEachIndexed { i, s ->
            if(headers.containsKey(s)) throw IllegalArgumentException("Duplicated header name:$s found in $headers")
            headers[s] = i
        }
        val rawRows = readRows(reader)
        val values = ArrayList<LinkedHashMap<String, String>>()
        rawRows.forEachIndexed { i, row_values ->
            val row = try {
                mapRow(headers, row_values)
            } catch (e: Exception) {
                // Row numbers count data lines from 1, leaving out the header. With headers
                // "id,name", the line "7" fails as row 1 because values[1] is missing.
                throw IllegalStateException("Unable to parse row:${i+1}\n Values:[${row_values.joinToString()}]", e)
            }
            values.add(row)
        }
        return values
    }
}
