// Branches of a_2 for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from a_2.kt (now SoundCheckScreenRestart.kt): kinds 0-17 and 25-28, the former else branch, and the constructors that build them
// (only the first constructor, with kinds 18-24 from app/screens, is used).
package androidx.compose.foundation.text.selection

import i1.*
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.ib_2
import androidx.compose.material3.m3_2
import androidx.compose.material3.m4_2
import androidx.compose.material3.ua_2
import androidx.compose.runtime.Composer
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.R
import com.dorbenor.app.ui.me.MeUiState
import theme.Dimens
import theme.ThemeLocals
import theme.Typography
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.MutableState

/**
 * A composable body stored as a Function2. invoke receives the Composer and a changed Int, picks a
 * branch by a_3, and passes c, d, e and b to the composable that branch calls. Every branch
 * returns Unit.
 */
class a_2Unused : Function2<Any?, Any?, Any?> {
    /**
     * a_3 is the kind. Kinds 0 to 17 and 25 to 28 have their own branches; every other value, 18
     * to 24 among them, reaches the else branch.
     */
    @JvmField val a_3: Int
    /**
     * c, d and e hold three arguments whose types depend on the kind. b is usually the caller's
     * changed flags, ORed with 1 before i1.b_2.D. Kinds 1, 4, 6, 12, 15 and 25 pass b as an
     * argument of its own, and kind 16 uses it as a drawable resource id.
     */
    @JvmField val c: Any?
    @JvmField val d: Any?
    @JvmField val e: Any?
    @JvmField val b: Int

