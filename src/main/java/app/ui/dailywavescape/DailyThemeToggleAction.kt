/*
 * Toggles either the theme music or the like state of the current daily theme on
 * BelmeniaViewModel, then persists the result in settings and logs an analytics event. Both
 * branches read the theme through uiStateHolder.currentTheme() and store the outcome before
 * logging it.
 */
package app.ui.dailywavescape

import analytics2.DailyBelmeniaParams
import app.sound.musicFor
import com.dorbenor.app.model.sound.Music
import kotlin.Unit
import kotlin.collections.minus
import kotlin.collections.plus

/** Actions of [BelmeniaViewModel]: `kind` 0 toggles the theme music, any other value toggles the like. */
class DailyThemeToggleAction(private val owner: BelmeniaViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val player = owner.audioPlayer; val state = owner.uiStateHolder
                // The current playback state decides the direction: if anything is playing it
                // stops, otherwise the music for the current style starts. The flag follows, so
                // both the saved setting and the analytics event see the new value.
                if (player.isAnyPlaying()) { player.stopPlayback(); state.isMusicPlaying.value = false }
                else { player.play(musicFor(state.currentTheme().style)); state.isMusicPlaying.value = true }
                owner.settings.belmeniaAudioEnabled = state.isMusicPlaying.value
                val analytics = owner.analytics
                val dailyTheme = state.currentTheme()
                val playing = state.isMusicPlaying.value
                val music: Music = musicFor(state.currentTheme().style)
                analytics.logger.logEvent("daily_belmenia_music", DailyBelmeniaParams(analytics, dailyTheme, music, playing, 2))
            }
            else -> {
                val state = owner.uiStateHolder; val theme = state.currentTheme(); val like = state.isLiked
                val item = theme.theme
                val store = owner.settings
                val id = item.id
                // Removes the theme id from likedThemeKeys if it is present, or adds it if absent.
                // isLiked is then read back from the stored set.
                store.wavescapes = store.wavescapes.copy(likedThemeKeys = if (store.wavescapes.likedThemeKeys.contains(id)) store.wavescapes.likedThemeKeys - id else store.wavescapes.likedThemeKeys + id)
                like.value = store.wavescapes.likedThemeKeys.contains(item.id)
                val analytics = owner.analytics
                val currentTheme = state.currentTheme()
                analytics.logger.logEvent("daily_belmenia_liked", DailyBelmeniaParams(0, analytics, currentTheme, like.value))
            }
        }
    }
}
