package sleep

/** Continues the sleep start flow once one of its sheets has closed (MainActivity's sheet results). */
interface SleepStarter {
    fun startSleep()
}