    /**
     * Every branch casts p2 to Int, so a non-Int p2 throws in each of them, but only kind 16 reads
     * its value. p1 may be null except in kind 16, which casts it to a non-null Composer.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a_3) {
            0 -> {
                val state = c as q_2?
                val target = d as v1.e_2?
                val content = e as q1.b_2?
                val composer = p1 as Composer?
                p2 as Int
                ia.i_2.c(state, target, content, composer, i1.b_2.D(b or 1))
                return Unit
            }
            1 -> {
                val modifier = c as Modifier?
                val onChange = d as Function1<*, *>?
                val style = e as androidx.compose.material3.i1_2?
                val composer = p1 as Composer?
                p2 as Int
                // Kind 1 passes the fixed 7 through i1.b_2.D and hands b to m3_2.f as its second
                // argument.
                val flags = i1.b_2.D(7)
                m3_2.f(modifier, this.b, onChange, style, composer, flags)
                return Unit
            }
            2 -> {
                val anchor = c as ib_2?
                val state = d as MutableState<Any?>?
                val content = e as q1.b_2?
                val composer = p1 as Composer?
                p2 as Int
                // Kind 2 forwards anchor, state and content in the order the matching constructor
                // stored them.
                androidx.compose.material3.internal.j_2.d(anchor, state, content, composer, i1.b_2.D(b or 1))
                return Unit
            }
            3 -> {
                val text = c as String?
                val onClick = d as Function0<*>?
                val modifier = e as Modifier?
                val composer = p1 as Composer?
                p2 as Int
                ot.c_2.h(text, onClick, modifier, composer, i1.b_2.D(b or 1))
                return Unit
            }
            4 -> {
                val firstContent = c as Function2<*, *, *>?
                val secondContent = d as Function2<*, *, *>?
                val modifier = e as Modifier?
                val composer = p1 as Composer?
                p2 as Int
                // Kind 4 passes the fixed 433 through i1.b_2.D, and b goes first in the call to
                // ot.c_2.g.
                val flags = i1.b_2.D(433)
                ot.c_2.g(this.b, firstContent, secondContent, modifier, composer, flags)
                return Unit
            }
            5 -> {
                val onClick = c as Function0<*>?
                val modifier = d as Modifier?
                val state = e as ImmutableList<Any?>?
                val composer = p1 as Composer?
                p2 as Int
                cq.o_2.k(onClick, modifier, state, composer, i1.b_2.D(b or 1))
                return Unit
            }
            6 -> {
                val modifier = c as Modifier?
                val state = d as e0.c_2?
                val onChange = e as Function1<*, *>?
                val composer = p1 as Composer?
                p2 as Int
                // Kind 6 passes a fixed 1 through i1.b_2.D and gives b as the last argument.
                e0.g_2.b(modifier, state, onChange, composer, i1.b_2.D(1), this.b)
                return Unit
            }
            7 -> {
                val state = c as e0.c_2?
                val modifier = d as Modifier?
                val content = e as q1.b_2?
                val composer = p1 as Composer?
                p2 as Int
                e0.g_2.a(state, modifier, content, composer, i1.b_2.D(b or 1))
                return Unit
            }
            8 -> {
                val text = c as String?
                val modifier = d as Modifier?
                val textStyle = e as androidx.compose.ui.text.TextStyle?
                val composer = p1 as Composer?
                p2 as Int
                ga.l_2.c(text, modifier, textStyle, composer, i1.b_2.D(b or 1))
                return Unit
            }
            9 -> {
                val firstAction = c as Function0<*>?
                val secondAction = d as Function0<*>?
                val text = e as String?
                val composer = p1 as Composer?
                p2 as Int
                jn.n_2.b(firstAction, secondAction, text, composer, i1.b_2.D(b or 1))
                return Unit
            }
            10 -> {
                val modifier = c as Modifier?
                val padding = d as androidx.compose.foundation.layout.PaddingValues?
                val content = e as q1.b_2?
                val composer = p1 as Composer?
                p2 as Int
                kq.j_2.a(modifier, padding, content, composer, i1.b_2.D(b or 1))
                return Unit
            }
            11 -> {
                val action = c as Function0<*>?
                val onChange = d as Function1<*, *>?
                val state = e as lo.r_2?
                val composer = p1 as Composer?
                p2 as Int
                lo.a_2.d(action, onChange, state, composer, i1.b_2.D(b or 1))
                return Unit
            }
            12 -> {
                val holder = c as n0.v_2?
                val composer = p1 as Composer?
                p2 as Int
                val flags = i1.b_2.D(1)
                // d and e are passed on without a cast, and b goes between them, matching the
                // order the kind 12 constructor takes them.
                n0.z_2.g(holder, this.d, this.b, this.e, composer, flags)
                return Unit
            }
            13 -> {
                // c is cast to a non-null n0.q0_2, so a null c throws here. d is passed to
                // factory.e uncast.
                val factory = c as n0.q0_2
                val content = e as q1.b_2?
                val composer = p1 as Composer?
                p2 as Int
                factory.e(d, content, composer, i1.b_2.D(b or 1))
                return Unit
            }
            14 -> {
                val firstAction = c as Function0<*>?
                val secondAction = d as Function0<*>?
                val state = e as MeUiState.SubscriptionState?
                val composer = p1 as Composer?
                p2 as Int
                nm.a_2.m(firstAction, secondAction, state, composer, i1.b_2.D(b or 1))
                return Unit
            }
            15 -> {
                val text = c as String?
                val onClick = d as Function0<*>?
                val content = e as q1.b_2?
                val composer = p1 as Composer?
                p2 as Int
                // Kind 15 passes the fixed 385 through i1.b_2.D and gives b as the last argument.
                nm.a_2.n(text, onClick, content, composer, i1.b_2.D(385), this.b)
                return Unit
            }
            16 -> {
                // Clickable row: leading image from [b], optional title and subtitle, trailing chevron.
                val onClick = c as Function0<*>?
                val title = d as String?
                val subtitle = e as String?
                val composer = p1 as Composer
                val changed = p2 as Int
                // N is given bit 0 of changed and whether the low two bits differ from 2. For
                // example, changed 2 gives 0 and false. When N returns false, only composer.Q()
                // runs and nothing below is emitted.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val modifier = Modifier
                    val outerModifier = nm.u_2.b(modifier)
                    val outerPolicy = j0.p_2.d(Alignment.TopStart, false)
                    // The steps from here to the modifier set are a0, then k with the node factory
                    // when S is true or k0 otherwise, then policy, locals, key hash and modifier
                    // passed to setters. They recur for the row and for the texts column. The key
                    // hash setter runs only when S is true or K() differs from the hash.
                    val outerKeyHash = composer.T.hashCode()
                    val outerLocals = composer.l()
                    val outerMaterialized = v1.a_2.c(composer, outerModifier)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setPolicy = androidx.compose.ui.node.k.f
                    i1.b_2.z(composer, outerPolicy, setPolicy)
                    val setLocals = androidx.compose.ui.node.k.e
                    i1.b_2.z(composer, outerLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    if (composer.S || composer.K() != outerKeyHash) {
                        kotlin.collections.unsigned.a_2.u(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.k.d
                    i1.b_2.z(composer, outerMaterialized, setModifier)
                    val clickableModifier = androidx.compose.foundation.c_2.d(modifier, false, null, null, onClick, 15)
                    val dimensLocal = ThemeLocals.LocalDimens
                    // Each composer.j(dimensLocal) result is only cast, so a value that is not a
                    // Dimens throws ClassCastException. The sizes themselves are read from Dimens
                    // directly.
                    composer.j(dimensLocal) as Dimens
                    val contentPadding = Dimens.contentPadding
                    composer.j(dimensLocal) as Dimens
                    val contentSpacing = Dimens.contentSpacing
                    val rowModifier = androidx.compose.foundation.layout.a_2.o(clickableModifier, contentSpacing, contentPadding)
                    val centerAlignment = Alignment.CenterVertically
                    composer.j(dimensLocal) as Dimens
                    val rowPolicy = j0.g1_2.a(j0.k.g(Dimens.rowSpacing), centerAlignment, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = v1.a_2.c(composer, rowModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, rowPolicy, setPolicy)
                    i1.b_2.z(composer, rowLocals, setLocals)
                    if (composer.S || composer.K() != rowKeyHash) {
                        kotlin.collections.unsigned.a_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    i1.b_2.z(composer, rowMaterialized, setModifier)
                    // The leading image's painter comes from the resource id held in b.
                    val leadingPainter = yc.b_2.F(b, 0, composer)
                    composer.j(dimensLocal) as Dimens
                    val imageModifier = androidx.compose.foundation.layout.a_2.p(modifier, contentPadding, 0.0f, 2)
                    composer.j(dimensLocal) as Dimens
                    // d_2.o applies size with one dp, so the leading image is a square of
                    // Dimens.iconSize.
                    l8.v_2.n(leadingPainter, null, androidx.compose.foundation.layout.d_2.o(imageModifier, Dimens.iconSize), null, null, 0.0f,
                            null, composer, 48, 120)
                    // The weight is the constant 1.0, so this check passes; a weight of zero or
                    // less would throw.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // d_2.v with mask 2 leaves bit 0 clear, so the given CenterVertically is kept;
                    // wrapContentHeight is applied with unbounded false on a weight of 1 with fill
                    // true.
                    val textsModifier = androidx.compose.foundation.layout.d_2.v(LayoutWeightElement(1.0f, true), centerAlignment, 2)
                    composer.j(dimensLocal) as Dimens
                    val textsPolicy = j0.u_2.a(j0.k.g(contentSpacing), Alignment.Start, composer, 0)
                    val textsKeyHash = composer.T.hashCode()
                    val textsLocals = composer.l()
                    val textsMaterialized = v1.a_2.c(composer, textsModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, textsPolicy, setPolicy)
                    i1.b_2.z(composer, textsLocals, setLocals)
                    if (composer.S || composer.K() != textsKeyHash) {
                        kotlin.collections.unsigned.a_2.u(textsKeyHash, composer, textsKeyHash, setKeyHash)
                    }
                    i1.b_2.z(composer, textsMaterialized, setModifier)
                    // Title and subtitle are each emitted only when non-null, each under its own W
                    // key. Both null cases use the same key -439651198, and each choice is
                    // followed by p(false).
                    if (title != null) {
                        composer.W(817347955)
                        composer.j(ThemeLocals.LocalTypography) as Typography
                        ua_2.d(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, Typography.title, composer, 0, 0,
                                131070)
                    } else {
                        composer.W(-439651198)
                    }
                    composer.p(false)
                    if (subtitle != null) {
                        composer.W(817350967)
                        composer.j(ThemeLocals.LocalTypography) as Typography
                        ua_2.d(subtitle, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, Typography.subtitle, composer, 0, 0,
                                131070)
                    } else {
                        composer.W(-439651198)
                    }
                    composer.p(false)
                    // The three p(true) calls come in the reverse order of the three node
                    // sequences: after the texts, then after the chevron in the row, then at the
                    // end for the outer node.
                    composer.p(true)
                    // The chevron is emitted after the texts column, as the last child of the row.
                    val chevronPainter = yc.b_2.F(R.drawable.ic_chevron_right, 0, composer)
                    composer.j(dimensLocal) as Dimens
                    m4_2.a(chevronPainter, null, androidx.compose.foundation.layout.a_2.n(modifier, Dimens.iconPadding), 0L, composer, 48, 8)
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return Unit
            }
            17 -> {
                // c is cast to non-null, so a null item throws. Kind 17 ORs 1 into b before
                // i1.b_2.D, as most kinds do.
                val item = c as no.j_2
                val state = d as app.screens.ToneSettingsViewModel?
                val actions = e as app.screens.DismissHandler?
                val composer = p1 as Composer?
                p2 as Int
                item.d(state, actions, composer, i1.b_2.D(1 or b))
                return Unit
            }
            25 -> {
                val onClick = c as Function0<*>?
                val modifier = d as Modifier?
                val state = e as no.b0_2?
                val composer = p1 as Composer?
                p2 as Int
                val flags = i1.b_2.D(1)
                no.f_2.c(this.b, onClick, modifier, state, composer, flags)
                return Unit
            }
            26 -> {
                val content = e as q1.b_2
                val composer = p1 as Composer?
                p2 as Int
                // Unlike the other branches, kind 26 ORs 1 in after i1.b_2.D rather than before
                // it. c and d reach content.c uncast.
                content.c(c, d, composer, i1.b_2.D(b) or 1)
                return Unit
            }
            27 -> {
                val first = c as qo.d_2?
                val second = d as qb.d_2?
                val listState = e as androidx.compose.foundation.lazy.LazyListState?
                val composer = p1 as Composer?
                p2 as Int
                a.a_2.g(first, second, listState, composer, i1.b_2.D(b or 1))
                return Unit
            }
            28 -> {
                val state = c as ro.l_2?
                val category = d as SoundClassificationCategory?
                val onSelect = e as Function1<*, *>?
                val composer = p1 as Composer?
                p2 as Int
                ro.d_2.j(state, category, onSelect, composer, i1.b_2.D(b or 1))
                return Unit
            }
            else -> {
                // The else branch requires c to be a non-null s0.k1_2; inputs and block come from
                // d and e.
                val holder = c as s0.k1_2
                val inputs = d as Array<Any?>?
                val block = e as Function1<*, *>?
                val composer = p1 as Composer?
                p2 as Int
                holder.b(inputs, block, composer, i1.b_2.D(b or 1))
                return Unit
            }
        }
    }

    /**
     * The kind comes last and the number goes to b. source is stored in c, and extra is not
     * stored.
     */
    constructor(number: Int, source: Function<*>?, second: Any?, third: Any?, extra: Int, kind: Int) {
        a_3 = kind
        b = number
        c = source
        d = second
        e = third
    }

