/*
 * Navigation directions to the sleep aids destination that put the chosen sound category,
 * Originals by default, into the argument bundle under the key category.
 */
package com.dorbenor.app.ui.sounds

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorbenor.app.R
import com.dorbenor.app.model.SoundCategory
import java.io.Serializable

data class SoundsToLorsaZo(
    val category: SoundCategory = SoundCategory.Originals,
) : NavDirections {
    override val actionId: Int
        get() = R.id.sounds_to_sleep_aids

    override val arguments: Bundle
        get() = Bundle().apply {
            // A fresh bundle is built on every read; Parcelable is checked before Serializable, so
            // that path wins if both apply.
            if (Parcelable::class.java.isAssignableFrom(SoundCategory::class.java)) {
                putParcelable("category", category as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SoundCategory::class.java)) {
                putSerializable("category", category as Serializable)
            }
        }
}
