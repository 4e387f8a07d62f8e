/*
 * Composable helpers that share one pattern: per-argument change checks are folded into a flag
 * word of 3-bit fields, one per parameter in declaration order. `composer.N` or a mask test then
 * chooses between the body and a bare `composer.Q()`. Derived values read through `composer.K()`
 * are rebuilt and handed to `composer.h0()` only when they equal `Composer.Empty` or a change
 * check fires. Before each call to another helper, the outgoing flag word is shifted so that every
 * field lands at the callee's parameter position. `Crossfade` feeds `AnimatedTabContent`, and
 * `ResourceIcon` feeds `PainterImage`; the casts on values read back are what the unchecked-cast
 * suppression covers.
 */
@file:Suppress("UNCHECKED_CAST")
@file:JvmName("ComposeHelpers")

package app.ui.compose

import kotlinx.collections.immutable.toImmutableList
import i1.*
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.collection.MutableScatterMap
import androidx.compose.material3.VectorImageRestart
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.animation.core.Transition
import deferred.j1_2
import deferred.*
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * Picker over the values of [ageRange], starting at the value 21. With [showUpperBound] the first
 * label is prefixed with a less-or-equal sign and the closing one with a greater-or-equal sign.
 */
fun AgeRangeSelector(
    ageRange: IntRange,
    modifier: Modifier?,
    showLowerBound: Boolean,
    showUpperBound: Boolean,
    onSelected: Function1<Int?, Unit>?,
    composer: Composer,
    changed: Int,
) {
    // Copied into a var because the lambda built at the end receives true once the picker branch
    // has run, and `showLowerBound` when the else branch ran.
    var lowerBoundShown = showLowerBound
    composer.Y(-748906837)
    // Field values per parameter: `ageRange` gives 4 or 2, `modifier` gives 256 or 128, and
    // `onSelected` gives 131072 or 65536. The 0xc00 is fixed and no check is made for
    // `showUpperBound`. With every check false and `changed` = 0, dirty = 2|128|0xc00|65536 =
    // 0x10c82.
    val dirty = changed or (if (composer.h(ageRange)) 4 else 2) or (if (composer.f(modifier)) 256 else 128) or
        0xc00 or (if (composer.h(onSelected)) 131072 else 65536)

    // 0x12493 keeps bit 0 plus the low bit of each 3-bit field, and 74898 is 0x12492. With the
    // example flags 0x10c82 the masked value is 0x10482, which fails the test. The fields at 0x10
    // and 0x2000 can only come from `changed` here.
    if ((0x12493 and dirty) == 74898 && composer.z()) {
        composer.Q()
    } else {
        composer.W(5004770)
        val rangeChanged = composer.f(ageRange)
        var cachedValues = composer.K()
        val empty = Composer.Empty
        // The value list is rebuilt only when the `ageRange` check reports true or nothing usable
        // was read back. For example, 18..20 gives [18, 19, 20], and an empty range gives an empty
        // list.
        if (rangeChanged || cachedValues === empty) {
            cachedValues = ageRange.map { it }
            composer.h0(cachedValues)
        }
        val values = cachedValues as List<Int>
        composer.p(false)

        composer.W(5004770)
        val labelsChanged = composer.f(ageRange)
        var cachedLabels = composer.K()
        if (labelsChanged || cachedLabels === empty) {
            // Labels keep the index of their values, so the picker index and the `values` index
            // stay aligned. With `showUpperBound` false every label is plain `value.toString()`,
            // for example 21 becomes "21".
            val labels = values.mapIndexed { index, value ->
                if (showUpperBound && values.isNotEmpty() && index == 0) {
                    kotlin.collections.unsigned.a_2.h(value, "\u2264")
                } else if (showUpperBound && l8.v_2.O(index, values)) {
                    kotlin.collections.unsigned.a_2.h(value, "\u2265")
                } else {
                    value.toString()
                }
            }
            cachedLabels = labels.toImmutableList()
            composer.h0(cachedLabels)
        }
        val labels = cachedLabels as ImmutableList<Any?>
        composer.p(false)

        composer.W(5004770)
        var cachedIndex = composer.K()
        // Computed only once, since `ageRange` is not checked here. The range 18..65 gives index
        // 3. A range without 21, such as 30..40, gives -1, which is passed on unchanged as the
        // picker's initial index.
        if (cachedIndex === empty) {
            cachedIndex = values.indexOf(21)
            composer.h0(cachedIndex)
        }
        val initialIndex = (cachedIndex as Number).toInt()
        composer.p(false)

        composer.W(-1633490746)
        // The callback is rebuilt when the `onSelected` field holds exactly 131072 (a change was
        // reported) or when the `values` check fires. Either way it is rebuilt with the current
        // `values` list.
        val callbackChanged = ((0x70000 and dirty) == 131072) or composer.h(values)
        var cachedCallback = composer.K()
        if (callbackChanged || cachedCallback === empty) {
            cachedCallback = pq.PickedValueCallback(onSelected, values)
            composer.h0(cachedCallback)
        }
        val onIndexSelected = cachedCallback as Function1<Int, Unit>
        composer.p(false)

        // five visible rows
        x0.ValuePickerCall.Picker(
            labels, modifier, initialIndex, 5, 0.0f, onIndexSelected, null, null, composer,
            ((dirty shr 3) and 0x70) or 0x30c00
        )
        lowerBoundShown = true
    }

    val scope = composer.r()
    if (scope != null) {
        // The lambda keeps the original `changed`, not `dirty`, together with the same arguments,
        // except that `lowerBoundShown` replaces `showLowerBound`.
        scope.d = SliderRangeLambda(ageRange, modifier, lowerBoundShown, showUpperBound, onSelected, changed)
    }
}

