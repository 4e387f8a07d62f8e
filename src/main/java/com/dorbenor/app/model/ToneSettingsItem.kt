package com.dorbenor.app.model

/**
 * The tone that sleep tracking plays and listens for, chosen by the hearing check. [nickname] is
 * the tone frequency in Hz (the value kept as toneFrequency); 0 turns the tone filter off, for a
 * phone lying on the mattress. 18188 Hz is the default tone.
 */
enum class ToneSettingsItem(val nickname: Int, val analyticsName: String) {
    Low(17000, "low"),
    Medium(18188, "medium"),
    High(19500, "high"),
    Mattress(0, "mattress");

    /** The frequency stored as the selected tone. */
    val toneId: Int
        get() = nickname

    /** The tone frequency in Hz, as played and stored as toneFrequency. */
    val frequency: Int
        get() = nickname

    companion object {
        /** The item of the stored frequency; with none, the default tone (18188 Hz), else the first. */
        @JvmStatic
        fun toneSettingFor(frequency: Int?): ToneSettingsItem =
            entries.firstOrNull { frequency != null && it.nickname == frequency }
                ?: entries.firstOrNull { it.nickname == 18188 }
                ?: entries.first()
    }
}
