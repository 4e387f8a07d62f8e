package u8

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/*
 * The short names under which the database code calls androidx.sqlite's connection and statement.
 * Each hands on to the library.
 */

typealias a_2 = SQLiteConnection

typealias c_2 = SQLiteStatement

fun SQLiteConnection.a0(sql: String): SQLiteStatement = prepare(sql)

fun SQLiteStatement.W(): Boolean = step()

fun SQLiteStatement.K(index: Int): String = getText(index)

fun SQLiteStatement.d(index: Int, value: Long) = bindLong(index, value)

fun SQLiteStatement.d(index: Int, value: Int) = bindLong(index, value.toLong())

fun SQLiteStatement.a(index: Int, value: Double) = bindDouble(index, value)

fun SQLiteStatement.u(index: Int, value: String) = bindText(index, value)

fun SQLiteStatement.f(index: Int) = bindNull(index)

/** The encrypted segments blob of a Recording, bound at its column, 9. */
fun SQLiteStatement.T(segments: ByteArray) = bindBlob(9, segments)
