package app.alarm.sounds

/** A receiver of sound item taps that OptionItemAction hands the item to. */
interface SoundItemListener
