package app.log

/** The member-less base of the trends' shared selection markers (TrendSelection). */
abstract class SleepSession
