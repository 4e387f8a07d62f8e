package app.core

import com.dorbenor.app.model.database.AppDatabase_Impl
import goals.GoalQuery
import kotlinx.coroutines.flow.combine
import repository.DailyGoalRepository
import app.alarm4.PelleRexRepository
import app.data.SleepNoteRepository
import summary.CombinedNotesTransform

class RenleFenCombiner(
    val renleFenRepository: SleepNoteRepository,
    val pelleRexRepo: PelleRexRepository,
    val dailyGoalRepo: DailyGoalRepository,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun loadCombinedData(sessionId: Long): Any? {
        val db = renleFenRepository.database as AppDatabase_Impl
        val logEntryDao = db.sleepSessionNoteDao()
        val flow1 = androidx.room.coroutines.createFlow(
            logEntryDao.db, false,
            arrayOf("SleepSessionSleepNote", "SleepNote"),
            androidx.compose.material3.i5_2(sessionId, logEntryDao, 4),
        )
        val pelleRex = pelleRexRepo.observeRenleFen(sessionId)
        val flow = androidx.room.coroutines.createFlow(dailyGoalRepo.dao.db, false, arrayOf("DailyGoal"), GoalQuery(sessionId, 19))
        // combine emits nothing until all three flows have emitted once. After that it emits again
        // whenever any of them does.
        return combine(
            flow1,
            pelleRex,
            flow,
            CombinedNotesTransform(4, null, 1) as suspend (Any?, Any?, Any?) -> Any?,
        )
    }
}
