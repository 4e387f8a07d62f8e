/*
 * Gathers static helpers of several kinds in one companion, next to an abstract step of an email
 * and recaptcha task chain. The Firestore filter helpers form one pipeline. m guards each entry, s
 * expands n_2 filters into ORs of equality filters, and r rewrites a filter as an OR of ANDs by
 * flattening with j, testing with H and distributing with l and k. u and v are inverse codecs for
 * resource paths. The Compose helpers (a, c, d, e, h, J, o, G, L) follow the composer's group and
 * dirty-bit protocol, and n releases pooled compositions through the holder that y creates on
 * demand.
 */
package com.google.common.reflect

import androidx.compose.ui.text.*
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange
import androidx.fragment.app.Fragment
import animation.AnimSpecs
import arrange.Arrangements
import arrange.BoxPolicies
import arrange.InsetHelpers
import arrange.RowPolicies
import assets.AssetLoaders
import border.StrokeSpec
import com.google.android.gms.internal.firebase_auth_api.zzahs
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.core.CompositeFilter
import com.google.firebase.firestore.core.FieldFilter
import com.google.firebase.firestore.core.Filter
import com.google.firebase.firestore.core.n_2
import com.google.firebase.messaging.v_2
import com.google.protobuf.e1
import com.dorbenor.app.R
import com.dorbenor.app.model.InsightArticle
import com.dorbenor.app.ui.sounds.CreateSoundAction
import common.IndexedContent
import common.IndexedRestart
import common.SessionHolder
import data.DatabaseHost
import data.Spacers
import data.TableWatchBlock
import dialog.DialogHost
import dialogs.DialogContent
import dialogs.DialogRestart
import errors.ComposeErrors
import exceptions.ExceptionsHelper
import flowbuilders.BlockFlow
import flows.FlowOps
import flows.MappedFlow
import app.color2.FontLoader
import geometry.BoundsRect
import graphics.BrushFill
import graphics.ColorValues
import graphics.OutlineShape
import graphics.SolidFill
import handlers.HandlerReference
import insets.InsetSources
import insights.ArticleAssets
import insights.ArticleCardContent
import insights.ArticleItem
import interaction.InteractionState
import app.settings2.SoundsEventHandler
import app.settings2.SoundsScreenContent
import app.settings2.SoundsUiState
import lambda.ComposableBlock
import lambda.ComposableBlocks
import layout.Alignments
import layout.BaseModifier
import v1.a_2 as ModifierMaterializer
import layout.UiModifier
import lazylist.ListLayoutInfo
import lazylist.ListScrollState
import metadata.MetadataRoot
import modifiers.SizeModifiers
import platform.PlatformLocals
import platform.PoolingReleaseListener
import pooling.PoolingHolder
import runtime.ChannelHolder
import runtime.ComposeHelpers
import androidx.compose.runtime.Composer as ComposerState
import i1.*
import scaffold.ScreenScaffold
import sequences.SequenceBuilders
import settings.CheckboxRowRestart
import shapes.CornerShapes
import shared.SharedState
import slide.SlideOffset
import snapping.ListSnapProvider
import snapping.SnapAlignment
import snapping.SnapFling
import snapping.SnapProvider
import sources.DefaultSources
import storage.StorageImages
import support.CommonUtils
import textres.PlainText
import textres.PluralText
import textres.ResourceText
import textres.UiText
import theme.AppTheme
import theme.Dimens
import theme.ThemeLocals
import toggles.ToggleCallback
import transition.ContentSwap
import transition.DecaySpecs
import transition.Slides
import typography.AppText
import units.DensityInfo
import values.ProtoValue
import viewtree.AllViewsBlock
import viewtree.LifecycleDisposal
import window.DialogOptions
import java.io.Closeable
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import java.util.Locale

// Members of a_2.kt that wait on classes not yet written, moved here verbatim.
abstract class a_2Screens {

    /**
     * Returns 0 when this instance equals DefaultSources.primary and 32 for any other instance.
     */
    open fun B(): Int {
        if (this == DefaultSources.primary) {
            return 0
        }
        return 32
    }

    /**
     * Builds a task chain for the email and recaptcha action. Which chain it builds depends on
     * whether the session read from auth.j exists and passes the zzc check.
     */
    open fun P(auth: FirebaseAuth, email: String, captcha: RecaptchaAction): Task<*> {
        // tokenSource points back at this instance. The first path chains it directly; the
        // fallback path hands it to the v_2 in field e.
        val tokenSource = ChannelHolder(7, false)
        tokenSource.source = this
        // auth.j is read while holding auth's monitor, and the config while holding session.lock.
        // A null session goes straight to the fallback chain.
        val session: SessionHolder? = synchronized(auth) { auth.j }

        if (session != null) {
            val hasEmail: Boolean
            synchronized(session.lock) {
                // A missing config counts as false, and so does a config whose zzc check on
                // "EMAIL_PASSWORD_PROVIDER" fails; both cases lead to the fallback.
                val config = session.config as zzahs?
                hasEmail = config != null && config.zzc("EMAIL_PASSWORD_PROVIDER")
            }

            if (hasEmail) {
                // Recaptcha verification runs first, with FALSE as its second argument. Its task
                // continues through tokenSource, then through a v_2 made from the email, session,
                // captcha and tokenSource.
                val task = session.verifyRecaptcha(email, java.lang.Boolean.FALSE, captcha)
                val next = v_2(18, email, session, captcha, tokenSource)
                return task.continueWithTask(tokenSource).continueWithTask(next)
            }
        }

        // Fallback: Q(null) starts the chain, and a v_2 whose fields hold the captcha, auth, email
        // and tokenSource continues it.
        val unauth = Q(null)
        val fallback = v_2(17, false)
        fallback.c = captcha
        fallback.d = auth
        fallback.b = email
        fallback.e = tokenSource
        return unauth.continueWithTask(fallback)
    }

