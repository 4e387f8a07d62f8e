package app.sound

import com.dorbenor.app.model.sound.Music
import com.motionscape.belmenia.BelmeniaStyle

/** The music that plays under [style]. */
fun musicFor(style: BelmeniaStyle): Music = Music.entries.first { it.style == style }
