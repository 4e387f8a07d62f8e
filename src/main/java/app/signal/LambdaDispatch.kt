/*
 * Packs several small, unrelated functions into one two-argument function object, and the integer
 * fixed at construction chooses which body runs. Two kinds group sound items into category/list
 * pairs, and three read single values from SharedPreferences. The rest emit Compose UI (an icon, a
 * text or the logo), each skipping its content when the Composer allows it. No state is kept
 * between calls: each invoke uses only its two arguments and the stored id, which must match the
 * types the chosen kind casts to.
 */
package app.signal

import android.content.SharedPreferences
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.layout.v_2
import app.text.AppText
import app.ui.logo.AppLogo
import app.compose.layout.MinimumInteractiveModifier
import androidx.compose.material3.m4_2
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.ui.node.k
import androidx.lifecycle.Lifecycle
import app.alarm4.SoundLists
import androidx.compose.runtime.Composer
import i1.*
import app.holder.ComposerUpdater
import androidx.compose.runtime.MutableState
import app.holder.MutableStateHolder
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.snapshots.SnapshotMutableState
import app.icons.AppIcons
import app.model.sleepanalyzer.SleepStageSegmentWrapper
import app.sound.SoundItem
import app.sound.SoundItem2
import app.theme3.AppDimens
import app.theme3.TextStyles
import app.theme3.ThemeUtils
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import v1.a_2 as ModifierMaterializer
import app.util.sequence.StringResources
import com.dorbenor.app.R
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.model.sound.LorsaZoSound

/**
 * Two-argument lambda whose body is selected by [dispatchId].
 */
class LambdaDispatch(@JvmField val dispatchId: Int) : Function2<Any?, Any?, Any?> {

    /** The first argument is ignored. */
    constructor(ignored: Int, dispatchId: Int) : this(dispatchId)

    /**
     * Every branch casts p1 and p2 to the types its kind expects, so a mismatched argument throws
     * ClassCastException before any work is done. An id not listed falls to the else branch and
     * throws IllegalArgumentException. The composable kinds return Unit, and the others return a
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only kind 11 uses this, as the base of the logo's modifier chain.
        val modifier = EmptyModifier
        when (dispatchId) {
            14 -> {
                // Builds three category/list pairs in the order Originals, Custom, Meditations,
                // and the custom list is passed through unchanged.
                val soundLists = p1 as SoundLists
                val customSounds = p2 as List<*>
                val originals = ArrayList<Any?>()
                // Two separate passes over lorsaZo keep the source order within each category and
                // drop items of any other category. Example: [A Originals, B Meditations, C
                // Originals] gives Originals [A, C] and Meditations [B].
                for (item in soundLists.lorsaZo) {
                    // An item whose sound entry is not a LorsaZoSound throws ClassCastException.
                    if (((item as SoundItem2).sound as LorsaZoSound).category == SoundCategory.Originals) {
                        originals.add(item)
                    }
                }
                val meditations = ArrayList<Any?>()
                for (item in soundLists.lorsaZo) {
                    if (((item as SoundItem2).sound as LorsaZoSound).category == SoundCategory.Meditations) {
                        meditations.add(item)
                    }
                }
                return listOf(
                    SoundCategory.Originals to originals,
                    SoundCategory.Custom to customSounds,
                    SoundCategory.Meditations to meditations
                )
            }
            15 -> {
                // Unlike kind 14, this takes soundLists.originals as it stands, without filtering,
                // and returns only two pairs, with no Meditations entry.
                val soundLists = p1 as SoundLists
                val customSounds = p2 as List<*>
                return listOf(
                    SoundCategory.Originals to soundLists.originals,
                    SoundCategory.Custom to customSounds
                )
            }
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The composer gets the lowest bit of changed and whether the low two bits differ
                // from 2. For changed = 2 it gets 0 and false, and for changed = 0 it gets 0 and
                // true.
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    val icon = AppIcons.navigationIcon()
                    val description = StringResources.get(2131951965, composer)
                    val touchTarget = LocalMinimumInteractiveComponentSize
                    m4_2.b(icon, description, MinimumInteractiveModifier.a, 0L, composer, 384, 8)
                } else {
                    // Skipping to the group end leaves the content composed earlier in place
                    // instead of emitting it again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Kind 8 repeats kind 6 call for call, and so does kind 24.
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    val icon = AppIcons.navigationIcon()
                    val description = StringResources.get(2131951965, composer)
                    val touchTarget = LocalMinimumInteractiveComponentSize
                    m4_2.b(icon, description, MinimumInteractiveModifier.a, 0L, composer, 384, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    // Differs from kinds 6, 8 and 24 by passing null in place of
                    // MinimumInteractiveModifier.a, with trailing arguments 0 and 12 instead of
                    // 384 and 8.
                    m4_2.b(AppIcons.navigationIcon(), StringResources.get(2131951965, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                // The key argument is not used; the stored key is fixed.
                val preferences = p1 as SharedPreferences
                p2 as String
                // Checking contains first lets callers tell a missing value (null) from a stored
                // 0, so the default 0 of getInt is never returned for an absent key.
                return if (preferences.contains("toneFrequency")) {
                    preferences.getInt("toneFrequency", 0)
                } else {
                    null
                }
            }
            18 -> {
                val preferences = p1 as SharedPreferences
                p2 as String
                // An absent key yields the default "", and the elvis also turns a stored null into
                // "", so the result is never null.
                return preferences.getString("appInstanceIdentifier", "") ?: ""
            }
            19 -> {
                val preferences = p1 as SharedPreferences
                p2 as String
                // With no stored value, the volume reads as 0.5f.
                return preferences.getFloat("audioPlayerVolume", 0.5f)
            }
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The same call as kind 9, with the lowest bit of changed passed in the other
                    // operand order.
                    m4_2.b(AppIcons.navigationIcon(), StringResources.get(2131951965, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val icon = AppIcons.navigationIcon()
                    val description = StringResources.get(2131951965, composer)
                    val touchTarget = LocalMinimumInteractiveComponentSize
                    m4_2.b(icon, description, MinimumInteractiveModifier.a, 0L, composer, 384, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    // Only the text comes from the string resource resolved through the composer.
                    // The remaining arguments are passed as zero, null or false, with the final
                    // mask 262142.
                    AppText.Text(StringResources.get(2131951966, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    // The logo's modifier chains from the empty Modifier through d_2.e with 1.0f
                    // and then v_2.l with "logo", and 6 is passed as the last argument.
                    AppLogo.Content(v_2.l(d_2.e(modifier, 1.0f), "logo"), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Kinds 14 and 15 wait in LambdaDispatchPending.kt; the others, and the fallback, are in
                // LambdaDispatchUnused.kt.
                throw IllegalArgumentException("kind $dispatchId")
            }
        }
    }
}