/**
 * Crossfades between contents keyed by [targetState]; the label defaults to "Crossfade".
 */
fun Crossfade(
    targetState: Any?,
    modifier: Modifier?,
    animationSpec: FiniteAnimationSpec<Float>?,
    label: String?,
    content: q1.b_2?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.Y(-513216493)
    // The field is only computed when `changed` leaves bits 1–2 empty. Bit 8 of `changed` picks
    // whether `composer.h` or `composer.f` checks `targetState`.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(targetState) else composer.h(targetState)) 4 else 2) or changed
    } else {
        changed
    }
    // A defaulted `modifier` (bit 2 of `defaults`) marks its field as 0x30 without any check.
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    // The `animationSpec` field is always 0x180, so that argument is never compared.
    var dirtyWithSpec = dirty or 0x180
    val labelDefault = defaults and 8
    if (labelDefault != 0) {
        // 0xd80 is 0x180|0xc00, so building from `dirty` instead of `dirtyWithSpec` loses nothing.
        // A defaulted label is marked 0xc00 unchecked and later becomes "Crossfade".
        dirtyWithSpec = dirty or 0xd80
    } else if ((changed and 0xc00) == 0) {
        dirtyWithSpec = dirtyWithSpec or (if (composer.f(label)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirtyWithSpec = dirtyWithSpec or (if (composer.h(content)) 16384 else 8192)
    }

    var usedLabel = label
    val usedSpec: FiniteAnimationSpec<Float>?
    val usedModifier: Modifier?
    if (composer.N(dirtyWithSpec and 1, (dirtyWithSpec and 0x2493) != 9362)) {
        usedModifier = if (modifierDefault != 0) Modifier else modifier
        val spec = tween<Float>()
        if (labelDefault != 0) {
            usedLabel = "Crossfade"
        }
        AnimatedTabContent(
            j1_2.d(targetState, usedLabel, composer, (dirtyWithSpec and 0xe) or ((dirtyWithSpec shr 6) and 0x70), 0),
            usedModifier,
            spec,
            null,
            content,
            composer,
            dirtyWithSpec and 0xe3f0,
        )
        usedSpec = spec
    } else {
        composer.Q()
        usedModifier = modifier
        usedSpec = animationSpec
    }

    val scope = composer.r()
    if (scope != null) {
        // The lambda receives the resolved modifier, spec and label but the original `changed` and
        // `defaults`.
        scope.d = sq.CrossfadeRestart(targetState, usedModifier, usedSpec, usedLabel, content, changed, defaults)
    }
}

/**
 * Crossfades the contents of a [transition]: keeps the currently visible states, composes one
 * content slot per state and lays them out stacked in a box.
 */
fun AnimatedTabContent(
    transition: Transition<Any?>,
    modifier: Modifier?,
    animationSpec: FiniteAnimationSpec<Float>?,
    contentKey: Function1<Any?, Any?>?,
    content: q1.b_2?,
    composer: Composer,
    changed: Int,
) {
    composer.Y(-1877370462)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.f(transition)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    // The `contentKey` field is always marked 0xc00 and never checked. In the composed branch
    // `contentKey` is replaced by the identity lambda below.
    var dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composer.h(animationSpec)) 256 else 128) else dirty) or 0xc00
    if ((changed and 0x6000) == 0) {
        dirtyAll = dirtyAll or (if (composer.h(content)) 16384 else 8192)
    }

    val usedKey: Function1<Any?, Any?>?
    if (composer.N(dirtyAll and 1, (dirtyAll and 0x2493) != 9362)) {
        var cachedKey = composer.K()
        val empty = Composer.Empty
        if (cachedKey === empty) {
            // Created once and reused, so states are matched by equality of the states themselves.
            cachedKey = { state: Any? -> state }
            composer.h0(cachedKey)
        }
        val key = cachedKey as Function1<Any?, Any?>
        usedKey = key

        var cachedStates = composer.K()
        if (cachedStates === empty) {
            // The list starts with one element, the value of `transition.c()` at first
            // composition.
            val visibleStates = SnapshotStateList<Any?>()
            cachedStates = visibleStates
            visibleStates.add(transition.c())
            composer.h0(cachedStates)
        }
        val states = cachedStates as SnapshotStateList<Any?>

        var cachedContents = composer.K()
        if (cachedContents === empty) {
            cachedContents = MutableScatterMap<Any?, Any?>()
            composer.h0(cachedContents)
        }
        val contentMap = cachedContents as MutableScatterMap<Any?, Any?>

        val current = transition.c()
        val target = transition.d
        // When `transition.c()` equals the target value, any extra states are pruned. For example,
        // states [A, B] settled on B become [B], and the cleared map forces the rebuild below.
        if (current == target.getValue()) {
            composer.W(321189832)
            if (states.size == 1 && states.get(0) == target.getValue()) {
                composer.W(321514464)
                composer.p(false)
            } else {
                composer.W(321324186)
                // True when the transition check reported a change, so the filter is recreated to
                // capture the current `transition`.
                val transitionChanged = (dirtyAll and 0xe) == 4
                var cachedFilter = composer.K()
                if (transitionChanged || cachedFilter === empty) {
                    cachedFilter = { state: Any? -> state != transition.targetState }
                    composer.h0(cachedFilter)
                }
                states.removeAll(cachedFilter as Function1<Any?, Boolean>)
                // Cleared so the rebuild at the next step runs, because the target key is then
                // absent from the map.
                contentMap.clear()
                composer.p(false)
            }
            composer.p(false)
        } else {
            composer.W(321520416)
            composer.p(false)
        }

        // Finds the first state whose key equals the target's key, replacing it, or appends the
        // target when none matches. For example, [A] with target B becomes [A, B], and [A, B] with
        // target A stays [A, B] with A replaced in place.
        if (!contentMap.containsKey(target.getValue())) {
            composer.W(321581083)
            // index of the state with the same key as the target, or -1
            val iterator = states.listIterator()
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                if (key.invoke(iterator.next()) == key.invoke(target.getValue())) {
                    break
                }
                index++
            }
            if (index == -1) {
                states.add(target.getValue())
            } else {
                states.set(index, target.getValue())
            }
            // Every entry is rebuilt, not only the new one, so each slot is built with the current
            // `animationSpec` and `content`.
            contentMap.clear()
            val size = states.size
            for (i in 0 until size) {
                val state = states.get(i)
                contentMap[state] = q1.g_2.d(-934471669, di.CrossfadeSlot(4, transition, animationSpec, state, content), composer)
            }
            composer.p(false)
        } else {
            composer.W(322323936)
            composer.p(false)
        }

        val measurePolicy = j0.p_2.d(Alignment.TopStart, false)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = v1.a_2.c(composer, modifier)
        val constructor = androidx.compose.ui.node.k.b
        composer.a0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.k0()
        }
        i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
        i1.b_2.z(composer, localMap, androidx.compose.ui.node.k.e)
        val setCompositeKeyHash = androidx.compose.ui.node.k.g
        // The hash step is skipped when `composer.S` is false and the value read back already
        // equals `compositeKeyHash`.
        if (composer.S || composer.K() != compositeKeyHash) {
            kotlin.collections.unsigned.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)

        composer.W(-1312707512)
        // Slots are placed in list order in the same box. With `Alignment.TopStart` they overlap,
        // and the last state is placed last.
        val count = states.size
        for (i in 0 until count) {
            val state = states.get(i)
            composer.U(1171574969, key.invoke(state))
            val slot = contentMap[state] as Function2<Any?, Any?, Any?>?
            if (slot == null) {
                composer.W(1959122128)
            } else {
                composer.W(1171576145)
                slot.invoke(composer, 0)
            }
            composer.p(false)
            composer.p(false)
        }
        composer.p(false)
        composer.p(true)
    } else {
        composer.Q()
        // Only used for the lambda below, which then gets the caller's `contentKey`.
        usedKey = contentKey
    }

    val scope = composer.r()
    if (scope != null) {
        scope.d = y.AnimatedTabContentRestart(transition, modifier, animationSpec, usedKey, content, changed)
    }
}

