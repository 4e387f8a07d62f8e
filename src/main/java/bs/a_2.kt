package bs

/** kotlin.time.Duration.Companion under the obfuscated name that the Java callers hold (and don't read). */
class a_2
