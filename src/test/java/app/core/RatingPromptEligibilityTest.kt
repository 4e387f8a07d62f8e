/*
 * Takes RatingPromptEligibility, the settings store and the database from the Koin graph and
 * inserts rated sessions through a Room transaction. It then compares shouldShowRatingPrompt(2)
 * with checkRatingPrompt as the ratings, the rated alarm ids and a Belmenia flag change. Each step
 * builds on the state the previous one left, so the order of the assertions matters.
 */
package app.core

import app.database.SleepSession
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.SleepRating
import com.dorbenor.app.model.database.AppDatabase
import dbutil.RoomTransactions
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The rating prompt (remote defaults: 3 sessions, rating 4) shows once enough sessions are counted and one of them is
 * rated 4 or better, or rated sounds are stored; a long single Belmenia listen alone is enough.
 */
@RunWith(RobolectricTestRunner::class)
class RatingPromptEligibilityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun enoughSessionsWithAGoodRatingOrAnyRatedSoundShowThePrompt() = runBlocking {
        val koin = GlobalContext.get()
        val eligibility = koin.get<RatingPromptEligibility>()
        val settings = koin.get<SleepSoundSource>() as SettingsStore
        val db = koin.get<AppDatabase>()
        // Every inserted session shares the same reference date and adjustedYMD, and only its
        // rating differs. The insert runs on the transaction's connection through the DAO's insert
        // adapter.
        suspend fun addSession(rating: SleepRating) = RoomTransactions.performSuspending(db, false, true) { connection ->
            db.sleepSessionDao().insertAdapter.insertAndReturnId(
                connection,
                SleepSession(
                    referenceDate = 1_700_000_000_000L, utcOffset = 1.0, devicePlacement = DevicePlacement.entries.first(),
                    mergeSessionState = MergeSessionState.NO_MERGE_AVAILABLE, adjustedYMD = 20231114, sleepRating = rating,
                ),
            )
        }
        // Three sessions meet the count of 3, but a rating of 3 is below the threshold of 4, so
        // both checks say no.
        repeat(3) { addSession(SleepRating.RATING_3) }
        assertEquals(listOf(false, false), listOf(eligibility.shouldShowRatingPrompt(2), eligibility.checkRatingPrompt()))

        settings.ratedAlarmIds = setOf(7L)
        // A stored rated id is enough for checkRatingPrompt but doesn't change
        // shouldShowRatingPrompt(2).
        assertEquals(listOf(false, true), listOf(eligibility.shouldShowRatingPrompt(2), eligibility.checkRatingPrompt()))

        settings.ratedAlarmIds = emptySet()
        // A fourth session rated 4 meets the rating threshold on its own once the rated ids are
        // cleared.
        addSession(SleepRating.RATING_4)
        assertEquals(true, eligibility.checkRatingPrompt())

        // Deletes ids 1 to 10. With the sessions gone, the Belmenia flag alone must make the
        // prompt show.
        db.sleepSessionDao().deleteWhenIdsIn((1L..10L).toList())
        settings.belmeniaSingleDurationMetForInAppRatingPrompt = true
        assertEquals(true, eligibility.checkRatingPrompt())
    }
}
