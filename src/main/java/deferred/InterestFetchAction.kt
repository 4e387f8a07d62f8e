package deferred

import androidx.collection.LongSparseArray
import androidx.sqlite.SQLiteConnection
import app.database.ClassificationInterest
import app.database.ClassificationInterestDao
import app.database.SleepSessionNoteDao
import app.database.SleepSessionSleepNote

/**
 * A DAO step that [kind] selects: 10 inserts [argument], a session-note link, on the connection
 * it is given; 13 loads the interests of the keys it is given on the connection [argument].
 */
class InterestFetchAction(val kind: Int, val owner: Any, val argument: Any?) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            10 -> (owner as SleepSessionNoteDao).insertAdapter.insert(p1 as SQLiteConnection, argument as SleepSessionSleepNote)
            else -> (owner as ClassificationInterestDao).loadAssociatedInterests(
                argument as SQLiteConnection,
                p1 as LongSparseArray<MutableList<ClassificationInterest>>,
            )
        }
        return Unit
    }
}
