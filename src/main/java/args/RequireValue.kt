package args

import android.os.Bundle

/** The argument stored under [key]; a missing key or a value of another type is an error. */
@Suppress("DEPRECATION")
inline fun <reified T> Bundle.requireValue(key: String): T {
    require(containsKey(key)) { "Missing argument $key" }
    return get(key) as T
}
