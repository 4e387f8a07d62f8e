package app.random

/** Makes the generators of the demo data: one [seed] (such as a night's reference date) always gives the same values. */
object RandomFactory {

    fun create(seed: Long): SeededRandom = SeededRandom(seed.toInt(), (seed ushr 32).toInt())
}
