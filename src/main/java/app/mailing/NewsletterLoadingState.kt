package app.mailing

/** The mailing-list state while the stored address is still being read. */
object NewsletterLoadingState : MailingState
