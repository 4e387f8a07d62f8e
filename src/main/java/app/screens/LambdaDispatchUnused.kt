// Branches of LambdaDispatch for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from LambdaDispatch.kt.
package app.screens

import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.material3.m4_2
import androidx.compose.material3.ua_2
import holder.Composables
import androidx.compose.runtime.Composer as SlotComposer
import i1.*
import app.holder.SnapshotState
import kotlinx.coroutines.ThreadContextElement
import chart.SleepStageSegment
import com.dorbenor.app.R
import icons.AppIcons
import images.ImageComposables
import insets.ScreenInsets
import layout.Arrangements
import layout.ColumnPolicies
import math.MathUtils
import panels.PanelScreens
import res.Strings
import state.RangeState
import stats.StatsData
import stats.StatsScreens
import app.theme3.AppColors
import app.theme3.AppDimens
import theme.AppTypography
import theme.ThemeLocals
import threading.ContextState
import ui.Alignments
import ui.BaseModifier
import v1.a_2 as ModifierMaterializer
import kotlin.coroutines.CoroutineContext

            /**
             * Kind 0: a composable body that shows one text in the body style of AppTypography. As
             * in the other composable kinds, p1 carries the composer and p2 the changed flags.
             */
            0 -> {
                val composer = p1 as SlotComposer
                val flags = p2 as Int
                // The body runs only when shouldExecute agrees for these flags. Otherwise
                // skipToGroupEnd leaves the group as it was last composed, so nothing in it is
                // emitted again.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val text = Strings.stringResource(2131953879, composer)
                    // The typography local is read from the composer and cast, but the result is
                    // not kept; the style passed below is AppTypography.bodyStyle.
                    composer.consume(ThemeLocals.localTypography) as AppTypography
                    ua_2.d(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, AppTypography.bodyStyle, composer, 0, 0,
                            131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            /**
             * Kind 4 is one fold step over a coroutine context, carried in state. A
             * ThreadContextElement installs its value for state.context on the current thread, and
             * the previous thread value is kept for later restoring. Any other element leaves
             * state as it is. Returning state lets the fold pass it on to the next element.
             */
            4 -> {
                val state = p1 as ContextState
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    val threadElement = element as ThreadContextElement<Any?>
                    val oldValue = threadElement.updateThreadContext(state.context)
                    val values = state.values
                    val index = state.index
                    // The old value and the element are both stored at the same saved index, so
                    // values[i] always pairs with elements[i]. For example, at index 2 both land
                    // in slot 2 and index becomes 3.
                    values[index] = oldValue
                    val elements = state.elements
                    state.index = index + 1
                    elements[index] = threadElement
                }
                state
            }
            /**
             * Kind 5: a three-item list of the range's start, its offset and its end. The offset
             * is clamped to -0.5..0.5, so 0.8 becomes 0.5 while -0.2 stays -0.2.
             */
            5 -> {
                val rangeState = p2 as RangeState
                listOf<Any?>(
                    rangeState.startValue(),
                    MathUtils.clamp((rangeState.offset.state as SnapshotState).floatValue(), -0.5f, 0.5f),
                    rangeState.endValue()
                )
            }
            /**
             * Kind 6: the navigation icon with a string resource as its description, drawn with
             * MinimumInteractiveModifier.a as its modifier.
             */
            6 -> {
                val composer = p1 as SlotComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val icon = AppIcons.navigationIcon()
                    val description = Strings.stringResource(2131951965, composer)
                    m4_2.b(icon, description, MinimumInteractiveModifier.a, 0L, composer, 384, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            /**
             * Kind 7: a column layout node (top arrangement, start alignment) whose only child is
             * the list-text icon.
             */
            7 -> {
                val composer = p1 as SlotComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val measurePolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val modifier = BaseModifier
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = androidx.compose.ui.node.k.b
                    // A node is created only while the composer is inserting; on recomposition the
                    // existing node is reused. Either way, its measure policy, local map, key hash
                    // and modifier are then set on it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Composables.set(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    Composables.set(composer, localMap, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    // The key hash is written only on insert or when it differs from the
                    // remembered value, so an unchanged node is not updated again.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    Composables.set(composer, materialized, androidx.compose.ui.node.k.d)
                    ImageComposables.image(AppIcons.painter(R.drawable.ic_list_text, 0, composer), null, modifier, null, null, 0.0f,
                            null, composer, 432, 120)
                    // end(true) closes the node that startReusableNode opened; the two calls must
                    // stay paired.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            /**
             * Kind 9: the three-dots menu painter drawn as an image with no content description.
             */
            9 -> {
                val composer = p1 as SlotComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val painter = AppIcons.painter(R.drawable.ic_menu_3dots, 0, composer)
                    ImageComposables.image(painter, null, MinimumInteractiveModifier.a, null, null, 0.0f, null, composer, 432, 120)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            /**
             * Kind 10: a new ScreenInsets made inside a replace group. The group is closed before
             * the insets are returned, so group start and end stay balanced.
             */
            10 -> {
                val composer = p1 as SlotComposer
                composer.startReplaceGroup(1491107366)
                val insets = ScreenInsets()
                composer.end(false)
                insets
            }
            /**
             * Kind 11, like kind 16, composes a whole screen, passing updateChangedFlags(1) as its
             * flags.
             */
            11 -> {
                val composer = p1 as SlotComposer
                StatsScreens.statsScreen(Composables.updateChangedFlags(1), composer)
                Unit
            }
            /**
             * Kind 13: a copy of the stats made by StatsData.copyWith, with null for both values.
             */
            13 -> {
                val stats = p2 as StatsData
                StatsData.copyWith(stats, null, null, 15)
            }
            16 -> {
                val composer = p1 as SlotComposer
                PanelScreens.panel(Composables.updateChangedFlags(1), composer)
                Unit
            }
            /**
             * Kind 17: the navigation icon with a different description from kind 6, and no
             * modifier given.
             */
            17 -> {
                val composer = p1 as SlotComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    m4_2.b(AppIcons.navigationIcon(), Strings.stringResource(2131952098, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            /**
             * Kind 19: a text inset at its start by the theme's startPadding, with zero on the
             * other sides.
             */
            19 -> {
                val composer = p1 as SlotComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val text = Strings.stringResource(2131953373, composer)
                    composer.consume(ThemeLocals.localDimens) as AppDimens
                    val startPadding = AppDimens.startPadding
                    ua_2.d(text, androidx.compose.foundation.layout.a_2.r(BaseModifier, startPadding, 0.0f, 0.0f, 0.0f, 14), 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            /**
             * Kind 20: the edit-pencil painter on the base modifier with 18.4f, tinted with the
             * palette's icon tint.
             */
            20 -> {
                val composer = p1 as SlotComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    m4_2.a(AppIcons.painter(R.drawable.ic_edit_pencil, 0, composer), null,
                            androidx.compose.foundation.layout.d_2.o(BaseModifier, 18.4f), AppColors.palette.iconTint, composer, 432,
                            0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            /**
             * Kinds 22 to 24 each write one animation value of the segment (fade, expand or slide)
             * from the float in p2.
             */
            22 -> {
                val segment = p1 as SleepStageSegment
                val value = p2 as Float
                segment.animation.fade = value
                Unit
            }
            23 -> {
                val segment = p1 as SleepStageSegment
                val value = p2 as Float
                segment.animation.expand = value
                Unit
            }
            24 -> {
                val segment = p1 as SleepStageSegment
                val value = p2 as Float
                segment.animation.slide = value
                Unit
            }
            /**
             * Kind 25 example: startFraction 0.2 and endFraction 0.6 give a blend of 0.4. With
             * baseValue 10 and value 20, the result is 0.6·10 + 0.4·20 = 14. A blend of 0 keeps
             * baseValue, and a blend of 1 gives value.
             */
            25 -> {
                val segment = p1 as SleepStageSegment
                val value = p2 as Float
                val bounds = segment.bounds
                // Blends the base value towards the target by the mean of both fractions
                val blend = (bounds.startFraction + bounds.endFraction) / 2
                segment.currentValue = (1 - blend) * segment.baseValue + value * blend
                Unit
            }
            /**
             * Kinds 26 and 27 both set position.x, while kind 28 sets position.y.
             */
            26 -> {
                val segment = p1 as SleepStageSegment
                val value = p2 as Float
                segment.position.x = value
                Unit
            }
            27 -> {
                val segment = p1 as SleepStageSegment
                val value = p2 as Float
                segment.position.x = value
                Unit
            }
            28 -> {
                val segment = p1 as SleepStageSegment
                val value = p2 as Float
                segment.position.y = value
                Unit
            }
            else -> {
                // Every other kind sets baseValue, the value that kind 25 blends from.
                val segment = p1 as SleepStageSegment
                val value = p2 as Float
                segment.baseValue = value
                Unit
            }
