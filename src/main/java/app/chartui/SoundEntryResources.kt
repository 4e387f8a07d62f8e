package app.chartui

import app.sound.SoundEntry

/** A sound's picture (a drawable) as the sound classes hold it in getType (LorsaZoSound). */
val SoundEntry.imageRes: Int get() = type

/** A sound's title (a string resource) as the sound classes hold it in getCount. */
val SoundEntry.titleRes: Int get() = count

/** A sound's subtitle (a string resource) as the sound classes hold it in getIcon. */
val SoundEntry.subtitleRes: Int get() = icon
