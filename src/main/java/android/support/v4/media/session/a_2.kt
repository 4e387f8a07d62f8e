package android.support.v4.media.session

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/**
 * Shared helpers that the code calls under this short name; each hands on to a library.
 */
object a_2 {
    /** The index of the named column in the statement's result; throws if there is none. */
    @JvmStatic
    fun y(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}
