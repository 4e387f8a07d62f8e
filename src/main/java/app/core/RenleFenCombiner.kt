/*
 * Builds a flow of JournalSectionState for one session by combining three sources. The first is
 * the session's note, re-read when the SleepSessionSleepNote or SleepNote tables change. The
 * second is the observed PelleRex entries, and the third is the daily goal, re-read when DailyGoal
 * changes.
 */
package app.core

import com.dorbenor.app.model.database.AppDatabase_Impl
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.alarm4.DreamEntryRepository as DailyGoalRepository
import app.alarm4.PelleRexRepository
import app.data.SleepNoteRepository
import app.journal.JournalSectionState

class RenleFenCombiner(
    val renleFenRepository: SleepNoteRepository,
    val pelleRexRepo: PelleRexRepository,
    val dailyGoalRepo: DailyGoalRepository,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun loadCombinedData(sessionId: Long): Any? {
        val db = renleFenRepository.database as AppDatabase_Impl
        val logEntryDao = db.sleepSessionNoteDao()
        val flow1 = logEntryDao.database.invalidationTracker.createFlow("SleepSessionSleepNote", "SleepNote")
            .map { renleFenRepository.getSleepNote(sessionId).renleFen }
        val pelleRex = pelleRexRepo.observePelleRex(sessionId)
        // listOfNotNull turns a missing goal into an empty list instead of a null.
        val flow = dailyGoalRepo.dao.__db.invalidationTracker.createFlow("DailyGoal").map { listOfNotNull(dailyGoalRepo.getDailyGoal(sessionId)) }
        return combine(
            flow1,
            pelleRex,
            flow,
        ) { renleFen, entries, goals -> JournalSectionState(renleFen, entries.lastOrNull()?.text, goals) }
    }
}
