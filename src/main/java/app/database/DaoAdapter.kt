package app.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Inserts ClassificationInterest rows; [kind] 0 aborts on a key that already exists, any other
 * kind replaces that row. The type is stored by name.
 */
class DaoAdapter(private val owner: ClassificationInterestDao, private val kind: Int) :
    EntityInsertAdapter<ClassificationInterest>() {

    override fun createQuery(): String {
        val conflict = if (kind == 0) "ABORT" else "REPLACE"
        return "INSERT OR $conflict INTO `ClassificationInterest` (`associatedId`,`associatedType`," +
            "`yamnetClassificationIndex`,`duration`,`confidenceAverage`,`confidenceMax`,`volume`) VALUES (?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: ClassificationInterest) {
        statement.bindLong(1, entity.associatedId)
        statement.bindText(2, entity.associatedType.name)
        statement.bindLong(3, entity.yamnetClassificationIndex.toLong())
        statement.bindDouble(4, entity.duration)
        statement.bindDouble(5, entity.confidenceAverage.toDouble())
        statement.bindDouble(6, entity.confidenceMax.toDouble())
        statement.bindDouble(7, entity.volume.toDouble())
    }
}
