package analytics2

import android.os.Bundle
import app.logview.BelmeniaConfig
import com.dorbenor.app.model.sound.Music

/**
 * The parameters of the daily Belmenia tab's events, with the shown theme and style: kind 0 the like event
 * (whether the theme is now liked), any other kind the music event (the music and whether it now plays).
 */
class DailyBelmeniaParams(
    private val kind: Int,
    private val owner: AnalyticsTracker,
    private val config: BelmeniaConfig,
    private val flag: Boolean,
    private val music: Music? = null,
) : (Bundle) -> Unit {

    constructor(owner: AnalyticsTracker, config: BelmeniaConfig, music: Music, flag: Boolean, kind: Int) :
        this(kind, owner, config, flag, music)

    override fun invoke(p1: Bundle) {
        when (kind) {
            0 -> p1.putString("liked", flag.toString().lowercase())
            else -> {
                p1.putString("music", music?.name)
                p1.putString("enabled", flag.toString().lowercase())
            }
        }
        AnalyticsTracker.putThemeAndType(p1, config)
    }
}