/**
 * Draws the painter resource [id] tinted with [tint], which defaults to the local content color.
 */
fun ResourceIcon(
    id: Int,
    modifier: Modifier?,
    tint: Long,
    contentScale: androidx.compose.ui.layout.ContentScale?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.Y(173764513)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.d(id)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // With the tint defaulted (bit 4 of `defaults`), the field is 128 without any check, and
        // it is cleared later once the default is resolved.
        dirty = dirty or (if ((defaults and 4) == 0 && composer.e(tint)) 256 else 128)
    }
    val scaleDefault = defaults and 8
    if (scaleDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(contentScale)) 2048 else 1024)
    }
    // 0x6000 fills the field that `PainterImage` reads for `contentDescription`, which receives
    // null through the defaults argument 0.
    var dirtyAll = dirty or 0x6000

    var usedModifier = modifier
    var usedTint = tint
    val usedScale: androidx.compose.ui.layout.ContentScale?
    if (composer.N(dirtyAll and 1, (dirtyAll and 0x2493) != 9362)) {
        composer.S()
        if ((changed and 1) != 0 && !composer.x()) {
            composer.Q()
            if ((defaults and 4) != 0) {
                // Clearing 0x380 zeroes the tint field, so the callee does not see a stale
                // comparison result for a resolved default.
                dirtyAll = dirtyAll and 0x380.inv()
            }
            usedScale = contentScale
        } else {
            if (modifierDefault != 0) {
                usedModifier = Modifier
            }
            if ((defaults and 4) != 0) {
                // The color's packed `ULong` bits are reinterpreted as a `Long` to match the
                // `tint` parameter.
                usedTint = (composer.j(androidx.compose.material3.LocalContentColor) as Color).value.toLong()
                dirtyAll = dirtyAll and 0x380.inv()
            }
            usedScale = if (scaleDefault != 0) androidx.compose.ui.layout.k.b else contentScale
        }
        composer.q()
        // 0xfff0 forwards the `modifier`, `tint` and scale fields at the same positions
        // `PainterImage` uses, plus the fixed 0x6000. The id field 0xe goes to the painter lookup
        // instead.
        PainterImage(
            yc.b_2.F(id, dirtyAll and 0xe, composer), usedModifier, usedTint, usedScale, null, composer,
            dirtyAll and 0xfff0, 0
        )
    } else {
        composer.Q()
        usedScale = contentScale
    }

    val scope = composer.r()
    if (scope != null) {
        scope.d = app.theme3.ModifierLambda(id, usedModifier, usedTint, usedScale, changed, defaults)
    }
}

