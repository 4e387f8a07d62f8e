package com.dorbenor.app.usecase

/**
 * The debug data generator's settings (the generation itself is app.core.DemoDataSeeder): how often a generated
 * night gets an extra such as a daily goal or a dream journal entry.
 */
class GenerateRandomDataUseCase {

    enum class GenerateType {
        None, Random, EveryRecord;

        /** Whether a night gets the extra: never, on the night's [coin], or always. */
        fun chance(coin: Boolean): Boolean = when (this) {
            None -> false
            Random -> coin
            EveryRecord -> true
        }
    }
}
