package testing

import app.alarm4.MailingListRepository
import com.dorbenor.app.firestore.model.FirestoreMailingListData
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext

/**
 * Waits until the mailing document holds [address] as the e-mail with its permission (what the prompt and the newsletter's
 * overview read), not as the name; then clears the document, which the stand-in keeps for the process, so that the next
 * tests start with no address.
 */
fun assertStoredAsTheEmail(address: String) {
    val repository = GlobalContext.get().get<MailingListRepository>()
    try {
        await { runBlocking { repository.getMailingListOnce() }?.email == address }
        assertTrue(runBlocking { repository.getMailingListOnce() }!!.let { it.emailPermission && it.name != address })
    } finally {
        runBlocking { repository.setMailingListPreferences(FirebaseAuth.getInstance().currentUser!!.uid, FirestoreMailingListData()) }
    }
}