    /**
     * First task of the fallback chain. P always passes null here.
     */
    abstract fun Q(verifyApp: String?): Task<*>

    companion object {
        // Main-axis viewport size, taken from the packed width/height pair.
        @JvmStatic
        fun A(layoutInfo: ListLayoutInfo): Int {
            // A vertical list takes the lower 32 bits of the packed size; any other orientation
            // takes the upper 32. For a packed value of (1080 shl 32) or 2340, a vertical list
            // gets 2340 and a horizontal one gets 1080.
            return (if (layoutInfo.orientation == Orientation.Vertical) layoutInfo.viewportSize() and 0xffffffffL else layoutInfo.viewportSize() shr 32).toInt()
        }

        // Text following the selection, at most maxChars long.
        @JvmStatic
        fun C(value: TextFieldValue, maxChars: Int): AnnotatedString {
            val text = value.a
            val selection = value.b
            // The slice runs from TextRange.e of the selection to maxChars past it, capped at the
            // text's length. For "hello world" with the selection collapsed at 5 and maxChars 3,
            // it is " wo".
            return text.subSequence(TextRange.e(selection), Math.min(TextRange.e(selection) + maxChars, value.a.b.length))
        }

        // Text preceding the selection, at most maxChars long.
        @JvmStatic
        fun D(value: TextFieldValue, maxChars: Int): AnnotatedString {
            val text = value.a
            val selection = value.b
            // The start is maxChars before TextRange.f of the selection but never below 0. With
            // the selection collapsed at 3 and maxChars 10, the first three characters come back.
            return text.subSequence(Math.max(0, TextRange.f(selection) - maxChars), TextRange.f(selection))
        }

        // Both the enter and the exit slides use a tween of durationMillis. forward picks the
        // offsets 13 and 14, backward picks 11 and 12, and both return a ContentSwap with 12 as
        // its last argument.
        @JvmStatic
        fun E(durationMillis: Int, forward: Boolean): ContentSwap {
            if (forward) {
                val enterSpec = AnimSpecs.tweenSpec(durationMillis, 0, null, 6)
                val enter = Slides.slideIn(SlideOffset(13), enterSpec)
                val exitSpec = AnimSpecs.tweenSpec(durationMillis, 0, null, 6)
                val exit = Slides.slideOut(SlideOffset(14), exitSpec)
                return ContentSwap(enter, exit, null, 12)
            }
            val enterSpec = AnimSpecs.tweenSpec(durationMillis, 0, null, 6)
            val enter = Slides.slideIn(SlideOffset(11), enterSpec)
            val exitSpec = AnimSpecs.tweenSpec(durationMillis, 0, null, 6)
            val exit = Slides.slideOut(SlideOffset(12), exitSpec)
            return ContentSwap(enter, exit, null, 12)
        }

        // Turns a UiText into displayed text inside a composer group. Each subtype gets its own
        // inner group, so each branch's slot layout stays separate when a value changes subtype
        // between compositions.
        @JvmStatic
        fun G(valueOrPlural: UiText, `$composer`: ComposerState): CharSequence {
            `$composer`.startGroup(1486970236)
            val resolved: CharSequence = when (valueOrPlural) {
                is ResourceText -> {
                    `$composer`.startGroup(-1245705170)
                    val args = valueOrPlural.args
                    // The args array is copied before formatting, so the formatter gets a copy
                    // rather than the ResourceText's own array.
                    val result = CommonUtils.formatString(valueOrPlural.resId, Arrays.copyOf(args, args.size), `$composer`)
                    `$composer`.endGroup(false)
                    result
                }
                is PluralText -> {
                    `$composer`.startGroup(-1245702749)
                    // Plural texts always use the _0025d_MINUTES plural resource and pass exactly
                    // one argument. Arrays.copyOf keeps the first arg, or pads with null when args
                    // is empty.
                    val result = CommonUtils.formatPlural(R.plurals._0025d_MINUTES, valueOrPlural.count, Arrays.copyOf(valueOrPlural.args, 1), `$composer`)
                    `$composer`.endGroup(false)
                    result
                }
                is PlainText -> {
                    // Plain text needs no resources. Its group is empty but keeps the same group
                    // structure as the other branches.
                    `$composer`.startGroup(-1245699392)
                    `$composer`.endGroup(false)
                    valueOrPlural.text
                }
                else -> throw ComposeErrors.unexpectedBranch(-1245709244, `$composer`, false)
            }
            `$composer`.endGroup(false)
            return resolved
        }

        // True when the filter is already in disjunctive normal form.
        @JvmStatic
        fun H(filter: Filter): Boolean {
            // A field filter counts as DNF on its own.
            if (filter is FieldFilter) {
                return true
            }
            if (filter is CompositeFilter) {
                // A composite with no composite children passes when e() holds on it, which is the
                // case that r and l treat as a conjunction.
                if (filter.a.none { it is CompositeFilter } && filter.e()) {
                    return true
                }
                // An OR passes only if each child is a field filter, or a composite without
                // composite children on which e() holds. OR(a, X(b, c)) passes when e() holds on X
                // and fails otherwise.
                if (filter.b == CompositeFilter.Operator.OR) {
                    for (subFilter in Collections.unmodifiableList(filter.a)) {
                        if (subFilter is FieldFilter) {
                            continue
                        }
                        if (subFilter is CompositeFilter && subFilter.a.none { it is CompositeFilter } && subFilter.e()) {
                            continue
                        }
                        return false
                    }
                    return true
                }
            }
            // Anything else fails: a composite with nested composites whose operator is not OR.
            return false
        }

        // Finds the 'meta' table of the font, then the emoji metadata entry inside it.
        @JvmStatic
        @Throws(IOException::class)
        fun I(buffer: MappedByteBuffer): MetadataRoot {
            // A duplicate is read, so the caller's buffer keeps its own position and byte order.
            // The header is read big-endian.
            val byteBuffer = buffer.duplicate()
            byteBuffer.order(ByteOrder.BIG_ENDIAN)
            // Skips 4 bytes, leaving the position at the 16-bit table count, read as unsigned.
            byteBuffer.position(byteBuffer.position() + 4)
            val readUnsignedShort = byteBuffer.getShort().toInt() and 0xffff

            // A count above 100 is rejected before any table record is read.
            if (readUnsignedShort > 100) {
                throw IOException("Cannot read metadata.")
            }

            // Skips the 6 bytes after the count, landing on the first 16-byte table record.
            byteBuffer.position(byteBuffer.position() + 6)
            var metaAddress = -1L

            // Each record is read as a tag, 4 skipped bytes, an unsigned 32-bit offset and 4 more
            // skipped bytes. The loop stops at the first tag equal to the constant below.
            for (i in 0 until readUnsignedShort) {
                val tagId = byteBuffer.getInt()
                byteBuffer.position(byteBuffer.position() + 4)
                val metaOffset = byteBuffer.getInt().toLong() and 0xffffffffL
                byteBuffer.position(byteBuffer.position() + 4)
                if (1835365473 == tagId) {
                    metaAddress = metaOffset
                    break
                }
            }

            if (metaAddress != -1L) {
                // The net effect is to move to metaAddress, so the table offset counts from the
                // buffer's start, not from the current position.
                byteBuffer.position(byteBuffer.position() + (metaAddress - byteBuffer.position()).toInt())
                // Skips 12 bytes of the table's header to reach its entry count, read as unsigned
                // 32-bit.
                byteBuffer.position(byteBuffer.position() + 12)
                val elementCount = byteBuffer.getInt().toLong() and 0xffffffffL

                // Each 12-byte entry holds an id, an offset from the table's start and a third int
                // that is read and dropped. The first entry matching either id below is used.
                for (i in 0 until elementCount) {
                    val chunkId = byteBuffer.getInt()
                    val offset = byteBuffer.getInt().toLong() and 0xffffffffL
                    byteBuffer.getInt()

                    if (1164798569 == chunkId || 1701669481 == chunkId) {
                        byteBuffer.position((offset + metaAddress).toInt())
                        val root = MetadataRoot()
                        // From here on the data is little-endian. The int at the entry adds to its
                        // position to give the root, and the int at the root subtracts from it to
                        // give the table, whose first short is its size. Example: entry at 1000
                        // holding 24 gives root 1024; an int of 8 there gives table 1016.
                        byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        val metaPos = byteBuffer.position() + byteBuffer.getInt(byteBuffer.position())
                        root.data = byteBuffer
                        root.rootOffset = metaPos
                        val tablePos = metaPos - byteBuffer.getInt(metaPos)
                        root.tableOffset = tablePos
                        root.tableSize = byteBuffer.getShort(tablePos)
                        return root
                    }
                }
            }

            // Reached when no table matched the tag or no entry matched either id. The message is
            // the same as for an oversized table count.
            throw IOException("Cannot read metadata.")
        }

        // Builds the snapping fling for a list state. A ListSnapProvider is remembered per state,
        // then a SnapFling is remembered until the density, the provider or the decay spec
        // changes.
        @JvmStatic
        fun J(state: ListScrollState, composer: ComposerState): SnapFling {
            val position = SnapAlignment.defaultPosition
            val stateChanged = composer.changed(state)
            var provider = composer.rememberedValue()
            val empty = ComposerState.Empty
            // The provider is made again only when the state object changes or nothing is
            // remembered yet.
            if (stateChanged || provider === empty) {
                provider = ListSnapProvider(state, position)
                composer.updateRememberedValue(provider)
            }
            val snapProvider = provider as SnapProvider
            val density = composer.consume(PlatformLocals.density) as DensityInfo
            val decay = DecaySpecs.rememberDecay(composer)
            val providerChanged = composer.changed(snapProvider) or composer.changed(decay)
            val changed = composer.changed(density) or providerChanged
            var behavior = composer.rememberedValue()
            // Any change among density, provider and decay rebuilds the fling with a new spring
            // from AnimSpecs.springSpec(0f, 400f, null, 5).
            if (changed || behavior === empty) {
                val spring = AnimSpecs.springSpec(0.0f, 400.0f, null, 5)
                behavior = SnapFling(snapProvider, decay, spring)
                composer.updateRememberedValue(behavior)
            }
            return behavior as SnapFling
        }

        // Resolves the UiText to a String inside a group. Only the bits of changed under mask 0xe,
        // the slot for text, go on to resolve.
        @JvmStatic
        fun L(text: UiText, composer: ComposerState, changed: Int): String {
            composer.startGroup(-705615249)
            val s = text.resolve(changed and 0xe, composer).toString()
            composer.endGroup(false)
            return s
        }

        // Shows a dialog. Every parameter is folded into a dirty mask, then DialogHost shows a
        // remembered DialogContent built from the modifier, shape, background, title, text and
        // buttons. A restart block repeats the call on recomposition.
        @JvmStatic
        fun a(
            onDismissRequest: Function0<*>,
            buttons: ComposableBlock,
            modifier: UiModifier?,
            title: Function2<*, *, *>,
            text: Function2<*, *, *>,
            shape: OutlineShape,
            background: BrushFill?,
            properties: DialogOptions,
            composer: ComposerState,
            changed: Int
        ) {
            composer.startRestartGroup(-2051034417)
            // changed holds three bits per parameter, starting at bit 1. A slot of zero means the
            // caller did not know, so the composer is asked, and 4 (changed) or 2 (same), shifted
            // to that slot, is added.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onDismissRequest)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(buttons)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(title)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(text)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 131072 else 65536)
            }
            // The background slot is set to 0x80000 without any comparison, so that slot never
            // reads as changed.
            if ((changed and 0x180000) == 0) {
                dirty = dirty or 0x80000
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(properties)) 8388608 else 4194304)
            }
            // The body runs when bit 0 of dirty is set, or when some slot lacks its 'same' bit.
            // 4793490 is 0x492492, which is that bit for each of the eight slots.
            val resolvedBackground: BrushFill?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x492493) != 4793490)) {
                composer.startDefaults()
                val flags: Int
                // When bit 0 of changed is set and defaults are still valid, the defaults are
                // skipped and the passed background is kept. Otherwise the theme's dialog brush
                // from ThemeLocals is used.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    flags = dirty and 0x380000.inv()
                    resolvedBackground = background
                } else {
                    resolvedBackground = (composer.consume(ThemeLocals.current) as AppTheme).brushes.dialog()
                    flags = dirty and 0x380000.inv()
                }
                composer.endDefaults()
                // DialogHost gets onDismissRequest's slot as it is, a fixed 0x180 for the content
                // slot, and the properties slot moved from bits 22-24 down to bits 4-6 by the
                // shift of 18.
                DialogHost.show(
                    onDismissRequest,
                    properties,
                    ComposableBlocks.remember(983354659, DialogContent(modifier, shape, resolvedBackground, title, text, buttons, 0), composer),
                    composer,
                    (flags and 0xe) or 0x180 or ((flags shr 18) and 0x70)
                )
            } else {
                composer.skipToGroupEnd()
                resolvedBackground = background
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block gets resolvedBackground, so a restarted call reuses the
                // background this run used.
                scope.updateBlock = DialogRestart(onDismissRequest, buttons, modifier, title, text, shape, resolvedBackground, properties, changed)
            }
        }

        // A stroke of the given width, painted with one solid colour.
        @JvmStatic
        fun b(width: Float, color: Long): StrokeSpec {
            return StrokeSpec(width, SolidFill(color))
        }

        // Shows the sounds screen. A layout node with the top-start box policy holds a
        // ScreenScaffold with SoundsScreenContent, then the create-sound button, which is shown
        // according to uiState.showCreateButton.
        @JvmStatic
        fun c(uiState: SoundsUiState, eventHandler: SoundsEventHandler, composer: ComposerState, changed: Int) {
            composer.startRestartGroup(1839104243)
            // Both slots are always compared: uiState in bits 1-3 and eventHandler in bits 4-6.
            // The body is skipped only when both read 'same' and bit 0 is clear (mask 0x13,
            // pattern 18).
            val dirty = (if (composer.changed(uiState)) 4 else 2) or changed or (if (composer.changed(eventHandler)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val createButton = CreateSoundAction.instance
                val base = BaseModifier.instance
                val fillModifier = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                // The compound key hash, the locals map and the materialised modifier are taken
                // before the node starts. They are then written into the node through the k
                // setters.
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, fillModifier)
                val factory = androidx.compose.ui.node.k.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.set(composer, boxPolicy, androidx.compose.ui.node.k.f)
                ComposeHelpers.set(composer, localMap, androidx.compose.ui.node.k.e)
                val setHash = androidx.compose.ui.node.k.g
                // The key hash is written only for a new node, or when the remembered hash
                // differs.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setHash)
                }
                ComposeHelpers.set(composer, materialized, androidx.compose.ui.node.k.d)
                // The scaffold gets a remembered scaffold state, insets taken from the base
                // modifier, IndexedContent(23) in one content slot, and the screen's content, each
                // remembered under a fixed key.
                ScreenScaffold.show(
                    ScreenScaffold.rememberState(composer),
                    InsetHelpers.insetsFrom(InsetSources.of(base)),
                    null,
                    ComposableBlocks.remember(921676626, IndexedContent(23), composer),
                    null,
                    ComposableBlocks.remember(-1631647472, SoundsScreenContent(uiState, eventHandler, 0), composer),
                    composer,
                    199688
                )
                // The click handler is rebuilt only when the eventHandler slot reads 'changed'
                // (32) or nothing is remembered yet. It is a reference to the handler's
                // onCreateNewCustomSoundClicked.
                val handlerChanged = (dirty and 0x70) == 32
                var handler = composer.rememberedValue()
                if (handlerChanged || handler === ComposerState.Empty) {
                    handler = HandlerReference(
                        0, eventHandler, SoundsEventHandler::class.java, "onCreateNewCustomSoundClicked",
                        "onCreateNewCustomSoundClicked()V", 0, 26
                    )
                    composer.updateRememberedValue(handler)
                }
                // Whether the button shows is the current value of uiState.showCreateButton, cast
                // to Boolean.
                createButton.content(handler as Function0<*>, uiState.showCreateButton.value as Boolean, true, composer, 6)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // On restart, IndexedRestart repeats the call with the same uiState, eventHandler
                // and changed bits.
                scope.updateBlock = IndexedRestart(uiState, changed, 24, eventHandler)
            }
        }

        // Shows an article card. The title, storage image, category, read flag, modifier, optional
        // index and click handler are folded into dirty, then a rounded card in the theme's card
        // colours shows ArticleCardContent.
        @JvmStatic
        fun d(
            title: String,
            image: com.google.firebase.storage.g_2,
            category: InsightArticle.Category,
            isRead: Boolean,
            modifier: UiModifier?,
            index: Int?,
            onClick: Function0<*>,
            composer: ComposerState,
            changed: Int
        ) {
            composer.startRestartGroup(-414801256)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(title)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(image)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // The category is compared by its ordinal, so it reads as changed only when its
                // position in the enum differs.
                dirty = dirty or (if (composer.changedInt(category.ordinal)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isRead)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(index)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 1048576 else 524288)
            }
            // The body runs unless bit 0 is clear and all seven slots read 'same'. 599186 is
            // 0x92492, that pattern under mask 0x92493.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x92493) != 599186)) {
                // The placeholder asset and the image state come from their remembering loaders.
                // ArticleCardContent gets them along with the read flag, category, index and
                // title.
                val placeholder = AssetLoaders.rememberAsset(ArticleAssets.placeholder, composer, 0)
                val imageState = StorageImages.rememberImage(image, composer)
                val shape = CornerShapes.rounded(Dimens.cardCorner)
                val themeKey = ThemeLocals.current
                // The card call gets onClick's slot moved from bits 19-21 to 1-3 and the
                // modifier's slot moved from 13-15 to 4-6, plus the fixed 0x6000000.
                androidx.compose.material3.r_2.c(
                    onClick, modifier, false, shape,
                    androidx.compose.material3.r_2.n(
                        (composer.consume(themeKey) as AppTheme).cardBackground,
                        (composer.consume(themeKey) as AppTheme).cardContent,
                        composer,
                        12
                    ),
                    null,
                    ComposableBlocks.remember(1110409246, ArticleCardContent(imageState, isRead, placeholder, category, index, title), composer),
                    composer,
                    ((dirty shr 18) and 0xe) or 0x6000000 or ((dirty shr 9) and 0x70),
                    228
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = androidx.compose.material3.m0_2(title, image, category, isRead, modifier, index, onClick, changed)
            }
        }

        // Unpacks an ArticleItem and passes its title, image, category and read flag to d.
        // Defaults bit 2 supplies BaseModifier.instance as the modifier, and bit 4 supplies a null
        // index.
        @JvmStatic
        fun e(item: ArticleItem, modifier: UiModifier?, index: Int?, onClick: Function0<*>, composer: ComposerState, changed: Int, defaults: Int) {
            composer.startRestartGroup(1439222549)
            val base = (if (composer.changedInstance(item)) 4 else 2) or changed
            val modifierDefault = defaults and 2
            // A defaulted modifier gets slot value 3 (0x30), which counts as unchanged; a
            // defaulted index likewise gets 0x180.
            var dirty = if (modifierDefault != 0) {
                base or 0x30
            } else {
                base or (if (composer.changed(modifier)) 32 else 16)
            }
            val indexDefault = defaults and 4
            if (indexDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(index)) 256 else 128)
            }
            // The onClick slot is always compared here, whatever changed says.
            val flags = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
            val usedModifier: UiModifier?
            val usedIndex: Int?
            if (composer.shouldExecute(flags and 1, (flags and 0x493) != 1170)) {
                usedModifier = if (modifierDefault != 0) BaseModifier.instance else modifier
                usedIndex = if (indexDefault != 0) null else index
                val article = item.article
                // Shifting left by 9 moves the modifier, index and onClick slots onto d's bits
                // 13-21. The item's slot falls below the mask, so d compares the title, image,
                // category and read flag itself.
                d(article.title, item.image, article.category, item.isRead, usedModifier, usedIndex, onClick, composer, (flags shl 9) and 0x3fe000)
            } else {
                composer.skipToGroupEnd()
                usedModifier = modifier
                usedIndex = index
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block carries the resolved modifier and index, with the original
                // changed and defaults.
                scope.updateBlock = androidx.compose.material3.s4(item, usedModifier, usedIndex, onClick, changed, defaults, 3)
            }
        }

        // Shows a checkbox row. The row is made clickable with a remembered ToggleCallback built
        // from onCheckedChange and the checked state, and it holds the checkbox, a 4-unit spacer
        // and the text.
        @JvmStatic
        fun h(onCheckedChange: Function1<*, *>, checked: Boolean, text: String, modifier: UiModifier?, composer: ComposerState, changed: Int) {
            composer.startRestartGroup(871505866)
            val dirty = changed or (if (composer.changedInstance(onCheckedChange)) 4 else 2) or (if (composer.changedBoolean(checked)) 32 else 16)
            // Skipped only when the composer allows skipping, bit 0 is clear and all four slots'
            // low bits read 'same'. The text and modifier slots come only from changed.
            if ((dirty and 0x493) == 1170 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                // checkedState, from ComposeHelpers.rememberUpdated, is what both the toggle
                // callback and the checkbox read.
                val checkedState = ComposeHelpers.rememberUpdated(checked, composer)
                val vertical = Alignments.centerVertically
                val sized = SizeModifiers.atLeast(modifier, (composer.consume(androidx.compose.material3.v7_2.a) as androidx.compose.material3.u7_2).b)
                composer.startGroup(-1633490746)
                // The toggle is rebuilt when the onCheckedChange slot reads 'changed' (4) or when
                // the state object changes.
                val callbackChanged = ((dirty and 0xe) == 4) or composer.changed(checkedState)
                var toggle = composer.rememberedValue()
                if (callbackChanged || toggle === ComposerState.Empty) {
                    toggle = ToggleCallback(8, onCheckedChange, checkedState)
                    composer.updateRememberedValue(toggle)
                }
                val onToggle = toggle as Function0<*>
                composer.endGroup(false)
                val rowModifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.c_2.c(7, onToggle, sized, false), 0.0f, 0.0f, 8f, 0.0f, 11
                )
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, vertical, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                val factory = androidx.compose.ui.node.k.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.set(composer, rowPolicy, androidx.compose.ui.node.k.f)
                ComposeHelpers.set(composer, localMap, androidx.compose.ui.node.k.e)
                val setHash = androidx.compose.ui.node.k.g
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setHash)
                }
                ComposeHelpers.set(composer, materialized, androidx.compose.ui.node.k.d)
                // The checkbox gets checkedState's value and onCheckedChange. The shift by 3 moves
                // onCheckedChange's slot from bits 1-3 to bits 4-6, the checkbox's
                // second-parameter slot.
                androidx.compose.material3.p0_2.a(checkedState.value as Boolean, onCheckedChange, null, false, null, composer, (dirty shl 3) and 0x70)
                Spacers.horizontal(4, composer, 6)
                AppText.show(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 6, 0, 262142)
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = CheckboxRowRestart(onCheckedChange, checked, text, modifier, changed)
            }
        }

        // Unwraps single-filter composites and merges nested composites sharing the same operator.
        @JvmStatic
        fun j(filter: Filter): Filter {
            // Example: AND(a, AND(b, c)) becomes AND(a, b, c), and a one-child composite becomes
            // its child. OR(a, AND(b, c)) keeps its nested AND because the operators differ.
            m(filter)
            if (filter is FieldFilter) {
                return filter
            }
            var composite = filter as CompositeFilter
            val operator = composite.b
            val filters = Collections.unmodifiableList(composite.a)

            // A single child replaces its parent, after being flattened itself.
            if (filters.size == 1) {
                return j(filters[0])
            }

            // Children are flattened first, so composites already merged below can be lifted one
            // level in the next loop.
            if (composite.a.any { it is CompositeFilter }) {
                val cleanedFilters = ArrayList<Filter>()
                for (subFilter in filters) {
                    cleanedFilters.add(j(subFilter))
                }
                val flattened = ArrayList<Filter>()
                for (subFilter in cleanedFilters) {
                    if (subFilter is FieldFilter) {
                        flattened.add(subFilter)
                        continue
                    }
                    if (subFilter is CompositeFilter) {
                        // Only a child with the parent's operator is spliced in. A field filter,
                        // or a child with the other operator, stays as one entry.
                        if (subFilter.b == operator) {
                            flattened.addAll(Collections.unmodifiableList(subFilter.a))
                            continue
                        }
                        flattened.add(subFilter)
                    }
                }
                // If splicing leaves a single entry, it is returned without a wrapper.
                if (flattened.size == 1) {
                    return flattened[0]
                }
                composite = CompositeFilter(flattened, operator)
            }

            // A composite without composite children comes back unchanged, however many field
            // children it has.
            return composite
        }

        // AND of a field filter with a composite filter.
        @JvmStatic
        fun k(field: FieldFilter, composite: CompositeFilter): CompositeFilter {
            // When e() holds on the composite, the field is appended to its children under the
            // same operator: f with AND(a, b) gives AND(a, b, f).
            val isConjunction = composite.e()
            val filters = composite.a
            if (isConjunction) {
                val added = Collections.singletonList(field)
                val combined = ArrayList<Filter>(filters)
                combined.addAll(added)
                return CompositeFilter(combined, composite.b)
            }
            // Otherwise the field is joined to each child through l, and the results are joined by
            // OR. f with OR(a, b) gives OR(AND(f, a), AND(f, b)).
            val distributed = ArrayList<Filter>()
            for (subFilter in Collections.unmodifiableList(filters)) {
                distributed.add(l(field, subFilter))
            }
            return CompositeFilter(distributed, CompositeFilter.Operator.OR)
        }

        // AND of two filters, distributed over any OR.
        @JvmStatic
        fun l(left: Filter, right: Filter): Filter {
            // Both inputs must pass m. Every result goes through j before it is returned, so
            // nested same-operator composites built below get flattened.
            m(left)
            m(right)
            val leftIsField = left is FieldFilter
            val merged: CompositeFilter
            // Two field filters become AND(left, right). A field and a composite, in either order,
            // go to k with the field first.
            if (leftIsField && right is FieldFilter) {
                merged = CompositeFilter(Arrays.asList<Filter>(left as FieldFilter, right), CompositeFilter.Operator.AND)
            } else if (leftIsField && right is CompositeFilter) {
                merged = k(left as FieldFilter, right)
            } else if (left is CompositeFilter && right is FieldFilter) {
                merged = k(right, left)
            } else {
                val leftComposite = left as CompositeFilter
                val rightComposite = right as CompositeFilter
                val type = leftComposite.b

                // Two composites must each have at least one child, or CommonUtils.verify rejects
                // them.
                CommonUtils.verify(
                    !(Collections.unmodifiableList(leftComposite.a).isEmpty() ||
                        Collections.unmodifiableList(rightComposite.a).isEmpty()),
                    "Found an empty composite filter"
                )

                // When e() holds on both, their children are concatenated under the left
                // composite's operator.
                if (leftComposite.e() && rightComposite.e()) {
                    val others = Collections.unmodifiableList(rightComposite.a)
                    val combined = ArrayList<Filter>(leftComposite.a)
                    combined.addAll(others)
                    merged = CompositeFilter(combined, type)
                } else {
                    // Otherwise the OR side is split: if left's operator is OR, each of its
                    // children is combined with right; if not, each of right's children is
                    // combined with left. l(OR(a, b), AND(c, d)) gives OR(AND(c, d, a), AND(c, d,
                    // b)).
                    val or = CompositeFilter.Operator.OR
                    val uncombinedFilter = if (type == or) leftComposite else rightComposite
                    val combinedFilter = if (type == or) rightComposite else leftComposite
                    val distributed = ArrayList<Filter>()
                    for (subFilter in Collections.unmodifiableList(uncombinedFilter.a)) {
                        distributed.add(l(subFilter, combinedFilter))
                    }
                    merged = CompositeFilter(distributed, or)
                }
            }

            return j(merged)
        }

        @JvmStatic
        fun m(filter: Filter) {
            // Guard at the start of j, l, r and s. Any filter that is neither a field filter nor a
            // composite filter fails CommonUtils.verify.
            CommonUtils.verify(filter is FieldFilter || filter is CompositeFilter, "Only field filters and composite filters are accepted.")
        }

        // Releases pooled compositions of the view and all its descendants.
        @JvmStatic
        fun n(view: View) {
            // The sequence from AllViewsBlock yields the view and its descendants. Each view's
            // holder comes from y, which adds an empty holder to views that have none.
            val views = SequenceBuilders.iteratorOf(SequenceBuilders.build(AllViewsBlock(view, null)).block)
            while (views.hasNext()) {
                // Listeners are released from the last index down to the first.
                val listeners = y(views.next() as View).listeners
                for (index in listeners.lastIndex downTo 0) {
                    (listeners[index] as PoolingReleaseListener).target.release()
                }
            }
        }

        // Builds a clickable modifier through c_2.b with an indication from o7_2.a(bounded,
        // Float.NaN, the unspecified colour). Defaults bit 2 sets bounded, and bit 0x10 forces
        // enabled to true whatever was passed.
        @JvmStatic
        fun o(defaults: Int, composer: ComposerState, onClick: Function0<*>, `$this$clickable`: UiModifier, enabled: Boolean): UiModifier {
            composer.startGroup(-1921933195)
            composer.startGroup(1849434622)
            val remembered = composer.rememberedValue()
            // An empty slot gets its interaction state from e1.b(composer); any other remembered
            // value is cast to InteractionState.
            val interactions = (if (remembered === ComposerState.Empty) e1.b(composer) else remembered) as InteractionState
            composer.endGroup(false)
            val bounded = (defaults and 2) != 0
            val color = ColorValues.unspecified
            val isEnabled = if ((defaults and 0x10) != 0) true else enabled
            val result = androidx.compose.foundation.c_2.b(
                `$this$clickable`, interactions, androidx.compose.material3.o7_2.a(bounded, Float.NaN, color), isEnabled, null,
                onClick, 8
            )
            composer.endGroup(false)
            return result
        }

        // Converts the filter into disjunctive normal form.
        @JvmStatic
        fun r(filter: Filter): Filter {
            // Example, with e() marking the AND: AND(OR(a, b), OR(c, d)) becomes OR(AND(a, c),
            // AND(a, d), AND(b, c), AND(b, d)).
            m(filter)
            if (filter is FieldFilter) {
                return filter
            }
            val composite = filter as CompositeFilter
            // A one-child composite is replaced by the DNF of its only child, taken from
            // filter.b().
            if (Collections.unmodifiableList(composite.a).size == 1) {
                return r(filter.b()[0])
            }

            // Children are converted first, then the rebuilt composite is flattened with j, so
            // nested composites sharing an operator merge before H checks the result.
            val converted = ArrayList<Filter>()
            for (subFilter in Collections.unmodifiableList(composite.a)) {
                converted.add(r(subFilter))
            }
            val currentFilter = j(CompositeFilter(converted, composite.b))

            // A composite that already passes H is returned here.
            if (H(currentFilter)) {
                return currentFilter
            }

            // What is left must be a composite on which e() holds, with at least two children; the
            // verify calls reject anything else.
            CommonUtils.verify(currentFilter is CompositeFilter, "field filters are already in DNF form.")
            val conjunction = currentFilter as CompositeFilter
            val isConjunction = conjunction.e()
            val filters = conjunction.a
            CommonUtils.verify(isConjunction, "Disjunction of filters all of which are already in DNF form is itself in DNF form.")
            CommonUtils.verify(Collections.unmodifiableList(filters).size > 1, "Single-filter composite filters are already in DNF form.")
            // The children are folded left to right through l, which spreads each new child over
            // the ORs built so far: l(l(first, second), third), and so on.
            var combinedFilter = Collections.unmodifiableList(filters)[0]

            var index = 1
            while (index < Collections.unmodifiableList(filters).size) {
                combinedFilter = l(combinedFilter, Collections.unmodifiableList(filters)[index])
                index++
            }
            return combinedFilter
        }

        // Expands each n_2 filter into an OR of equality filters, one per listed value.
        @JvmStatic
        fun s(filter: Filter): Filter {
            // Each n_2 field filter becomes an OR of EQUAL filters on its field c, one per value
            // in its array b. Values [1, 2] give OR(c == 1, c == 2). Composites are rebuilt child
            // by child, keeping their operator.
            m(filter)
            val expanded = ArrayList<Filter>()

            if (filter is FieldFilter) {
                var result: Filter = filter
                if (filter is n_2) {
                    val fieldFilter: FieldFilter = filter
                    // An empty value list gives an OR with no children.
                    for (value in fieldFilter.b.arrayValue().valueList() as List<ProtoValue>) {
                        expanded.add(FieldFilter.e(fieldFilter.c, FieldFilter.Operator.EQUAL, value))
                    }
                    result = CompositeFilter(expanded, CompositeFilter.Operator.OR)
                }
                // Field filters of any other class come back as they are.
                return result
            }

            val composite = filter as CompositeFilter
            for (subFilter in Collections.unmodifiableList(composite.a)) {
                expanded.add(s(subFilter))
            }

            return CompositeFilter(expanded, composite.b)
        }

        // Resolves the table names to ids through the invalidation tracker's observer. A buffered
        // BlockFlow over a TableWatchBlock on those ids then feeds MappedFlow, together with db
        // and block.
        @JvmStatic
        fun t(db: DatabaseHost, tableNames: Array<String>, block: Function1<*, *>): MappedFlow {
            val tracker = db.invalidationTracker()
            // The names are copied, so later changes to the caller's array do not reach the
            // lookups below.
            val tables = Arrays.copyOf(tableNames, tableNames.size)
            val observer = tracker.observer

            // Views are replaced by the tables they read from.
            val resolvedSet = buildSet<String> {
                for (name in tables) {
                    // Lookups lowercase the name with Locale.ROOT. A view name is replaced by the
                    // tables it reads, and the set drops duplicates, so two views over one table
                    // add it once.
                    val viewTables = observer.viewTables[name.lowercase(Locale.ROOT)] as Set<String>?
                    if (viewTables != null) {
                        addAll(viewTables)
                    } else {
                        add(name)
                    }
                }
            }
            val resolvedNames = resolvedSet.toTypedArray()
            val ids = IntArray(resolvedNames.size)
            for (index in resolvedNames.indices) {
                val name = resolvedNames[index]
                // A name that still has no id after view expansion ends the call with
                // IllegalArgumentException.
                val id = observer.tableIdLookup[name.lowercase(Locale.ROOT)] as Int?
                    ?: throw IllegalArgumentException("There is no table with name $name")
                ids[index] = id
            }
            val (resolvedTableNames, tableIds) = resolvedNames to ids

            val watch = TableWatchBlock(observer, tableIds, resolvedTableNames, null)
            val source = FlowOps.buffered(BlockFlow(watch), -1)
            return MappedFlow(source, db, block, 1)
        }

        // Decodes a path whose segments are separated by \u0001\u0001, with \u0001\u0010 for NUL and \u0001\u0011 for \u0001.
        @JvmStatic
        fun u(key: String): com.google.firebase.firestore.model.m_2 {
            val length = key.length
            CommonUtils.verifyFormat(length >= 2, "Invalid path \"%s\"", key)
            val segments: List<String>

            // A key of length 2 must be exactly the separator, and gives m_2.b, the value returned
            // for no segments.
            if (length == 2) {
                CommonUtils.verifyFormat(key[0] == '\u0001' && key[1] == '\u0001', "Non-empty path \"%s\" had length 2", key)
                segments = Collections.emptyList()
            } else {
                // maxEscapedCharacter is the last index that still has a character after it, so
                // every accepted escape has its second character in range.
                val maxEscapedCharacter = key.length - 2
                val segmentsList = ArrayList<String>()
                val segmentBuilder = StringBuilder()

                var segmentStart = 0
                while (segmentStart < length) {
                    val escapeCharIndex = key.indexOf('\u0001', segmentStart)
                    // The character after the escape decides the case. Code 1 closes a segment, 16
                    // adds a NUL, 17 adds the escape character itself (the substring's last
                    // character), and any other code throws.
                    if (escapeCharIndex >= 0 && escapeCharIndex <= maxEscapedCharacter) {
                        when (key[escapeCharIndex + 1].code) {
                            1 -> {
                                var segment = key.substring(segmentStart, escapeCharIndex)
                                // Text buffered by earlier 16 or 17 escapes is joined with the
                                // current piece before the segment is stored, then the buffer is
                                // cleared.
                                if (segmentBuilder.isNotEmpty()) {
                                    segmentBuilder.append(segment)
                                    segment = segmentBuilder.toString()
                                    segmentBuilder.setLength(0)
                                }
                                segmentsList.add(segment)
                            }

                            16 -> {
                                segmentBuilder.append(key.substring(segmentStart, escapeCharIndex))
                                segmentBuilder.append('\u0000')
                            }

                            17 -> segmentBuilder.append(key.substring(segmentStart, escapeCharIndex + 1))

                            else -> {
                                throw IllegalArgumentException(e1.j("Invalid encoded resource path: \"", key, "\""))
                            }
                        }
                        // Each escape uses two characters, so the scan resumes right after its
                        // second one.
                        segmentStart = escapeCharIndex + 2
                    } else {
                        // No escape left, or one in the final character, means the key does not
                        // end with a separator.
                        throw IllegalArgumentException(e1.j("Invalid encoded resource path: \"", key, "\""))
                    }
                }

                segments = segmentsList
            }

            return if (segments.isEmpty()) com.google.firebase.firestore.model.m_2.b else com.google.firebase.firestore.model.m_2(segments)
        }

        // Encodes the path in the format read by u.
        @JvmStatic
        fun v(path: com.google.firebase.firestore.model.e_2): String {
            val builder = StringBuilder()
            val size = path.a_3.size
            for (i in 0 until size) {
                // A separator is written before a segment only when the builder already holds
                // something.
                if (builder.length > 0) {
                    builder.append('\u0001')
                    builder.append('\u0001')
                }
                val segment = path.g(i)
                for (j in segment.indices) {
                    // NUL and the escape character are written as two-character escapes, so a
                    // segment never contains a bare separator.
                    when (val c = segment[j]) {
                        '\u0000' -> builder.append('\u0001').append('\u0010')
                        '\u0001' -> builder.append('\u0001').append('\u0011')
                        else -> builder.append(c)
                    }
                }
            }
            return builder.append('\u0001').append('\u0001').toString()
        }

        // Returns the PoolingHolder stored under the view's pooling_container_listener_holder_tag.
        // The first call creates and stores one, so later calls get the same holder.
        @JvmStatic
        fun y(view: View): PoolingHolder {
            var tag = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingHolder?
            if (tag == null) {
                tag = PoolingHolder()
                view.setTag(R.id.pooling_container_listener_holder_tag, tag)
            }
            return tag
        }

        // Currently selected text.
        @JvmStatic
        fun z(value: TextFieldValue): AnnotatedString {
            val text = value.a
            val selection = value.b
            // The slice runs from TextRange.f to TextRange.e of the selection. A collapsed
            // selection gives the same offset for both, so the result is empty.
            return text.subSequence(TextRange.f(selection), TextRange.e(selection))
        }
    }
}
