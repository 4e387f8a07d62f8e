package app.mailing

/**
 * State of saving user mailing information
 */
data class SignUpOrEdit(
    val email: TextInputDef,
    val isEdit: Boolean,
    val primaryButtonEnabled: Boolean
) : MailingState {
      /**
       * The button flag doubles as visibility, so the sheet's primary button is enabled exactly
       * when primaryButtonEnabled is true.
       */
      override fun isVisible(): Boolean =
            primaryButtonEnabled
}
