/*
 * Reads and writes the mailingList Firestore document keyed by a user id. The flow follows the
 * user signed in when it is called, and the two writers merge a few fields plus a device-time
 * update stamp. Failures come back as Result.failure after being logged.
 */
package app.alarm4

import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.snapshots
import com.dorbenor.app.firestore.model.FirestoreMailingListData
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import app.logging.AppLogger

class MailingListRepository(
    private val firestore: FirebaseFirestore,
    private val firebaseAuth: FirebaseAuth
) {

    fun mailingListDocument(uid: String): DocumentReference {
        return firestore.collection("mailingList").document(uid)
    }

    /**
     * The user is looked up once, when the flow is built; a later sign-in or sign-out does not
     * switch which document it watches.
     */
    fun mailingListFlow(): Flow<FirestoreMailingListData?> {
        val document = firebaseAuth.currentUser?.uid?.let { mailingListDocument(it) }
        if (document != null) {
            // Metadata-only changes are excluded, so only content changes emit; a missing document
            // maps to null.
            return document.snapshots(MetadataChanges.EXCLUDE)
                .map { snapshot ->
                    snapshot.toObject(FirestoreMailingListData::class.java)
                }
        }
        return emptyFlow()
    }

    suspend fun getMailingListOnce(): FirestoreMailingListData? {
        // With no user signed in the flow is empty, and that reads as no stored data.
        return mailingListFlow().firstOrNull()
    }

    @JvmName("updateMailingListName")
    suspend fun updateMailingListName(uid: String, name: String): Result<Void?> {
        return try {
            AppLogger.info("updateMailingListName: uid=$uid, name=$name")
            // SetOptions.merge() replaces only name and the timestamp and keeps every other field
            // in the document.
            val result = mailingListDocument(uid)
                .set(
                    mapOf(
                        "name" to name,
                        "subscriptionUpdatedAt" to Timestamp(Date())
                    ),
                    SetOptions.merge()
                )
                .await()
            Result.success(result)
        } catch (e: Throwable) {
            AppLogger.error("updateMailingListName: failed", e)
            Result.failure(e)
        }
    }

    @JvmName("setMailingListPreferences")
    suspend fun setMailingListPreferences(
        uid: String,
        data: FirestoreMailingListData
    ): Result<Void?> {
        return try {
            AppLogger.info("setUserMailingListPreferences: uid=$uid, data=$data")
            // Only these three fields of data are written, merged with the stored document,
            // together with a new timestamp.
            val result = mailingListDocument(uid)
                .set(
                    mapOf(
                        "name" to data.name,
                        "email" to data.email,
                        "emailPermission" to data.emailPermission,
                        "subscriptionUpdatedAt" to Timestamp(Date())
                    ),
                    SetOptions.merge()
                )
                .await()
            Result.success(result)
        } catch (e: Throwable) {
            AppLogger.error("setUserMailingListPreferences: failed", e)
            Result.failure(e)
        }
    }
}
