// Branches of SceneLambda for kinds no file creates; kept out of the build (not-built.txt).
package app.ui.screens

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.material3.q_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import basiclayout.BasicScreenScope
import com.dorbenor.app.ui.sounds.SoundsScreen
import components.Paragraphs
import scaffold.ScreenScaffoldScope
import typography.TextMetrics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.CircleShape

            /**
             * Measures the child with the constraints' a as given and passes the placeable's a_3
             * and b straight to MeasureScope.v, with no offset added or removed.
             */
            1 -> {
                val scope = p1 as MeasureScope
                val placeable = (p2 as Measurable).y((p3 as l3.a_2).a)
                MeasureScope.v(scope, placeable.a_3, placeable.b, a8.b_2(17), q_2(placeable, 0))
            }
            /**
             * totalPadding is twice the value scope.q0 returns for horizontalPadding; it goes to
             * l3.b_2.i as the first offset when measuring and is taken off the placeable's a_3 for
             * the first size given to MeasureScope.f0, while b passes unchanged; e.g. a value of 8
             * gives 16, so an a_3 of 200 reports 184.
             */
            2 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as l3.a_2
                val horizontalPadding = scope.q0(androidx.compose.material3.internal.b_2.a)
                val packedConstraints = constraints.a
                val totalPadding = horizontalPadding * 2
                val placeable = measurable.y(l3.b_2.i(totalPadding, 0, packedConstraints))
                val height = placeable.b
                MeasureScope.f0(scope, placeable.a_3 - totalPadding, height,
                    androidx.compose.material3.internal.a_2(horizontalPadding, 1, placeable))
            }
            /**
             * Mirrors kind 2 on the other axis: totalPadding is the second offset to l3.b_2.i and
             * comes off the placeable's b, while a_3 passes unchanged; e.g. a value of 6 gives 12,
             * so a b of 60 reports a height of 48.
             */
            3 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as l3.a_2
                val verticalPadding = scope.q0(androidx.compose.material3.internal.b_2.b)
                val packedConstraints = constraints.a
                val totalPadding = verticalPadding * 2
                val placeable = measurable.y(l3.b_2.i(0, totalPadding, packedConstraints))
                val height = placeable.b - totalPadding
                MeasureScope.f0(scope, placeable.a_3, height,
                    androidx.compose.material3.internal.a_2(verticalPadding, 0, placeable))
            }
            /**
             * Reads a string resource through a.a_2.P with the composer and hands it to ua_2.d
             * with fixed numeric arguments; kinds 6, 7, 15 and 24 follow the same pattern.
             */
            4 -> {
                val scope = p1 as i1_2
                val composer = p2 as r_2
                val flags = p3 as Int
                // composer.N gets bit 0 of flags and whether bits 0 and 4 (mask 0x11) differ from
                // exactly 16: flags of 16 give false there, 0 or 17 give true; when N returns
                // false only composer.Q is called.
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    ua_2.d(a.a_2.P(2131952108, composer), null, 0L, ga.l_2.D(16), null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 24576, 0, 262126)
                } else {
                    composer.Q()
                }
                Unit
            }
            5 -> {
                val itemValue = p1 as Int
                val composer = p2 as r_2
                var flags = p3 as Int
                // When bits 1 and 2 of flags are both clear, one of them is set from composer.d on
                // the item: 2 when it returns false, 4 when true; e.g. flags of 1 become 3 or 5.
                if (flags and 6 == 0) {
                    flags = flags or if (!composer.d(itemValue)) 2 else 4
                }
                // The second argument is false only when bits 0, 1 and 4 (mask 0x13) equal exactly
                // 18: flags of 18 give false, while 19 or 20 give true.
                if (composer.N(flags and 1, flags and 0x13 != 18)) {
                    // The tile's modifier starts from SoundsScreen.tileSize, then takes the
                    // theme's tilePadding and CircleShape, and finally its tileBackground color
                    // with RectangleShape; both theme values are read through composer.j.
                    val sizedModifier = androidx.compose.foundation.layout.d_2.o(Modifier, SoundsScreen.tileSize)
                    val dimens = composer.j(ThemeLocals.LocalDimens) as Dimens
                    // Only bits 1 to 3 of flags (mask 0xe) are forwarded with the item, e.g. flags
                    // of 5 forward 4.
                    ia.i_2.e(
                        itemValue,
                        androidx.compose.foundation.a_2.b(
                            xg.r_2.d(androidx.compose.foundation.layout.a_2.n(sizedModifier, dimens.tilePadding),
                                CircleShape),
                            (composer.j(ThemeLocals.LocalColors) as AppColors).tileBackground,
                            RectangleShape,
                        ),
                        null, null, null, 0.0f, composer, flags and 0xe, 124,
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
            /**
             * Same flags test as kind 4; the text takes the theme's buttonTextStyle, read through
             * composer.j before the la.l_2.f call.
             */
            6 -> {
                val scope = p1 as i1_2
                val composer = p2 as r_2
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    val string = a.a_2.P(2131953634, composer)
                    val typography = composer.j(ThemeLocals.LocalTypography) as AppTypography
                    la.l_2.f(string, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                        typography.buttonTextStyle, composer, 0, 0, 131070)
                } else {
                    composer.Q()
                }
                Unit
            }
            /**
             * Same flags test as kind 4; unlike kinds 4 and 20, the text is given TextAlign.Center
             * and TextMetrics.buttonLineHeight.
             */
            7 -> {
                val scope = p1 as i1_2
                val composer = p2 as r_2
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    ua_2.d(a.a_2.P(2131951993, composer), null, 0L, 0L, null, null, 0L, TextAlign.Center,
                        TextMetrics.buttonLineHeight, 0, false, 0, 0, null, null, composer, 0, 48, 259070)
                } else {
                    composer.Q()
                }
                Unit
            }
            /**
             * Same flags test as kind 4 and the same call as kind 6, but with null in the place
             * where kind 6 passes a style.
             */
            15 -> {
                val scope = p1 as i1_2
                val composer = p2 as r_2
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    la.l_2.f(a.a_2.P(2131952845, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                        null, composer, 0, 0, 262142)
                } else {
                    composer.Q()
                }
                Unit
            }
            /**
             * The only text call here that gets a literal "?" rather than a resource string.
             */
            20 -> {
                val scope = p1 as i1_2
                val composer = p2 as r_2
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    // This is the only text call here that is given the Modifier modifier. Its
                    // flag and mask values differ from the other calls because of that extra
                    // argument.
                    ua_2.d("?", Modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0,
                        262140)
                } else {
                    composer.Q()
                }
                Unit
            }
            21 -> {
                val layoutScope = p1 as BasicScreenScope
                val composer = p2 as r_2
                var flags = p3 as Int
                // When bits 1 and 2 are clear, bit 3 chooses composer.f (bit clear) or composer.h
                // (bit set) on layoutScope, and a true result sets 4, a false one 2; e.g. flags of
                // 8 with a true result become 12.
                if (flags and 6 == 0) {
                    flags = flags or
                        if (!(if (flags and 8 == 0) composer.f(layoutScope) else composer.h(layoutScope))) 2 else 4
                }
                if (composer.N(flags and 1, flags and 0x13 != 18)) {
                    val dimens = composer.j(ThemeLocals.LocalDimens) as Dimens
                    // The column's arrangement comes from dimens.contentSpacing and its modifier
                    // from layoutScope.horizontalPadding, so both follow the theme and the scope
                    // passed in.
                    val arrangement = j0.k.g(dimens.contentSpacing)
                    val columnModifier = androidx.compose.foundation.layout.d_2.e(
                        androidx.compose.foundation.layout.a_2.p(Modifier, layoutScope.horizontalPadding, 0.0f, 2),
                        1.0f,
                    )
                    val measurePolicy = u_2.a(arrangement, Alignment.Start, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = v1.a_2.c(composer, columnModifier)
                    // Emit the column's layout node
                    val constructor = androidx.compose.ui.node.k.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    i1.b_2.z(composer, localMap, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    // The key hash is written when composer.S holds or composer.K() returns
                    // another value, so an equal hash is passed over.
                    if (composer.S || composer.K() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)
                    val title = a.a_2.P(2131952556, composer)
                    val typographyLocal = ThemeLocals.LocalTypography
                    val titleStyle = (composer.j(typographyLocal) as AppTypography).titleStyle
                    val centerHorizontally = Alignment.CenterHorizontally
                    val titleModifier = HorizontalAlignElement(centerHorizontally)
                    // Moves the receiver's changed bits into the text call's flags
                    val textFlags = flags shl 21 and 0x1c00000
                    // Title and subtitle share textFlags, e.g. flags of 4 give 0x800000 (bit 22),
                    // and each gets its own HorizontalAlignElement around
                    // Alignment.CenterHorizontally.
                    layoutScope.text(title, titleModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        0, textFlags, 65532)
                    val subtitle = a.a_2.P(2131952401, composer)
                    val subtitleStyle = (composer.j(typographyLocal) as AppTypography).subtitleStyle
                    layoutScope.text(subtitle, HorizontalAlignElement(centerHorizontally), 0L, 0L, 0L, null, 0L, 0,
                        false, 0, 0, subtitleStyle, composer, 0, textFlags, 65532)
                    // The three paragraphs are emitted after the subtitle in this order, each with
                    // 0 and a null last argument.
                    Paragraphs.paragraph(2131952557, 0, composer, null)
                    Paragraphs.paragraph(2131952558, 0, composer, null)
                    Paragraphs.paragraph(2131952559, 0, composer, null)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                Unit
            }
            /**
             * Kinds 22, 23, 25 and 27 differ only in the drawable given to
             * SoundsScreen.screenBackground; this one uses bg_sounds_alarm.
             */
            22 -> {
                val companionObject = SoundsScreen
                val scaffoldScope = p1 as ScreenScaffoldScope
                val composer = p2 as r_2
                var flags = p3 as Int
                if (flags and 6 == 0) {
                    flags = flags or
                        if (!(if (flags and 8 == 0) composer.f(scaffoldScope) else composer.h(scaffoldScope))) 2 else 4
                }
                if (composer.N(flags and 1, flags and 0x13 != 18)) {
                    // The forwarded flags keep bits 1 to 3 and always set bit 3, e.g. 4 becomes 12
                    // and 10 stays 10.
                    companionObject.screenBackground(scaffoldScope, R.drawable.bg_sounds_alarm, composer,
                        flags and 0xe or 8)
                } else {
                    composer.Q()
                }
                Unit
            }
            /**
             * Gentle awakening background; the flag handling is the same as in kind 22.
             */
            23 -> {
                val companionObject = SoundsScreen
                val scaffoldScope = p1 as ScreenScaffoldScope
                val composer = p2 as r_2
                var flags = p3 as Int
                if (flags and 6 == 0) {
                    flags = flags or
                        if (!(if (flags and 8 == 0) composer.f(scaffoldScope) else composer.h(scaffoldScope))) 2 else 4
                }
                if (composer.N(flags and 1, flags and 0x13 != 18)) {
                    companionObject.screenBackground(scaffoldScope, R.drawable.bg_sounds_gentle_awakening, composer,
                        flags and 0xe or 8)
                } else {
                    composer.Q()
                }
                Unit
            }
            /**
             * Same flags test as kind 4; the text gets the theme's accent color and its
             * textButtonStyle, both read through composer.j.
             */
            24 -> {
                val scope = p1 as i1_2
                val composer = p2 as r_2
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    val string = a.a_2.P(2131952682, composer)
                    val style = (composer.j(ThemeLocals.LocalTypography) as AppTypography).textButtonStyle
                    ua_2.d(string, null, (composer.j(ThemeLocals.LocalColors) as AppColors).accent, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066)
                } else {
                    composer.Q()
                }
                Unit
            }
            /**
             * Soundscapes background; the flag handling is the same as in kind 22.
             */
            25 -> {
                val companionObject = SoundsScreen
                val scaffoldScope = p1 as ScreenScaffoldScope
                val composer = p2 as r_2
                var flags = p3 as Int
                if (flags and 6 == 0) {
                    flags = flags or
                        if (!(if (flags and 8 == 0) composer.f(scaffoldScope) else composer.h(scaffoldScope))) 2 else 4
                }
                if (composer.N(flags and 1, flags and 0x13 != 18)) {
                    companionObject.screenBackground(scaffoldScope, R.drawable.bg_sounds_soundscapes, composer,
                        flags and 0xe or 8)
                } else {
                    composer.Q()
                }
                Unit
            }
            /**
             * Dimens.sectionSpacing is read once, before the flags test, and serves both the
             * column's arrangement and the one non-zero number among the four given to a_2.r.
             */
            26 -> {
                val spacing = Dimens.sectionSpacing
                val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as r_2
                val flags = p3 as Int
                if (composer.N(flags and 1, (flags and 0x11) != 16)) {
                    val arrangement = j0.k.g(spacing)
                    val columnModifier = androidx.compose.foundation.layout.a_2.r(
                        androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f),
                        0.0f, 0.0f, 0.0f, spacing, 7,
                    )
                    val measurePolicy = u_2.a(arrangement, Alignment.Start, composer, 0)
                    // The node is emitted in the same order of calls as in kind 21, with this
                    // column's own measurePolicy and modifier.
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = v1.a_2.c(composer, columnModifier)
                    // Emit the column's layout node
                    val constructor = androidx.compose.ui.node.k.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    i1.b_2.z(composer, localMap, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    if (composer.S || composer.K() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)
                    val string = a.a_2.P(2131953369, composer)
                    val style = (composer.j(ThemeLocals.LocalTypography) as AppTypography).sectionHeaderStyle
                    // The header is given the full width, so the TextAlign.Center alignment is applied
                    // across the whole row rather than only around the text.
                    la.l_2.f(string, androidx.compose.foundation.layout.d_2.e(Modifier, 1.0f), 0L, 0L, 0L, TextAlign.Center,
                        0L, 0, false, 0, 0, null, null, style, composer, 48, 0, 130556)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                Unit
            }
            /**
             * Sleep aids background; the flag handling is the same as in kind 22.
             */
            27 -> {
                val companionObject = SoundsScreen
                val scaffoldScope = p1 as ScreenScaffoldScope
                val composer = p2 as r_2
                var flags = p3 as Int
                if (flags and 6 == 0) {
                    flags = flags or
                        if (!(if (flags and 8 == 0) composer.f(scaffoldScope) else composer.h(scaffoldScope))) 2 else 4
                }
                if (composer.N(flags and 1, flags and 0x13 != 18)) {
                    companionObject.screenBackground(scaffoldScope, R.drawable.bg_sounds_sleep_aids, composer,
                        flags and 0xe or 8)
                } else {
                    composer.Q()
                }
                Unit
            }
            /**
             * Kind 28 only casts its arguments and returns Unit; a p1 that is not a
             * ScreenScaffoldScope, or a p3 that is not an Int, throws ClassCastException.
             */
            28 -> {
                val scaffoldScope = p1 as ScreenScaffoldScope
                val composer = p2 as r_2
                p3 as Int
                Unit
            }
            else -> {
                // Every kind without its own branch, 0 included, makes the same casts as kind 28
                // and no further call.
                val scaffoldScope = p1 as ScreenScaffoldScope
                val composer = p2 as r_2
                p3 as Int
                Unit
            }
