package app.text

/** The name the onboarding goals survey gives TextRes. */
typealias TextValues = TextRes
