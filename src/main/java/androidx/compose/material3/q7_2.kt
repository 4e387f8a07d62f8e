package androidx.compose.material3

import androidx.compose.runtime.MutableState
import app.subscription.upgrade.RatingCardStyle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The upgrade screen's rating card effect: shows each review of RatingCardStyle.labelRes in turn in [label]
 * (a string resource id), a few seconds each, while the card is shown.
 */
class q7_2(private val label: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val reviews = RatingCardStyle.labelRes
        var index = 0
        while (reviews.size > 1) {
            delay(RatingCardStyle.reviewMillis)
            index = (index + 1) % reviews.size
            label.value = reviews[index]
        }
    }
}