/**
 * Draws [painter] with a tint color filter; the tint defaults to the local content color.
 */
fun PainterImage(
    painter: Painter,
    modifier: Modifier?,
    tint: Long,
    contentScale: androidx.compose.ui.layout.ContentScale?,
    contentDescription: String?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.Y(67456389)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.h(painter)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    var usedModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if ((defaults and 4) == 0 && composer.e(tint)) 256 else 128)
    }
    val scaleDefault = defaults and 8
    var usedScale = contentScale
    if (scaleDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(contentScale)) 2048 else 1024)
    }
    val descriptionDefault = defaults and 0x10
    var usedDescription = contentDescription
    // A defaulted description is marked 0x6000 unchecked and resolves to null.
    if (descriptionDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(contentDescription)) 16384 else 8192)
    }

    var usedTint = tint
    if (composer.N(dirty and 1, (dirty and 0x2493) != 9362)) {
        composer.S()
        if ((changed and 1) != 0 && !composer.x()) {
            composer.Q()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
        } else {
            if (modifierDefault != 0) {
                usedModifier = Modifier
            }
            if ((defaults and 4) != 0) {
                usedTint = (composer.j(androidx.compose.material3.LocalContentColor) as Color).value.toLong()
                dirty = dirty and 0x380.inv()
            }
            if (scaleDefault != 0) {
                usedScale = androidx.compose.ui.layout.k.b
            }
            if (descriptionDefault != 0) {
                usedDescription = null
            }
        }
        composer.q()
        val colorFilter = b2.p_2(usedTint, 5)
        // The fields are remapped to the callee's argument order. The description field moves from
        // 0x6000 down to 0x70, and shifting left by 3 moves `modifier` from 0x70 to 0x380 and
        // scale from 0x1c00 to 0xe000. For example, a `modifier` field of 32 becomes 256.
        val shifted = dirty shl 3
        l8.v_2.n(
            painter, usedDescription, usedModifier, null, usedScale, 0.0f, colorFilter, composer,
            (dirty and 0xe) or ((dirty shr 9) and 0x70) or (shifted and 0x380) or (shifted and 0xe000), 40
        )
    } else {
        composer.Q()
    }

    val scope = composer.r()
    if (scope != null) {
        // Receives the resolved `modifier`, `tint`, scale and description, with the original
        // `changed` and `defaults`.
        scope.d = pq.PainterImageRestart(painter, usedModifier, usedTint, usedScale, usedDescription, changed, defaults)
    }
}