    /**
     * Kind 16 stores onClick in c, the icon id in b and title and subtitle in d and e, which are
     * the slots invoke reads for that kind.
     */
    constructor(iconRes: Int, title: String?, subtitle: String?, onClick: Function0<*>?) {
        a_3 = 16
        this.c = onClick
        this.b = iconRes
        this.d = title
        this.e = subtitle
    }

    /**
     * Kind 2 keeps the anchor, state and content in c, d and e, and changed in b.
     */
    constructor(anchor: ib_2?, state: MutableState<Any?>?, content: q1.b_2?, changed: Int) {
        a_3 = 2
        this.c = anchor
        this.d = state
        this.e = content
        this.b = changed
    }

    /**
     * The kind again comes last, but here source is stored in e rather than in c, and extra is not
     * stored.
     */
    constructor(first: Any?, second: Any?, source: Function<*>?, extra: Int, number: Int, kind: Int) {
        a_3 = kind
        c = first
        d = second
        e = source
        b = number
    }

    /**
     * Kind 11 keeps action, onChange and state in c, d and e, and changed in b.
     */
    constructor(action: Function0<*>?, onChange: Function1<*, *>?, state: lo.r_2?, changed: Int) {
        a_3 = 11
        this.c = action
        this.d = onChange
        this.e = state
        this.b = changed
    }

