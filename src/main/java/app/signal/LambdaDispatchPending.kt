// Branches of LambdaDispatch whose creators are not built yet; kept out of the build (not-built.txt);
// move each back when its creator compiles. invoke(p1, p2), when (dispatchId):
//   kind 14: app/tortavio/LorsaZoLoadCoroutine.kt
package app.signal

import android.content.SharedPreferences
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.d_2
import app.compose.layout.MinimumInteractiveModifier
import androidx.compose.material3.m4_2
import androidx.compose.material3.r4_2
import androidx.compose.ui.layout.v_2
import androidx.compose.ui.node.k
import androidx.compose.ui.text.input.b0_2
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
import app.layout.Arrangements
import app.layout.RowPolicies
import app.model.sleepanalyzer.SleepStageSegmentWrapper
import app.saveable.SaveableRegistry
import app.saveable.SaveableStateHolder
import app.saveable.SaverScope
import app.sleep.ui.DorbeNorComponentsKt
import app.sleep.ui.DorbeNorDimens
import app.sound.SoundItem
import app.subscription.SubscriptionImages
import app.subscription.upgrade.UpgradeScreenKt
import app.text.AppText
import app.theme3.AppDimens
import app.theme3.TextStyles
import app.theme3.ThemeUtils
import app.ui.icon.AppIconKt
import app.ui.logo.AppLogo
import app.ui.modifier.Alignments
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import v1.a_2 as ModifierMaterializer
import app.ui.scroll.OrientedScrollState
import app.util.AppLogger
import app.util.sequence.StringResources
import com.motionscape.belmenia.Capping
import com.dorbenor.app.R
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.model.sound.LorsaZoSound

            14 -> {
                val soundLists = p1 as SoundLists
                val customSounds = p2 as List<*>
                // Items are scanned twice, once per category, and items in any other category are
                // dropped.
                val originals = ArrayList<Any?>()
                for (item in soundLists.items) {
                    // An item whose sound is not a LorsaZoSound throws ClassCastException.
                    if (((item as SoundItem).sound as LorsaZoSound).category == SoundCategory.Originals) {
                        originals.add(item)
                    }
                }
                val meditations = ArrayList<Any?>()
                for (item in soundLists.items) {
                    if (((item as SoundItem).sound as LorsaZoSound).category == SoundCategory.Meditations) {
                        meditations.add(item)
                    }
                }
                // List order fixes the order of the categories: Originals, Custom, Meditations.
                return listOf(
                    SoundCategory.Originals to originals,
                    SoundCategory.Custom to customSounds,
                    SoundCategory.Meditations to meditations
                )
            }
