package com.dorbenor.app.ui.profile.faq

/** A screen's load result as the FAQ fragment reads it: the message of an Error is toasted. */
sealed class Resource {
    class Error(val t: Throwable?) : Resource()
}
