package audiodata

/** The gain put on microphone input before analysis: High adds 20 dB, Unity leaves it. */
enum class InputGain {
    High,
    Unity,
}
