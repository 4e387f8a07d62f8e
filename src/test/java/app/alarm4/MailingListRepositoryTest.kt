package app.alarm4

import app.mailing.MailingDefaults
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MailingListRepositoryTest {

    /** Nobody is signed in: the stored data reads as none, and the newsletter starts as an empty sign-up form. */
    @Test
    fun signedOutReadsAsNoStoredAddress() = runBlocking {
        val firestoreRepository = MailingListRepository(FirebaseFirestore.getInstance(), FirebaseAuth.getInstance())
        assertNull(firestoreRepository.getMailingListOnce())
        assertEquals(MailingDefaults.DEFAULT_STATE, app.mailing.MailingListRepository(firestoreRepository).loadMailingState())
    }
}
