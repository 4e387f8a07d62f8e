package app.settings3

import com.dorbenor.app.ui.settings.SettingsOption

class DebugSpaceItem : PreferenceRow {
    // Always stands for SettingsOption.DEBUG_SPACE, so any two instances are equal.
    override fun equals(other: Any?): Boolean = this === other || other is DebugSpaceItem

    /**
     * Matches the constant every instance stands for, keeping equals and hashCode consistent.
     */
    override fun hashCode(): Int = SettingsOption.DEBUG_SPACE.hashCode()

    override fun toString(): String = "ClickableSpace(data=${SettingsOption.DEBUG_SPACE})"
}
