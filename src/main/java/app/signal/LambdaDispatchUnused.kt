// Branches of LambdaDispatch for kinds no file creates; kept out of the build (not-built.txt).
// invoke(p1, p2), when (dispatchId), with the fallback else (the target icon and label row).
package app.signal

import android.content.SharedPreferences
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.d_2
import app.compose.layout.MinimumInteractiveModifier
import androidx.compose.material3.m4_2
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.ui.layout.v_2
import androidx.compose.ui.node.k
import androidx.compose.ui.text.input.TextFieldValue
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

            /**
             * Kind 0 stores the float as the progress of the wrapper's inner segment and returns
             * Unit, as the drawing and logging branches below also do.
             */
            0 -> {
                val segment = p1 as SleepStageSegmentWrapper
                val progress = p2 as Float
                segment.inner.progress = progress
                return Unit
            }
            /**
             * Kind 1 saves an oriented scroll state as a two-item list: first its float offset,
             * then true when it is vertical. Whatever restores it must read the items in that
             * order.
             */
            1 -> {
                p1 as SaverScope
                val state = p2 as OrientedScrollState
                return listOf(
                    state.offset.floatValue(),
                    (state.orientation.value as Orientation) == Orientation.Vertical
                )
            }
            2 -> {
                val scope = p1 as SaverScope
                val mutableState = p2 as MutableState<*>
                // Only a snapshot state has the mutation policy that the restored holder is built
                // with, so any other MutableState ends in an exception.
                if (mutableState !is SnapshotMutableState<*>) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val proposed: Any? = mutableState.value
                // The value goes through the saver function at TextFieldValue.d.b together with
                // the scope, and that result is what gets kept, not the raw value.
                val saved: Any? = (TextFieldValue.d.b as Function2<Any?, Any?, Any?>).invoke(scope, proposed)
                var restored: Any? = null
                // A null from that saver yields null instead of a holder; otherwise the holder
                // carries the original state's mutation policy.
                if (saved != null) {
                    val policy = mutableState.mutationPolicy() as SnapshotMutationPolicy<Any?>
                    restored = MutableStateHolder(saved, policy)
                }
                return restored
            }
            3 -> {
                p1 as SaverScope
                val holder = p2 as SaveableStateHolder
                val savedStates = holder.savedStates
                val registries = holder.registries
                val keys = registries.keys
                val values = registries.values
                val metadata = registries.metadata
                // Walks the occupied slots of the registry table and stores each registry's saved values.
                val lastGroup = metadata.size - 2
                // Each long of metadata holds the control bytes of eight slots, and lastGroup is
                // the last long walked. Three longs give lastGroup 1, and fewer than two skip the
                // walk entirely.
                if (lastGroup >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var group = metadata[groupIndex]
                        if ((((group.inv() shl 7) and group) and -9187201950435737472L) != -9187201950435737472L) {
                            // slotCount is 8 before lastGroup and 7 at it. With lastGroup 1, group
                            // 0 gives 8 - ((-1).inv() ushr 31) = 8, and group 1 gives 8 -
                            // ((0).inv() ushr 31) = 7.
                            val slotCount = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                            for (i in 0 until slotCount) {
                                // A low byte below 128 marks an occupied slot, whose entry sits at
                                // groupIndex * 8 + i in both keys and values; group 2, slot 3 is
                                // index 19.
                                if ((0xffL and group) < 128L) {
                                    val index = (groupIndex shl 3) + i
                                    val key = keys[index]
                                    val map = (values[index] as SaveableRegistry).saveState()
                                    // A registry with nothing to save has its key removed, so
                                    // savedStates keeps no empty map and no stale entry from an
                                    // earlier save; otherwise the new map replaces the old one.
                                    if (map.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, map)
                                    }
                                }
                                // The shift brings the next slot's control byte into the low eight
                                // bits.
                                group = group shr 8
                            }
                            // Only lastGroup has fewer than eight slots, so a short group ends the
                            // walk.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastGroup) {
                            break
                        }
                        groupIndex++
                    }
                }
                // An empty result becomes null, so a holder without states saves nothing.
                return if (!savedStates.isEmpty()) savedStates else null
            }
            4 -> {
                p1 as SaverScope
                return p2
            }
            /**
             * Kind 5 ignores the incoming flags and composes DorbeNorComponentsKt.Content with
             * flags built from 1.
             */
            5 -> {
                val composer = p1 as Composer
                p2 as Int
                DorbeNorComponentsKt.Content(ComposerUpdater.updateChangedFlags(1), composer)
                return Unit
            }
            /**
             * Kind 7 draws the right chevron at DorbeNorDimens.iconSize. When shouldExecute, which
             * the low bits of changed feed, declines, skipToGroupEnd keeps the earlier output.
             */
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    m4_2.a(AppIcons.painter(R.drawable.ic_chevron_right, 0, composer), null, d_2.o(modifier, DorbeNorDimens.iconSize), 0L, composer, 48, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            /**
             * Kinds 12 and 13 ignore the event and owner they receive and log a fixed onStart or
             * onStop line under the AppLifecycle tag, so the line names the kind, not the event.
             */
            12 -> {
                p1 as Lifecycle.Event
                p2 as androidx.lifecycle.b0_2
                val tree = AppLogger.tree
                tree.tag("AppLifecycle")
                tree.debug("onStart")
                return Unit
            }
            13 -> {
                p1 as Lifecycle.Event
                p2 as androidx.lifecycle.b0_2
                val tree = AppLogger.tree
                tree.tag("AppLifecycle")
                tree.debug("onStop")
                return Unit
            }
            /**
             * Kind 16 draws the app logo at SubscriptionImages.logoSize and can be skipped in the
             * same way as kind 7.
             */
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    m4_2.a(AppIcons.painter(R.drawable.logo_dorbenor, 0, composer), null, d_2.o(modifier, SubscriptionImages.logoSize), 0L, composer, 432, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            /**
             * Kind 21 clamps value into 0..limit: with limit 3, 5 gives 3 and -1 gives 0, and a
             * negative limit gives 0 for any value.
             */
            21 -> {
                val value = p1 as Float
                val limit = p2 as Float
                val bound = Capping.bound
                return Math.max(Math.min(value, limit), 0.0f)
            }
            /**
             * Kind 22 shifts value by limit at most once. With limit 5, 7 gives 2 and -1 gives 4,
             * while 3 and 5 stay as they are; 12 gives 7, which is still above the limit.
             */
            22 -> {
                var floatValue1: Float = p1 as Float
                val floatValue2: Float = p2 as Float
                val bound = Capping.bound
                floatValue1 = if (floatValue1 > floatValue2) {
                    floatValue1 - floatValue2
                } else {
                    if (floatValue1 < 0.0f) {
                        floatValue1 + floatValue2
                    } else {
                        floatValue1
                    }
                }
                return floatValue1
            }
            /**
             * Kind 23 returns value unchanged and ignores the second float.
             */
            23 -> {
                val value = p1 as Float
                p2 as Float
                val bound = Capping.bound
                return value
            }
            25 -> {
                val composer = p1 as Composer
                p2 as Int
                UpgradeScreenKt.Content(ComposerUpdater.updateChangedFlags(1), composer)
                return Unit
            }
            else -> {
                // Any other kind draws a row of the target icon and a label, spaced by
                // AppDimens.spacing and centred vertically.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.consume(ThemeUtils.localDimens) as AppDimens
                    val measurePolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(AppDimens.spacing), Alignments.centerVertically, composer, 0)
                    val compoundKeyHash: Int = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val nodeFactory = k.b
                    composer.startReusableNode()
                    // A node is created only while the composer inserts; on recomposition the
                    // existing node is reused and only its properties are updated.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUpdater.set(composer, measurePolicy, k.f)
                    ComposerUpdater.set(composer, localMap, k.e)
                    val setCompoundHash = k.g
                    // The compound key hash is written only on insert or when it differs from the
                    // remembered value, so the write is skipped otherwise.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        kotlin.collections.unsigned.a_2.u(compoundKeyHash, composer, compoundKeyHash, setCompoundHash)
                    }
                    ComposerUpdater.set(composer, materialized, k.d)
                    AppIconKt.AppIcon(AppIcons.painter(R.drawable.ic_target, 0, composer), null, 0L, null, null, composer, 24576, 14)
                    val label = StringResources.get(2131952047, composer)
                    composer.consume(ThemeUtils.localTextStyles) as TextStyles
                    AppText.Text(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, TextStyles.label, composer, 0, 0, 131070)
                    // end(true) closes the node opened by startReusableNode, so the icon and label
                    // composed between them are this row's content.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
