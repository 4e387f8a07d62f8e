package app.background

import androidx.room.util.TableInfo

/*
 * Room's TableInfo pieces, built under the short names that SleepDatabaseOpenDelegate's schema check uses.
 */

/** A column, its arguments in the order of the schema check. */
fun h_2(
    primaryKeyPosition: Int,
    createdFrom: Int,
    name: String,
    type: String,
    defaultValue: String?,
    notNull: Boolean,
): TableInfo.Column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)

fun k(
    name: String,
    columns: Map<String, TableInfo.Column>,
    foreignKeys: Set<TableInfo.ForeignKey>,
    indices: Set<TableInfo.Index>,
): TableInfo = TableInfo(name, columns, foreignKeys, indices)

fun i_2(
    referenceTable: String,
    onDelete: String,
    columnNames: List<String>,
    onUpdate: String,
    referenceColumnNames: List<String>,
): TableInfo.ForeignKey = TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames)

fun j_2(name: String, columns: List<String>, orders: List<String>, unique: Boolean): TableInfo.Index =
    TableInfo.Index(name, unique, columns, orders)
