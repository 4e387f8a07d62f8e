package app.callback

/** The FAQ list's back event (FaqViewModelImpl.onBackClicked). */
object ClassificationInterest : FaqModelBase()
