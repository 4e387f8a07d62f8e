package lf

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** The Parcelable stored under [key], read the same way on every Android version; null when none is. */
fun Bundle.getParcelableCompat(key: String): Parcelable? =
    BundleCompat.getParcelable(this, key, Parcelable::class.java)
