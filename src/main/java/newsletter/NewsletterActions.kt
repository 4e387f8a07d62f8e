package newsletter

/** What the newsletter sheet (NewsletterScreen, NewsletterForm) hands its taps and input to; NewsletterViewModel implements it. */
interface NewsletterActions {
    /** The sheet's close button, or a tap outside it. */
    fun onCloseClicked()

    /** The address in the e-mail field changed. */
    fun onEmailChanged(email: String)

    /** The subscribe button. */
    fun onSubscribeClicked()
}