/**
 * Draws [imageVector] with a tint color filter; the tint defaults to the local content color.
 */
fun VectorImage(
    imageVector: ImageVector,
    modifier: Modifier?,
    tint: Long,
    contentScale: androidx.compose.ui.layout.ContentScale?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.Y(1418372018)
    // Unlike the other helpers, `imageVector` and `modifier` are checked without consulting
    // `changed`.
    val dirtyVector = (if (composer.f(imageVector)) 4 else 2) or changed
    val modifierDefault = defaults and 2
    val dirtyModifier = if (modifierDefault != 0) {
        dirtyVector or 0x30
    } else {
        dirtyVector or (if (composer.f(modifier)) 32 else 16)
    }
    // 0x6c00 marks both the scale field and the unused fifth field as fixed, so `contentScale` is
    // never compared.
    var dirty = (if ((changed and 0x180) == 0) {
        dirtyModifier or (if ((defaults and 4) == 0 && composer.e(tint)) 256 else 128)
    } else {
        dirtyModifier
    }) or 0x6c00

    var usedModifier = modifier
    var usedTint = tint
    var usedScale = contentScale
    if (composer.N(dirty and 1, (dirty and 0x2493) != 9362)) {
        composer.S()
        if ((changed and 1) != 0 && !composer.x()) {
            composer.Q()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
        } else {
            if (modifierDefault != 0) {
                usedModifier = Modifier
            }
            if ((defaults and 4) != 0) {
                usedTint = (composer.j(androidx.compose.material3.LocalContentColor) as Color).value.toLong()
                dirty = dirty and 0x380.inv()
            }
            usedScale = androidx.compose.ui.layout.k.b
        }
        composer.q()
        l8.v_2.o(
            imageVector, null, usedModifier, usedScale, b2.p_2(usedTint, 5), composer,
            (dirty and 0xe) or 0x30 or ((dirty shl 3) and 0x380) or 0x6000, 40
        )
    } else {
        composer.Q()
    }

    val scope = composer.r()
    if (scope != null) {
        scope.d = VectorImageRestart(imageVector, usedModifier, usedTint, usedScale, changed, defaults)
    }
}
