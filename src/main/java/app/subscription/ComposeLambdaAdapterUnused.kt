// Branches of ComposeLambdaAdapter for kinds no file creates; kept out of the build (not-built.txt).
// The lines stand as they stood in ComposeLambdaAdapter.kt: the BarController constructor (kind 19,
// which no file calls) and the branches of kinds 0, 1, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 20, 21, 23.
package app.subscription

import b2.*
import i1.*
import actions.ControllerAction
import android.os.Bundle
import androidx.compose.foundation.text.selection.d2_2
import androidx.compose.foundation.text.selection.e2_2
import androidx.compose.foundation.text.selection.w2_2
import androidx.compose.material3.i8_2
import androidx.compose.material3.o7_2
import androidx.compose.material3.ua_2
import androidx.compose.material3.LocalContentColor
import androidx.lifecycle.Lifecycle
import callbacks.FragmentCallback
import com.dorbenor.app.R
import com.dorbenor.app.model.ColorThemeOption
import com.dorbenor.app.model.sound.LorsaZoDuration
import com.dorbenor.app.ui.dailygoal.DailyGoalListFragment
import com.dorbenor.app.ui.model.FavoriteUiItem
import com.dorbenor.app.ui.model.UiItem
import com.dorbenor.app.ui.placement.PlacementBottomSheet
import com.dorbenor.app.ui.renlefen.RenleFenBottomSheet
import com.dorbenor.app.ui.renlefen.RenleFenContext
import com.dorbenor.app.ui.track.TrackFragment
import com.dorbenor.ui.bar.BarButton
import controls.BarController
import dailygoals.DailyGoalListScreen
import theme.Dimens
import handlers.FragmentHandler
import androidx.compose.runtime.State
import `is`.a0_2
import `is`.i1_2
import `is`.p_2
import `is`.s1_2
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListState
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import app.coroutines3.v_2
import lifecycle.AppStartTracker
import palette.ColorSwatch
import picker.PickerItem
import androidx.compose.ui.platform.NoInspectorInfo
import app.ui.generated.i0_2
import app.ui.generated.k1_2
import settings.Backgrounds
import settings.SettingsViewModel
import sleep.SleepStarter
import lorsazo.LorsaZoActions
import lorsazo.LorsaZoDimens
import app.tortavio.LorsaZoViewModel
import app.theme3.AppColors
import app.theme3.AppDimens
import theme.AppTypography
import theme.ThemeLocals
import track.TrackScreenContent
import app.track.TrackScreens
import app.track.TrackScreenState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import deferred.f0_2
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.interaction.MutableInteractionSource
import org.koin.core.Koin
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Acts as a two-argument function whose behaviour is fixed once by kind. invoke casts obj, first
 * and second to the types that kind's branch expects, so a value of any other type throws
 * ClassCastException at the cast. Kinds with no branch here (2, 15, 18, 22 and any other number)
 * fall out of the when and return Unit.
 */
