package app.mailing

/**
 * Where the mailing-list sheets get their state from and hand their edits to. MailingRepository is
 * the same interface as the JVM sees it, each suspend function taking its continuation.
 */
interface MailingListSource {
    /** The overview when an address is stored, else an empty sign-up form. */
    suspend fun loadMailingState(): MailingState

    suspend fun saveMailingState(input: TextInputDef): TextInputDef

    /** A sign-up form in edit mode, prefilled with the stored address. */
    suspend fun resetMailing(): MailingState

    fun updateMailingState(r: Overview, receiveUpdates: Boolean): MailingState

    fun findMailingState(s: SignUpOrEdit, address: String): MailingState
}
