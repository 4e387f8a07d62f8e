package app.database.dao

import androidx.sqlite.SQLiteStatement

/**
 * Binds an Int column value, as the adapters of this package bind the ids, flags and enum values
 * that the entities hold as Int.
 */
internal fun SQLiteStatement.bindLong(index: Int, value: Int) = bindLong(index, value.toLong())
