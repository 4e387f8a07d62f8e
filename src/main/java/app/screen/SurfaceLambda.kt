/*
 * Restartable composable body with three paths chosen by kind. Kinds 0 and 1 apply shape and
 * background to modifier. When onClick is present, they add a clickable with Role.Button and a
 * fixed ripple. Each then emits a centered box node and provides a ua_2 value around a
 * ContentLambda that receives size, contentPadding and the body. Kind 0 pairs a b2.t_2 style with
 * a tr.l_2 body and builds ContentLambda kind 1. Kind 1 pairs a Brush with a q1.b_2 body and
 * builds ContentLambda kind 0. Kind 2 forwards every stored argument to ButtonsKt.SurfaceButton.
 */
package app.screen

import i1.*
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.o7_2
import androidx.compose.material3.ua_2
import androidx.compose.runtime.Composer
import j0.p_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Brush

/**
 * Kinds 0 and 1 emit a clipped, backgrounded and optionally clickable box; kind 2 restarts [ButtonsKt.SurfaceButton].
 */
class SurfaceLambda : (Composer, Int) -> Unit {
    /**
     * Is 2 through the first constructor. The second constructor accepts any value, and any kind
     * besides 0 and 1 reaches the else branch, which casts style to RippleConfiguration.
     */
    @JvmField val kind: Int
    /**
     * When null, kinds 0 and 1 add no clickable, so enabled has no effect there. Kind 2 passes it
     * on unchanged.
     */
    @JvmField val onClick: (() -> Unit)?
    @JvmField val modifier: Modifier
    @JvmField val enabled: Boolean
    @JvmField val shape: Shape
    /**
     * Holds the RippleConfiguration for kind 2 and the brush for kinds 0 and 1. invoke casts it
     * back by kind.
     */
    @JvmField val style: Any?
    @JvmField val interactionSource: MutableInteractionSource
    @JvmField val contentPadding: PaddingValues
    /**
     * Passed unchanged to ContentLambda, which splits it into the two values given to d_2.a.
     */
    @JvmField val size: Long
    @JvmField val content: tr.l_2<Any?, Any?, Any?, Any?>

    constructor(
        onClick: (() -> Unit)?,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape,
        colors: RippleConfiguration,
        interactionSource: MutableInteractionSource,
        contentPadding: PaddingValues,
        size: Long,
        content: q1.b_2,
        changed: Int
    ) {
        // Always kind 2, so invoke reads style as RippleConfiguration and content as q1.b_2.
        kind = 2
        this.onClick = onClick
        this.modifier = modifier
        this.enabled = enabled
        this.shape = shape
        style = colors
        this.interactionSource = interactionSource
        this.contentPadding = contentPadding
        this.size = size
        this.content = content
    }

    /**
     * Used for kinds 0 and 1. Kind 1 casts style to Brush, so it needs a brush argument that is a
     * Brush at runtime, together with a q1.b_2 content.
     */
    constructor(
        modifier: Modifier,
        shape: Shape,
        brush: b2.t_2,
        onClick: (() -> Unit)?,
        interactionSource: MutableInteractionSource,
        enabled: Boolean,
        size: Long,
        contentPadding: PaddingValues,
        content: tr.l_2<Any?, Any?, Any?, Any?>,
        kind: Int
    ) {
        this.kind = kind
        this.modifier = modifier
        this.shape = shape
        style = brush
        this.onClick = onClick
        this.interactionSource = interactionSource
        this.enabled = enabled
        this.size = size
        this.contentPadding = contentPadding
        this.content = content
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val brush = style as b2.t_2
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Shape goes in first and the background with the brush goes on top of it. The
                    // clickable is appended after both.
                    var surfaceModifier = androidx.compose.foundation.a_2.a(xg.r_2.d(modifier, shape), brush, null, 6)
                    val click = onClick
                    if (click != null) {
                        // The ripple color comes from yp.d_2.h1.b, because this path holds no
                        // RippleConfiguration.
                        val indication = o7_2.b(0.0f, 3, yp.d_2.h1.b, false)
                        val role = Role.Button
                        surfaceModifier = androidx.compose.foundation.c_2.a(
                            surfaceModifier, interactionSource, indication, enabled, null, role, click
                        )
                    }
                    val measurePolicy = p_2.d(Alignment.Center, false)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = v1.a_2.c(composer, surfaceModifier)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    i1.b_2.z(composer, locals, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    if (composer.S || composer.K() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)
                    // Provides ua_2.a with yp.g_2.g around the content. Kind 1 provides yp.g_2.f
                    // instead, and 56 is passed through in both.
                    val providedLocal = ua_2.a
                    composer.j(yp.l_2.b) as yp.g_2
                    i1.b_2.a(
                        providedLocal.a(yp.g_2.g),
                        q1.g_2.d(-613021617, ContentLambda(size, contentPadding, content, 1), composer),
                        composer,
                        56
                    )
                    // Closes the box node opened before the setters.
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
            1 -> {
                val brush = style as Brush
                val body = content as q1.b_2
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    var surfaceModifier = androidx.compose.foundation.a_2.a(xg.r_2.d(modifier, shape), brush, null, 6)
                    val click = onClick
                    if (click != null) {
                        val indication = o7_2.b(0.0f, 3, yp.d_2.h1.b, false)
                        val role = Role.Button
                        surfaceModifier = androidx.compose.foundation.c_2.a(
                            surfaceModifier, interactionSource, indication, enabled, null, role, click
                        )
                    }
                    val measurePolicy = p_2.d(Alignment.Center, false)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = v1.a_2.c(composer, surfaceModifier)
                    val nodeFactory = androidx.compose.ui.node.k.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.z(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    i1.b_2.z(composer, locals, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    if (composer.S || composer.K() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.z(composer, materialized, androidx.compose.ui.node.k.d)
                    val providedLocal = ua_2.a
                    composer.j(yp.l_2.b) as yp.g_2
                    i1.b_2.a(
                        providedLocal.a(yp.g_2.f),
                        q1.g_2.d(-1853170745, ContentLambda(size, contentPadding, body, 0), composer),
                        composer,
                        56
                    )
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
            else -> {
                val colors = style as RippleConfiguration
                val body = content as q1.b_2
                // The else branch builds its changed flags from this constant rather than from the
                // incoming changed value.
                val changedFlags = i1.b_2.D(100663345)
                // Restarts SurfaceButton with exactly the values captured by the first
                // constructor, in its parameter order.
                ButtonsKt.SurfaceButton(
                    onClick, modifier, enabled, shape, colors, interactionSource, contentPadding, size, body,
                    composer, changedFlags
                )
            }
        }
    }
}
