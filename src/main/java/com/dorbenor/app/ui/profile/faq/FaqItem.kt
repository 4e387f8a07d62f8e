package com.dorbenor.app.ui.profile.faq

import app.callback.ContentString
import app.callback.ContentUrlAction
import app.text.StringResources
import com.dorbenor.app.R

/**
 * The FAQ's entries, listed in this order on the FAQ screen (CaptionDecoder) and handed to the
 * article screen as the "faqItem" navigation argument; an enum, so it goes into a Bundle as a
 * Serializable. title is the entry's string resource; content is a ContentString (the answer's
 * text) or a ContentUrlAction (a page to open). The entries use the questions and answers that the
 * resources hold, and the privacy page that the mailing screens link to.
 */
enum class FaqItem(
    @JvmField val title: Int,
    val content: StringResources,
) {
    PHONE_DISTANCE(R.string.low_volume_alert_title, ContentString(R.string.low_volume_alert_body)),
    PRIVACY(R.string.privacy_text, ContentUrlAction("https://app-site.example/privacy-policy")),
}
