package app.mailing

import app.ui.common.DialogDef

/**
 * State shown when an e-mail address is already stored for the mailing list.
 */
data class Overview(
    val email: String,
    val receiveUpdates: Boolean,
    val showUnsubscribeDialog: DialogDef?
) : MailingState
