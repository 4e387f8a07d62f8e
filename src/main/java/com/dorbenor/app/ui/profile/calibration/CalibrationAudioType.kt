package com.dorbenor.app.ui.profile.calibration

/**
 * What the tone calibration screen plays: one generated tone (Mono), a generated pair silent on
 * one side (Right, Left), a pair at 200 and 400 Hz (Mic), or the motion-sensing tone (Belmenia).
 */
enum class CalibrationAudioType {
    Mono,
    Right,
    Left,
    Mic,
    Belmenia,
}
