package rp

import androidx.compose.runtime.Composer
import app.subscription.upgrade.ratingStars

/** Restart blocks by kind; kind 25 reruns the upgrade screen's rating card (ratingStars). */
class RatingStarsRestart(private val changed: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = when (kind) {
        25 -> ratingStars(i1.b_2.D(changed or 1), composer)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