    /**
     * Kind 12 stores number in b, which invoke passes as the third argument of n0.z_2.g. extra is
     * not stored.
     */
    constructor(holder: n0.v_2?, second: Any?, number: Int, third: Any?, extra: Int) {
        a_3 = 12
        this.c = holder
        this.d = second
        this.b = number
        this.e = third
    }

    /**
     * Kind 26 keeps content in e, the slot invoke casts to q1.b_2, and the two values handed to
     * content.c in c and d.
     */
    constructor(content: q1.b_2?, first: Any?, second: Any?, changed: Int) {
        a_3 = 26
        this.e = content
        this.c = first
        this.d = second
        this.b = changed
    }

    /**
     * Kind 28 keeps state, category and onSelect in the order ro.d_2.j receives them.
     */
    constructor(state: ro.l_2?, category: SoundClassificationCategory?, onSelect: Function1<*, *>?, changed: Int) {
        a_3 = 28
        this.c = state
        this.d = category
        this.e = onSelect
        this.b = changed
    }

    /**
     * Kind 1 stores number in b, which invoke passes as the second argument of m3_2.f. extra is
     * not stored.
     */
    constructor(modifier: Modifier?, number: Int, onChange: Function1<*, *>?, style: androidx.compose.material3.i1_2?, extra: Int) {
        a_3 = 1
        this.c = modifier
        this.b = number
        this.d = onChange
        this.e = style
    }
}
