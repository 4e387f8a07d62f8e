package app.util

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import delegates.viewLifecycleBinding

/**
 * The Parcelable stored under [key], read the same way on every Android version; throws when the
 * bundle holds none.
 */
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T =
    BundleCompat.getParcelable(this, key, T::class.java)!!

/** A binding of the fragment's view, made on first read and dropped with the view. */
fun <T> Fragment.viewBinding(create: () -> T): Lazy<T> = viewLifecycleBinding(create)