class ComposeLambdaAdapterUnused(val obj: Any?, val kind: Int) :
    Function2<Any?, Any?, Any?> {

    /**
     * Binds the controller to kind 19, so every invoke on such an instance runs the BarController
     * branch, with obj holding the controller for that branch's cast.
     */
    constructor(controller: BarController) : this(controller, 19)

    /**
     * The result depends on kind: kind 1 returns an Int, kind 3 returns the WindowInsets it was
     * built with, and kind 9 returns a Long or null. Every other branch returns Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val content = obj as SubscriptionState
                val composer = first as Composer

                // Kinds 0, 6, 8, 10, 12 and 23 each hand their obj and the composer to a single
                // call, with i1.b_2.D(1) as one argument; second is not read by any of them.
                SubscriptionScreen.Screen(content, composer, i1.b_2.D(1))

                return Unit
            }

            // Kind 1 takes an Int and one context element and returns an adjusted Int. It adds one
            // for an element equal to what collector.b holds under its key, returns Int.MIN_VALUE
            // for an element that differs, and runs a parent check for the key a0_2.b. Example:
            // value 3 with a matching element gives 4, while a mismatch gives Int.MIN_VALUE
            // whatever value was.
            1 -> {
                val collector = obj as ms.r_2

                var value = first as Int

                val element = second as CoroutineContext.Element

                val key = element.key

                val collectElement = collector.b[key]

                // For the key a0_2.b the element itself is not compared with collectElement;
                // instead its parent chain must lead back to collectJob.
                if (key === a0_2.b) {
                    val collectJob = collectElement as i1_2?
                    var emissionJob: i1_2? = element as i1_2
                    var emissionParent: i1_2? = null
                    // Walk up past scope coroutines to the job that really emits.
                    while (emissionJob != null) {
                        // The walk stops at collectJob or at the first job that is not an ns.r_2.
                        // If it runs off the chain because a parent handle or its parent is null,
                        // emissionParent stays null.
                        if (emissionJob === collectJob || emissionJob !is ns.r_2) {
                            emissionParent = emissionJob
                            break
                        }
                        val parentHandle = s1_2.b.get(emissionJob) as p_2?
                        emissionJob = parentHandle?.parent
                    }

                    // Any mismatch throws, including a walk that ended at null while collectJob is
                    // set. The only way past this check without reaching collectJob is for
                    // collectJob to be null and the walk to end at null as well.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" + "\t\tEmission from another coroutine is detected.\n" + "\t\tChild of $emissionParent, expected child of $collectJob.\n" + "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" + "\t\tTo mitigate this " + "restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }

                    // Only a non-null collectJob adds one, so with no collectJob the value is
                    // returned unchanged.
                    if (collectJob != null) {
                        value++
                    }
                } else if (element !== collectElement) {
                    // A mismatch replaces whatever count came in rather than adjusting it.
                    value = Int.MIN_VALUE
                } else {
                    value++
                }
                return value
            }

            // Kind 3 returns the insets it was constructed with and does not read second. The
            // composer only sees a W call with a fixed number followed by a p(false) call, in that
            // order.
            3 -> {
                val layoutScope = obj as WindowInsets
                val composer = first as Composer

                composer.W(582811792)

                composer.p(false)

                return layoutScope
            }

            4 -> {
                val composable = first as Composer
                val flag = second as Int
                // Both arguments come from the low bits of the Int. For example, flag 2 gives 0
                // and false, flag 3 gives 1 and true, and flag 0 gives 0 and true. When the call
                // returns false, the else branch calls Q instead of emitting anything. Kinds 5, 7,
                // 14, 17, 19 and 21 apply the same test to their own Int.
                if (composable.N(flag and 1, (flag and 3) != 2)) {
                    // The text shown is obj.toString(), so a null obj shows the string "null"; all
                    // the other arguments are fixed.
                    ua_2.d(
                        obj.toString(),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composable,
                        0,
                        0,
                        262142
                    )
                } else {
                    composable.Q()
                }

                return Unit
            }

            5 -> {
                val item = obj as UiItem
                val composer = first as Composer
                val value = second as Int

                if (composer.N(
                        value and 1,
                        (value and 3) != 2
                    )
                ) {
                    // item must really be a FavoriteUiItem, or the cast throws. isFavorite picks
                    // the filled heart and otherwise the outline; either way the icon is sized by
                    // Dimens.iconSize and tinted with the theme's icon color.
                    val icon = if ((item as FavoriteUiItem).isFavorite)
                        R.drawable.ic_heart_filled
                    else
                        R.drawable.ic_heart_outline
                    val tint = (composer.j(ThemeLocals.colors) as AppColors).icon
                    xg.b_2.d(
                        icon,
                        androidx.compose.foundation.layout.d_2.o(Modifier, Dimens.iconSize),
                        tint,
                        null,
                        composer,
                        0,
                        24
                    )
                } else {
                    composer.Q()
                }

                return Unit
            }

            6 -> {
                val state = obj as TrackScreenState
                val composer = first as Composer

                TrackScreens.TrackScreen(state, composer, i1.b_2.D(1))

                return Unit
            }

            7 -> {
                val fragment = obj as TrackFragment
                val composer = first as Composer
                val value = second as Int

                if (composer.N(
                        value and 1,
                        (value and 3) != 2
                    )
                ) {
                    composer.W(523578110)
                    // If reading Koin from the composer throws, the branch falls back to mt.a_2.b
                    // and logs a message through it. When that fallback is null too, it throws
                    // IllegalStateException carrying the first exception's text.
                    val koin =
                        try {
                            composer.j(ht.a_2.a) as Koin
                        } catch (e: Exception) {
                            val fallback = mt.a_2.b
                                ?: throw IllegalStateException("Can't get Koin context due to error:$e")
                            fallback.a.m(
                                "Error while accessing Koin context. Fallback on default context ..."
                            )
                            fallback
                        }
                    composer.p(false)
                    val qualifier = tt.c_2(TrackScreens::class)
                    // Each call looks up the same id, the class name of TrackScreens. A scope that
                    // an earlier call created is therefore found in the registry and reused, and
                    // koin.b creates one only when the lookup gives null.
                    val scopeId = TrackScreens::class.java.name
                    val scopeRegistry = koin.c
                    // Reuse the screen scope if it exists, otherwise create it.
                    var scope = scopeRegistry.c[scopeId] as wt.a_2?
                    if (scope == null) {
                        scope = koin.b(scopeId, qualifier, null)
                    }
                    // These two W calls and the one at the start of the branch are matched by
                    // three p(false) calls: one right after the Koin lookup and two after the
                    // remembered wrapper.
                    composer.W(-424940701)
                    composer.W(5004770)
                    val scopeChanged = composer.f(scope)
                    var remembered = composer.K()
                    // The wrapper is rebuilt only when the scope instance changed or the slot is
                    // still empty (`Composer.Empty`); otherwise the stored one is reused.
                    if (scopeChanged || remembered === Composer.Empty) {
                        remembered = jt.a_2(scope)
                        composer.h0(remembered)
                    }
                    remembered as jt.a_2
                    composer.p(false)
                    composer.p(false)
                    // The content is TrackScreenContent(fragment, 1), passed through q1.g_2.d with
                    // the composer. The first argument is derived from the scope that was found or
                    // created above.
                    i1.b_2.a(
                        ht.a_2.b.a(scope),
                        q1.g_2.d(
                            1444732952,
                            TrackScreenContent(fragment, 1),
                            composer
                        ),
                        composer,
                        56
                    )
                } else {
                    composer.Q()
                }

                return Unit
            }

            8 -> {
                val content = obj as pn.b_2

                val composer = first as Composer

                ia.i_2.i(content, composer, i1.b_2.D(1))

                return Unit
            }

            9 -> {
                val registrar = obj as d2_2

                val selectableId = second as Long

                // Kind 9 reads only second and never first. It returns the id unchanged when
                // e2_2.a accepts it for this registrar, and null otherwise.
                return if (e2_2.a(registrar, selectableId)) selectableId else null
            }

            10 -> {
                val state = obj as w2_2

                val content = first as Composer

                i0_2.i(state, content, i1.b_2.D(1))

                return Unit
            }

            11 -> {
                val scale = obj as s0.t0_2
                // second must be an a2.b_2 or the cast throws; first is not read.
                scale.d((second as a2.b_2).a)

                return Unit
            }

            12 -> {
                val content = obj as k1_2

                val composer = first as Composer

                content.a(i1.b_2.D(1), composer)

                return Unit
            }

            13 -> {
                val actions = obj as LorsaZoActions
                val pickerItem = second as PickerItem
                // pickerItem.value must be a LorsaZoDuration or the cast throws; first is not read
                // by this kind.
                val duration = pickerItem.value as LorsaZoDuration
                // Works only when `actions` is a LorsaZoViewModel; any other implementation
                // fails this cast.
                val viewModel = actions as LorsaZoViewModel
                val uiState = viewModel.uiState

                // Each item is marked selected exactly when its value equals the chosen duration.
                // Distinct values leave one item selected, while equal values would mark several.
                // The setting is written before showDurationPicker turns false.
                for (item in uiState.durationItems.value) {
                    item.isSelected = item.value == duration
                }

                viewModel.durationSetting.d(duration.value)
                uiState.showDurationPicker.value = false

                return Unit
            }

            14 -> {
                val interactionSource = obj as MutableInteractionSource

                val composer = first as Composer

                val value = second as Int

                if (composer.N(
                        value and 1,
                        (value and 3) != 2
                    )
                ) {
                    val buttonHeight = LorsaZoDimens.buttonHeight
                    val localDensity = LocalDensity
                    val density = composer.j(localDensity) as Density
                    val clipped = xg.r_2.d(
                        androidx.compose.foundation.layout.d_2.f(Modifier, with(density) { Dp(buttonHeight).toPx().toDp().value }),
                        RoundedCornerShape(AppDimens.cornerRadius)
                    )
                    val localColors = ThemeLocals.colors
                    // Two wrappers are applied in order to the clipped modifier. The first takes
                    // interactionSource and a value built from the theme's icon color; the second
                    // takes a background from Backgrounds.from with surfaceVariant. Both colors
                    // are read from ThemeLocals.colors.
                    val styled = androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.d_2.a(
                            clipped,
                            interactionSource,
                            o7_2.b(0.0f, 3, (composer.j(localColors) as AppColors).icon, false)
                        ),
                        Backgrounds.from((composer.j(localColors) as AppColors).surfaceVariant, 0.0f, 0.0f, 14),
                        null,
                        6
                    )

                    // Emits the box layout node holding the label.
                    val measurePolicy = j0.p_2.d(Alignment.TopStart, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = v1.a_2.c(composer, styled)
                    val factory = androidx.compose.ui.node.k.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    i1.b_2.z(composer, localMap, androidx.compose.ui.node.k.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.k.g
                    // The composite key hash is written when composer.S is true or when
                    // composer.K() returns a value different from the hash; otherwise that write
                    // is skipped.
                    if (composer.S || composer.K() != compositeKeyHash) {
                        kotlin.collections.unsigned.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)

                    // The label text comes from a.a_2.P with a fixed number. It is styled with
                    // AppTypography.buttonLabel and centered both by its modifier and by
                    // TextAlign.Center.
                    val label = a.a_2.P(2131953441, composer)
                    val labelStyle = AppTypography.buttonLabel
                    val center = Alignment.Center
                    val labelModifier = androidx.compose.foundation.layout.d_2.v(
                        androidx.compose.foundation.layout.d_2.b(
                            androidx.compose.foundation.layout.a_2.p(
                                androidx.compose.foundation.layout.b_2.a.a(Modifier, center),
                                LorsaZoDimens.labelHorizontalPadding,
                                0.0f,
                                2
                            ),
                            LorsaZoDimens.labelMinWidth,
                            0.0f,
                            2
                        ),
                        Alignment.CenterVertically,
                        2
                    )
                    val labelVerticalPadding = LorsaZoDimens.labelVerticalPadding
                    val labelDensity = composer.j(localDensity) as Density
                    ua_2.d(
                        label,
                        androidx.compose.foundation.layout.a_2.l(
                            labelModifier,
                            0.0f,
                            with(labelDensity) { Dp(labelVerticalPadding).toPx().toDp().value },
                            1
                        ),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        TextAlign.Center,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        labelStyle,
                        composer,
                        0,
                        24576,
                        113660
                    )
                    composer.p(true)
                } else {
                    composer.Q()
                }

                return Unit
            }

            16 -> {
                val observer = obj as t1.x_2

                val changes = first as Set<*>

                // pending holds null, a single Set, or a List of Sets. Example: with pending null,
                // a first change set S1 is stored as is; a second set S2 turns it into [S1, S2]; a
                // third set S3 gives [S1, S2, S3]. second is not read.
                val pending = observer.b

                // Queue the applied changes, then schedule processing if needed.
                while (true) {
                    val oldValue = pending.get()
                    val newItems: Collection<*> = when (oldValue) {
                        null -> changes
                        is Set<*> -> listOf(oldValue, changes)
                        is List<*> -> (oldValue as Collection<*>) + listOf(changes)
                        else -> {
                            // Any other stored value is rejected: i1.s.d gets the message, and if
                            // that call returns, KotlinNothingValueException is thrown.
                            i1.s.d("Unexpected notification")
                            throw KotlinNothingValueException()
                        }
                    }
                    // The compare-and-set stores the merged value only if no other thread has
                    // replaced pending meanwhile. A failed attempt is retried with the same
                    // newItems while pending still holds oldValue. Once pending has changed, the
                    // outer loop rebuilds newItems from the new value, so a concurrent change set
                    // is not overwritten.
                    do {
                        if (pending.compareAndSet(oldValue, newItems)) {
                            // observer.b() is consulted only after a successful store, and
                            // observer.a is invoked with s0.t_2(observer, 7) when it returns true;
                            // either way the branch returns Unit.
                            if (observer.b()) {
                                observer.a.invoke(s0.t_2(observer, 7))
                            }
                            return Unit
                        }
                    } while (pending.get() === oldValue)
                }
            }

            17 -> {
                val alpha = obj as State<Any?>
                val composer = first as Composer

                val emphasis = second as Int
                if (composer.N(emphasis and 1, (emphasis and 3) != 2)) {
                    // Builds and caches the check icon on first use.
                    var checkIcon = y9.a_2.a
                    // y9.a_2.a is reached without an instance, so the icon built here is shared by
                    // all instances, and every later kind 17 call skips the path building.
                    if (checkIcon == null) {
                        // The path is drawn on a 24 by 24 viewport and given a black fill.
                        val builder = h2.e_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = b2.t0_2(Color.Black.value.toLong())
                        val pathNodes = ArrayList<Any>(32)
                        pathNodes.add(h2.n_2(9.0f, 16.17f))
                        pathNodes.add(h2.m_2(4.83f, 12.0f))
                        pathNodes.add(h2.u_2(-1.42f, 1.41f))
                        pathNodes.add(h2.m_2(9.0f, 19.0f))
                        pathNodes.add(h2.m_2(21.0f, 7.0f))
                        pathNodes.add(h2.u_2(-1.41f, -1.41f))
                        pathNodes.add(h2.j_2.c)
                        @Suppress("UNCHECKED_CAST")
                        h2.e_2.a(builder, pathNodes as List<Nothing>, fill)
                        checkIcon = builder.b()
                        y9.a_2.a = checkIcon
                    }
                    // alpha.value must be a Number, and it is converted to Float for xg.h_2.e. The
                    // background uses the value accent.g() returns in a RectangleShape, and the
                    // icon is tinted with the current LocalContentColor.
                    val tint = (composer.j(LocalContentColor) as Color).value.toLong()
                    val background = androidx.compose.foundation.a_2.b(
                        xg.h_2.e(Modifier, (alpha.value as Number).toFloat()),
                        (composer.j(ThemeLocals.colors) as AppColors).accent.g(),
                        RectangleShape
                    )
                    composer.j(ThemeLocals.dimens) as AppDimens
                    xg.b_2.f(
                        checkIcon,
                        androidx.compose.foundation.layout.a_2.n(background, AppDimens.iconPadding),
                        tint,
                        null,
                        composer,
                        0,
                        24
                    )
                } else composer.Q()

                return Unit
            }

            19 -> {
                val controller = obj as BarController

                val push = first as Composer

                val value = second as Int

                if (push.N(value and 1, (value and 3) != 2)) {
                    // A new ControllerAction(controller, 16) is built and stored with push.h0 only
                    // when changed is true or the slot holds Composer.Empty. Otherwise the stored
                    // value is passed on, so BarButton.Content gets the same object across calls
                    // with an unchanged controller.
                    val changed = push.h(controller)
                    var onClick = push.K()
                    if (changed || onClick === Composer.Empty) {
                        onClick = ControllerAction(controller, 16)
                        push.h0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    BarButton.Content(onClick as () -> Unit, push, 0)
                } else {
                    push.Q()
                }

                return Unit
            }

            20 -> {
                val sink = obj as b2.j_2

                val data = first as ByteBuffer

                // Kind 20 does not read second; it forwards the buffer to sink.A.
                sink.A(data)

                return Unit
            }

            21 -> {
                val scrollState = obj as LazyListState
                val restoreFactory = first as Composer
                val value = second as Int
                if (restoreFactory.N(
                        value and 1,
                        (value and 3) != 2
                    )
                ) {
                    val painterResource = yc.b_2.F(
                        R.drawable.bg_upgrade_sunset,
                        0,
                        restoreFactory
                    )

                    // The header modifier is built with the string "headerId", and headerTransform
                    // is built from the list's scroll state. The transform is applied through
                    // v1.a_2.a with NoInspectorInfo before the painter for bg_upgrade_sunset is
                    // drawn.
                    val header = androidx.compose.ui.layout.v_2.l(
                        androidx.compose.foundation.layout.d_2.e(Modifier, 1.0f),
                        "headerId"
                    )

                    val headerTransform = i8_2(
                        scrollState,
                        19
                    )

                    v_2.n(
                        painterResource,
                        null,
                        v1.a_2.a(
                            header,
                            NoInspectorInfo,
                            headerTransform
                        ),
                        null,
                        androidx.compose.ui.layout.k.d,
                        0.0f,
                        null,
                        restoreFactory,
                        24624,
                        104
                    )
                } else {
                    restoreFactory.Q()
                }
                return Unit
            }

            23 -> {
                val content = obj as f0_2

                val composer = first as Composer

                content.a(i1.b_2.D(1), composer)

                return Unit
            }
        }
        // Reached only by kinds without a branch, since every branch above returns on its own.
        return Unit
    }
}
