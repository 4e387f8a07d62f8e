package app.mailing

/** The mailing-list state once an address has been signed up. */
object Success : MailingState
