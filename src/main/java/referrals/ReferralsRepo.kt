/*
 * Lets a new user mark the referrer's Firestore "downloaded" document, and tells the referrer
 * through settings when that document exists. On construction it combines premium status with the
 * referral-shared setting. On every change, collectLatest cancels the previous changeListening run
 * and starts a new one. Only non-premium users who shared a referral keep a live listener.
 */
package referrals

import app.billing2.PremiumSource
import app.logging.AppLogger
import app.scope.AppScope
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.Filter
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.snapshots
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class ReferralsRepo(userId : () -> String?, private val settings: ReferralSettings, private val db : FirebaseFirestore, val premiumSource : PremiumSource) {

    companion object {
        /**
         * Upper-casing the id means writer and reader reach the same path whatever case the id is
         * in.
         */
        fun userReferralsPath(uid: String) = "users/${uid.uppercase()}/referrals"
    }

    /**
     * The id is read once, on the first query, so later changes to the user id are not seen.
     */
    private val userPath: String by lazy { userId()!! }

    init {
        AppScope.launch {
            combine(premiumSource.isPremium, settings.referralShared) { appPremium, referralShared -> appPremium to referralShared }
                .collectLatest { changeListening(userId, it) }
        }
    }

    /** Writes the "downloaded" document that the referrer's listener (changeListening) waits for. */
    suspend fun submitReferral(referringUserId: String) {
        // Merge keeps any other fields already in the document.
        db.collection(userReferralsPath(referringUserId))
            .document("downloaded")
            .set(mapOf("state" to "downloaded"), SetOptions.merge())
            .await()
    }

    private fun buildReferralsQuery(firestore: FirebaseFirestore): Query {
        return firestore.collection(userReferralsPath(userPath))
            .where(Filter.equalTo(FieldPath.documentId(), "downloaded"))
            .limit(1)
    }

    private suspend fun changeListening(userId: () -> String?, state: Pair<Boolean,Boolean>) {
        val (appPremium, referralShared) = state
        val ignore = appPremium || !referralShared
        AppLogger.d("ReferralsRepo: ChangeListening Start, ignore:$ignore (appPremium:$appPremium, referralShared:$referralShared)")
        try {
            if(ignore) {
                return
            }
            // Checks up to six times, 500 ms apart, so it waits at most about 3 s.
            repeat(6) { // wait for the user id
                if (userId().isNullOrEmpty())
                    delay(500)
            }
            // Each snapshot sets the downloaded flag to whether the document exists, until
            // collectLatest cancels this run.
            buildReferralsQuery(db)
                .snapshots(MetadataChanges.EXCLUDE)
                .collect { snapshot ->
                    settings.setReferralDownloaded(!snapshot.isEmpty)
                }
        } finally {
             AppLogger.d("ReferralsRepo: ChangeListening Stop")
        }
    }
}
