package app.callback

/** A one-off notice of the help screens (FAQ article, how to use); a non-null [message] is shown as an error toast. */
class FaqEvent(val message: String?)
