package strings

import java.util.Locale

/** A section header's text as the screens show it: upper case (as SettingsComponents' section titles). */
fun formatHeader(text: String): String = text.uppercase(Locale.ROOT)
