package com.dorbenor.app.ui.profile.faq

import app.text.StringResources

/**
 * The FAQ's entries, listed in this order on the FAQ screen (CaptionDecoder) and handed to the
 * article screen as the "faqItem" navigation argument; an enum, so it goes into a Bundle as a
 * Serializable. title is the entry's string resource; content is a ContentString (the answer's
 * text) or a ContentUrlAction (a page to open).
 * No entry is declared: the entries' titles and texts stand nowhere in the tree or its resources.
 */
enum class FaqItem(
    @JvmField val title: Int,
    val content: StringResources,
)
