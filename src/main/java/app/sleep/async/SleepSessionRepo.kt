package app.sleep.async

import app.config.BuildConfigFlags
import app.database.SleepSession
import app.database.SleepSessionNoteLink
import app.database.adjustedYmd
import app.date.YearMonthDay
import app.settings.SleepSoundSource
import app.logging.AppLogger
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.database.AppDatabase
import org.threeten.bp.ZoneId
import time.Clock2

/**
 * Reads, creates and updates sleep sessions and their note links through the DAOs of
 * `AppDatabase`.
 */
class SleepSessionRepo(
    val database: AppDatabase,
    val settings: SleepSoundSource
) {
    suspend fun addNote(sessionId: Long, noteId: Long) {
        database.sleepSessionNoteDao().upsertLink(SleepSessionNoteLink(sessionId, noteId));
        // Each newly linked note gets a date twelve hours after the current time.
        val date = Clock2.now().plusHours(12L);
        database.sleepNoteDao().updateNoteDate(date, noteId);
    }

    suspend fun setReferenceDate(referenceDate: Long): SleepSession {
        // A reference date of zero or below gives an adjusted day of 0, the same value a new
        // pending session starts with.
        val adjustedYmd = if (referenceDate > 0L) {
            YearMonthDay.toYmdInt(YearMonthDay.dateOf(referenceDate))
        } else {
            0
        };
        // This dates the current pending session, and creates one first if none is stored.
        val session = refreshPendingSession().copy(
            referenceDate = referenceDate,
            adjustedYMD = adjustedYmd
        );
        sessionDao().updateSleepSession(session);
        return session
    }

    suspend fun refreshPendingSession(): SleepSession {
        var sleepSession = queryPendingSession();
        val now = Clock2.currentTimeMillis();
        // A pending session dated after now means the clock went back: drop it
        if (sleepSession != null && (sleepSession.referenceDate > now)) {
            if (BuildConfigFlags.DEBUG) {
                AppLogger.tag("SleepSessionRepo");
                val message = try {
                    "SleepSession id:" + sleepSession.sleepSessionId + " with refDate:" + sleepSession.referenceDate + " " + "deleting due to TimeTravel, now:" + now
                } catch (e: Throwable) {
                    "Unable to execute msg(), " + e
                };
                AppLogger.d(message);
            };
            // Rows are removed by reference date rather than by id.
            sessionDao().deleteByReferenceDate(sleepSession.referenceDate);

            sleepSession = null;
        }

        // Past this point there is no usable pending session, so a fresh one is built.
        if (sleepSession != null) {
            return sleepSession
        };

        val userProfile = ZoneId.systemDefault().rules;
        // The offset is converted from seconds to fractional hours, so +05:30 gives 19800 / 3600 =
        // 5.5.
        val ref = userProfile.getOffset(Clock2.now()).totalSeconds / 3600.0;

        // A reference date of -1 marks the session as undated, the same value `saveSession` tests
        // for.
        sleepSession = SleepSession(
            referenceDate = -1L,
            utcOffset = ref,
            devicePlacement = settings.devicePlacement,
            mergeSessionState = MergeSessionState.NO_MERGE_AVAILABLE,
            adjustedYMD = 0
        );

        // The row is read back after the insert because the in-memory copy does not carry the id
        // the database assigns.
        sessionDao().insert(sleepSession);

        // read the stored pending session back from the database
        val storedSession = queryPendingSession()
            ?: throw IllegalArgumentException("Pending session null even if we just added it?! ");

        // link the current notes to the new pending session
        val notes = database.sleepNoteDao().getNotes(Clock2.now());
        for (note in notes) {
            database.sleepSessionNoteDao().upsertLink(
                SleepSessionNoteLink(storedSession.sleepSessionId, note.sleepNoteId)
            );
        };
        return storedSession
    }

    suspend fun getSession(sessionId: Long): SleepSession {
        // This looks up any session by id, not only the pending one, and throws instead of
        // returning null.
        return queryPendingSession(sessionId) ?: throw IllegalArgumentException("Missing sleepSession for id:" + sessionId);
    }

    suspend fun saveSession(sessionUnSafe: SleepSession) {
        // The adjusted day is derived only for dated sessions that do not have one yet, so undated
        // sessions keep 0.
        val session = if ((sessionUnSafe.referenceDate != -1L) && (sessionUnSafe.adjustedYmd == 0)) {
            sessionUnSafe.copy(
                adjustedYMD = YearMonthDay.toYmdInt(YearMonthDay.dateOf(sessionUnSafe.referenceDate))
            )
        } else {
            sessionUnSafe
        };

        sessionDao().updateSleepSession(session);
        return Unit
    }


    suspend fun queryPendingSession(): SleepSession? {
        return sessionDao().getPendingSession()
    }

    suspend fun queryPendingSession(sessionId: Long): SleepSession? {
        return sessionDao().getSession(sessionId)
    }

    suspend fun removeNote(sessionId: Long, noteId: Long) {
        database.sleepSessionNoteDao().delete(sessionId, noteId)
    }

    /**
     * Every database call in the class goes through this accessor, so each call fetches the DAO
     * from the database again.
     */
    fun sessionDao() = database.sleepSessionDao();

    val sessionDao get() = sessionDao()

    /** The dated session with the highest id, or null. */
    suspend fun querySession(): SleepSession? = sessionDao().getRecentSession()
}
