package app.base

import android.os.Bundle
import android.os.Parcelable
import app.util.getParcelableCompat

/** The Parcelable argument stored under [key]; throws when the arguments hold none. */
inline fun <reified T : Parcelable> Bundle.requireArg(key: String): T = getParcelableCompat(key)
