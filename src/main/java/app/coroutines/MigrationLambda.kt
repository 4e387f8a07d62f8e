/*
 * Picks one of four suspend jobs by caseId and casts the receiver to the type that job expects, so
 * a mismatched pair throws ClassCastException. Case 0 removes migrated SharedPreferences keys,
 * case 1 runs the corruption retry, case 2 waits until resumed, and any other caseId runs a
 * session-stats Room transaction.
 */
package app.coroutines

import androidx.compose.material3.ib_2
import androidx.compose.material3.l6_2
import app.coroutines.DataStoreState
import app.prefs.SharedPreferencesDeleter
import dbutil.RoomTransactions
import app.sleep.chartrender.SessionStatsRepository
import com.dorbenor.app.data.DbsContainer
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine

class MigrationLambda(
    private val caseId: Int,
    private val receiver: Any
) {
    public final suspend operator fun invoke(): Any? = when (caseId) {
        0 -> {
            val self = receiver as DataStoreState
            val editor = self.prefs.value.edit()
            // A null key set means everything was migrated, so the editor clears all entries.
            self.keys?.let { keys ->
                keys.forEach { key ->
                    editor.remove(key)
                }
            } ?: editor.clear()

            // If the commit fails, this throws before any file deletion or key clearing.
            if (!editor.commit()) throw IOException("Unable to delete migrated keys from SharedPreferences.")

            // The file is deleted only when no entries at all remain, including keys this
            // migration never touched.
            if (self.prefs.value.all.isEmpty()) self.context?.let { context ->
                self.fileName?.let { fileName ->
                    SharedPreferencesDeleter.delete(context, fileName)
                }
            }

            self.keys?.clear()
            Unit
        }
        1 -> {
            val self = receiver as CorruptionRetryLambda
            self()
        }
        2 -> {
            val self = receiver as ib_2
            // Suspends until the stored continuation is resumed elsewhere
            suspendCancellableCoroutine<Unit> { cont ->
                self.b.targetState.value = true
                self.c = cont
            }
            Unit
        }
        else -> {
            val self = receiver as SessionStatsRepository
            val dbs = self.dbsProvider.get(DbsContainer.Selector.Real)
            val dao = dbs.sessionStatsDao()
            RoomTransactions.perform(
                l6_2(6, dao, false),
                dao.db, true, false
            )
        }
    }
}
