package ga

import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Shared helpers that the code calls under this name; each hands on to a library.
 */
object FloatArrayStats {
    /** Runs one SQL statement that returns no rows. */
    @JvmStatic
    fun execute(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)

    /** The table's schema as the database holds it. */
    @JvmStatic
    fun read(connection: SQLiteConnection, tableName: String): TableInfo = TableInfo.read(connection, tableName)

    /** A value computed by initializer on first use and kept after that. */
    @JvmStatic
    fun <T> of(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** A dialog text looked up from the string resource [id] when it is shown. */
    @JvmStatic
    fun text(id: Int): app.res.DialogText = app.res.DialogText.Resource(id)

    /** A dialog text looked up from the string resource [id] when it is shown. */
    @JvmStatic
    fun resourceText(id: Int): app.res.DialogText = text(id)

    /** A dialog text that shows [value] as it is. */
    @JvmStatic
    fun rawText(value: String): app.res.DialogText = app.res.DialogText.Plain(value)
}

/** The string resource with this id as a dialog text, as the manual tests screen calls it. */
fun Int.compose(): app.res.DialogText = FloatArrayStats.text(this)
