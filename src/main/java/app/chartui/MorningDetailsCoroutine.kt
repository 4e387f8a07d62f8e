package app.chartui

/** Takes the values that the morning details flow lets through (app.util4.emitIfFlagged). */
interface MorningDetailsCoroutine {
    suspend operator fun invoke(value: Any?)
}
