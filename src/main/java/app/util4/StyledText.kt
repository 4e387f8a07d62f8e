package app.util4

import androidx.core.text.HtmlCompat

/** The text with its HTML markup (as string resources carry it, e.g. <b>) turned into spans. */
fun String.toStyledText(): CharSequence = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
