package app.mailing

/** What the mailing-list view model asks its screen to do, sent on MailingListViewModel.events. */
interface MailingNavigation {
    /** Signed up: go on. */
    object Proceed : MailingNavigation

    /** Skipped: go on without signing up. */
    object Skip : MailingNavigation
}

/** The primary button was pressed on the overview of a stored address. */
object UnsubscribeRequestedEvent : MailingNavigation
