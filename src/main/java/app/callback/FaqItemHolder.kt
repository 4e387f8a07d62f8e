package app.callback

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dorbenor.app.ui.profile.faq.FaqItem

/** The FAQ entry that the article screen shows. */
class FaqItemHolder(currentItem: FaqItem) {
    var currentItem: FaqItem by mutableStateOf(currentItem)
}
