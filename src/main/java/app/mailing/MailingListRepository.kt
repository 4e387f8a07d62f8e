/*
 * Turns the stored mailing-list record into UI states. The three suspend methods each fetch the
 * record once per call and cache nothing. The other two only derive a new state from the one
 * passed in.
 */
package app.mailing

import app.alarm4.MailingListRepository as FirestoreMailingListRepository
import app.ui.common.DialogDef
import app.res.resText as textRes
import com.dorbenor.app.R
import com.dorbenor.app.firestore.model.FirestoreMailingListData
import com.dorbenor.ui.dialog.DialogButtonType
import kotlinx.collections.immutable.persistentMapOf

class MailingListRepository(private val firestoreRepository: FirestoreMailingListRepository) :
    MailingListSource {
    /**
     * A null record or a blank address gives the default state. Otherwise the result is an
     * Overview with no dialog, and a missing permission counts as true.
     */
    override suspend fun loadMailingState(): MailingState {
        val data: FirestoreMailingListData? = firestoreRepository.getMailingListOnce()
        val email = data?.email.orEmpty()
        return if (email.isNotBlank()) {
            Overview(email, data?.emailPermission ?: true, null)
        } else {
            MailingDefaults.DEFAULT_STATE
        }
    }

    /**
     * Keeps the input's error flag but replaces its value with the stored address, or with an
     * empty string when there is none.
     */
    override suspend fun saveMailingState(input: TextInputDef): TextInputDef {
        val data: FirestoreMailingListData? = firestoreRepository.getMailingListOnce()
        val email = data?.email.orEmpty()
        return input.copy(value = email)
    }

    override suspend fun resetMailing(): MailingState {
        val data: FirestoreMailingListData? = firestoreRepository.getMailingListOnce()
        val email = data?.email.orEmpty()
        return SignUpOrEdit(TextInputDef(email, false), true, true)
    }

    /**
     * Switching updates off attaches an unsubscribe confirmation with neutral and destructive
     * buttons. Switching them back on clears it.
     */
    override fun updateMailingState(
        r: Overview,
        receiveUpdates: Boolean
    ): MailingState = r.copy(receiveUpdates = receiveUpdates, showUnsubscribeDialog = if (!receiveUpdates) {
        val title = textRes(R.string.settings_unsubscribe_confirm_msg)
        DialogDef(
            Unit,
            persistentMapOf(
                (DialogButtonType.Neutral to textRes(2131951924)),
                (DialogButtonType.Destructive to textRes(R.string.settings_unsubscribe_confirm_action))
            ),
            title,
            null
        )
    } else {
        null
    })

    /**
     * Sets the address with its error flag cleared and enables the button, keeping isEdit as it
     * was.
     */
    override fun findMailingState(s: SignUpOrEdit, address: String): MailingState = s.copy(
        primaryButtonEnabled = true,
        email = TextInputDef(address, false),
    )
}
