// Branches of SwitchLambda for kinds no file creates (all but 6, which SubscriptionImages creates); kept out of the build
// (not-built.txt). Moved verbatim from SwitchLambda.kt with the else branch, and the imports that they use.
package app.tortavio

import actions.ActionItem
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.WithAlignmentLineElement
import androidx.compose.material3.m4_2
import androidx.compose.material3.m7_2
import androidx.compose.material3.na_2
import androidx.compose.material3.ua_2
import androidx.compose.ui.layout.s1_2
import androidx.compose.ui.unit.LayoutDirection
import articles.Article
import blocks.ComposableBlock
import cards.CardViews
import cardstyle.CardStyle
import com.dorbenor.app.R
import com.dorbenor.app.ui.model.LanguageOption
import com.dorbenor.app.ui.track.TrackWidgetsDefaults.Thumb
import contentstate.ContentState
import contentstate.Empty
import contentstate.Failed
import contentstate.FailureViews
import contentstate.Loaded
import contentstate.Loading
import details.DetailModel
import entries.Entry
import errors.ComposeErrors
import geometry.HandleGeometry
import gridcells.FixedCells
import intro.IntroCallbacks
import intro.IntroState
import intro.IntroViews
import itemdetails.ItemDetailCallbacks
import itemdetails.ItemDetailViews
import kotlin.jvm.internal.Ref
import kotlin.math.min
import language.LanguageCallbacks
import language.LanguageDimens
import language.LanguageViews
import lazygrid.GridPreconditions
import lazymeasure.ItemProvider
import lazymeasure.LazyMeasurePolicy
import lazymeasure.LazyMeasureScope
import library.LibraryItem
import linearlayout.Arrangements
import linearlayout.BoxPolicy
import linearlayout.ColumnPolicy
import linearlayout.HorizontalArrangement
import linearlayout.PaddingSpec
import linearlayout.RowPolicy
import listviews.ListViews
import monitoring.MonitoringCallbacks
import monitoring.MonitoringHeader
import monitoring.MonitoringState
import monitoring.MonitoringViews
import options.OptionCallbacks
import optionviews.OptionViews
import painters.Painters
import pairs.TaggedPair
import panels.PanelCallbacks
import panels.PanelContent
import panels.PanelViews
import player.PlayerDimens
import player.PlayerState
import resources.StringResources
import app.holder.ComposerUpdater as ComposeSupport
import runtime.IntValueState
import androidx.compose.runtime.Composer as NodeComposer
import i1.*
import runtime.ObservableValue
import runtime.SlotMarkers
import runtime.SnapshotHolder
import runtime.StateHolder
import scrolling.ScrollHandler
import sections.Section
import sections.SectionModel
import segments.Segment
import segments.SegmentTiming
import selection.SelectionViews
import settings.SettingsState
import shapes.ShapeFactory
import summary.Summary
import summaryviews.SummaryCallbacks
import summaryviews.SummaryViews
import tabs.TabCallbacks
import tabviews.TabViews
import textinput.TextInputModel
import textinput.TextInputSlots
import theme.Dimens
import theme.ThemeColors
import theme.ThemeLocals
import timers.TimerCallbacks
import timers.TimerState
import timers.TimerViews
import trackwidgets.ThumbViews
import uicore.Alignments
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import v1.a_2 as ModifierMaterializer
import uicore.UiModifier
import uistate.UiState
import units.PixelDensity
import units.SizeConstraints
import weights.WeightPreconditions

            /**
             * Each branch casts the captured values first and second, and the call arguments p1
             * and p2 where it uses them, to the types its kind expects. A value of another type
             * throws ClassCastException at the cast. Branches that only delegate take the composer
             * from p1, pass everything to one view function with
             * ComposeSupport.updateChangedFlags(1) and then return Unit.
             */
            0 -> {
                val state = first as ScreenState
                val callbacks = second as ScreenCallbacks
                val composer = p1 as NodeComposer
                ScreenViews.Screen(state, callbacks, composer, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            /**
             * Kind 1 runs a stored composable block for one entry and passes 0 as the block's own
             * changed flags.
             */
            1 -> {
                val block = first as ComposableBlock
                val entry = second as Entry
                val composer = p1 as NodeComposer
                val changed = p2 as Int
                // The second argument is false only when the low two bits of changed equal 2. So
                // changed = 2 or 6 gives false, and 0, 1 or 3 gives true. When shouldExecute
                // returns false, the else branch skips the whole group and the block is not
                // invoked.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    block.invoke(entry, composer, 0)
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                // The unchecked cast does not check the function's argument type. A mismatch shows
                // up only when ThumbSelector calls the action.
                @Suppress("UNCHECKED_CAST") val action = first as Function1<Any?, Unit>
                val thumb = second as Thumb
                val composer = p1 as NodeComposer
                ThumbViews.ThumbSelector(action, thumb, composer, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            /**
             * Kind 3 draws a text input bound to the model's text state and forwards onValueChange
             * as it stands.
             */
            3 -> {
                val inputModel = first as TextInputModel
                @Suppress("UNCHECKED_CAST") val onValueChange = second as Function1<Any?, Unit>
                val composer = p1 as NodeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The model's text value must hold a String. Any other value throws
                    // ClassCastException here, before anything is drawn.
                    val value = inputModel.text.value as String
                    // A layout weight must be positive.
                    if (!(1.0f > 0.0)) {
                        WeightPreconditions.illegalArgument("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) gives the input weight 1 with fill. Inside a
                    // row, it therefore takes the width left after its siblings are measured.
                    na_2.a(value, onValueChange, LayoutWeightElement(1.0f, true), false, null, null, null, null, TextInputSlots.placeholder, null, null, null, true, 0, 0, null, null, composer, 805306368, 12582912, 8257016)
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            /**
             * Kind 4 splits a fixed-count grid's width into column widths and the arrangement's
             * per-column output. It returns both in a TaggedPair tagged 1 instead of Unit.
             */
            4 -> {
                val cells = first as FixedCells
                val arrangement = second as HorizontalArrangement
                val density = p1 as PixelDensity
                val constraints = p2 as SizeConstraints
                // An unbounded maximum width cannot be divided into columns, so it is rejected
                // before any arithmetic.
                if (SizeConstraints.maxWidth(constraints.value) == Int.MAX_VALUE) {
                    GridPreconditions.illegalArgument("LazyVerticalGrid's width should be bound by parent.")
                }
                // This holds the whole available width: the maximum width of the incoming
                // constraints.
                val horizontalPadding = SizeConstraints.maxWidth(constraints.value)
                val columnSpacingPx = density.roundToPx(arrangement.spacing())
                val columnCount = cells.count
                // The gaps come off first, because n columns have n - 1 gaps between them. The
                // division below needs a count of at least 1.
                val totalHorizontalSpace = horizontalPadding - (columnCount - 1) * columnSpacingPx
                val baseColumnWidth = totalHorizontalSpace / columnCount
                val remainder = totalHorizontalSpace % columnCount
                // The remainder is spread one pixel each over the leftmost columns, so the widths
                // add up exactly. Example: width 1000, spacing 16 px and 3 columns give 1000 - 2 *
                // 16 = 968, with base 322 and remainder 2. That yields widths [323, 323, 322],
                // which sum to 968.
                val columnWidths = List(columnCount) { index -> baseColumnWidth + if (index < remainder) 1 else 0 }
                val columnWidthsSizes = columnWidths.toIntArray()
                val widthSizes = IntArray(columnWidthsSizes.size)
                // The arrangement fills widthSizes, one entry per column, from the total width and
                // the column widths. The direction is fixed to Ltr whatever the screen's layout
                // direction.
                arrangement.arrange(density, horizontalPadding, columnWidthsSizes, LayoutDirection.Ltr, widthSizes)
                // The pair carries the column widths first and the arrangement's output second.
                TaggedPair(1, columnWidthsSizes, widthSizes)
            }
            5 -> {
                val block = second as ComposableBlock
                val composer = p1 as NodeComposer
                // The first value is passed uncast, so ListViews.Item receives it as Any?.
                ListViews.Item(first, block, composer, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            7 -> {
                val holder = first as StateHolder
                val callbacks = second as PanelCallbacks
                val composer = p1 as NodeComposer
                PanelViews.Panel(holder, callbacks, composer, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            /**
             * Kind 8 measures rather than draws. It wraps the item provider and the measure scope
             * in a LazyMeasureScope and returns the policy's measure result instead of Unit.
             */
            8 -> {
                val itemProvider = first as ItemProvider
                val measurePolicy = second as LazyMeasurePolicy
                val measureScope = p1 as s1_2
                val constraints = p2 as SizeConstraints
                measurePolicy.measure(LazyMeasureScope(itemProvider, measureScope), constraints.value)
            }
            /**
             * Kind 9 draws the detail model's state as a card, unless recomposition is skipped.
             */
            9 -> {
                val detailModel = first as DetailModel
                @Suppress("UNCHECKED_CAST") val onClick = second as Function0<Unit>
                val composer = p1 as NodeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Both casts must hold: the model's state must be an ObservableValue, and its
                    // value must be a UiState.
                    val uiState = (detailModel.state as ObservableValue).value as UiState
                    val cardSize = CardStyle.size
                    val modifier = androidx.compose.foundation.c_2.d(CardStyle.decorate(EmptyModifier.INSTANCE), false, null, null, onClick, 15)
                    val initialState = UiState.initial
                    // StateCard receives the modifier built above and a fixed flags value of 8,
                    // not a value from updateChangedFlags.
                    CardViews.StateCard(uiState, modifier, composer, 8)
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val holder = first as SnapshotHolder
                val callbacks = second as OptionCallbacks
                val composer = p1 as NodeComposer
                OptionViews.Options(holder, callbacks, composer, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            11 -> {
                val state = first as MonitoringState
                val callbacks = second as MonitoringCallbacks
                val composer = p1 as NodeComposer
                MonitoringViews.Content(state, callbacks, composer, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            12 -> {
                val modifier = first as UiModifier
                val header = second as MonitoringHeader
                val composer = p1 as NodeComposer
                // Unlike kind 11, the first value here is a modifier that is handed to the header.
                MonitoringViews.Header(modifier, header, composer, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            /**
             * Kind 13 scrolls toward an absolute target offset; offsetRef holds how much has been
             * applied so far.
             */
            13 -> {
                val offsetRef = first as Ref.FloatRef
                val scrollHandler = second as ScrollHandler
                val value = p1 as Float
                // Only the part not yet applied is requested. Example: offsetRef 10 and value 25
                // ask for 15.
                val residual = value - offsetRef.element
                val roundedResidual = scrollHandler.scrollable.scrollBy(residual)
                // The amount scrollBy returns is added, not the amount asked for. If only 12 of
                // the 15 are taken, offsetRef becomes 22, and the next call's request still
                // includes the missing 3.
                offsetRef.element += roundedResidual
                Unit
            }
            14 -> {
                val settingsState = first as SettingsState
                val callbacks = second as LanguageCallbacks
                val composer = p1 as NodeComposer
                LanguageViews.Screen(settingsState, callbacks, composer, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            /**
             * Kind 15 draws a row of language options with at most the chosen one selected, and it
             * builds the row's layout node step by step.
             */
            15 -> {
                @Suppress("UNCHECKED_CAST") val options = first as List<LanguageOption>
                val selectedIndex = second as IntValueState
                val composer = p1 as NodeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val defaultArrangement = Arrangements.defaultArrangement
                    composer.consume(ThemeLocals.dimens)
                    // Items are spaced by Dimens.itemSpacing and aligned by
                    // Alignments.rowVertical.
                    val measurePolicy = RowPolicy.measurePolicy(Arrangements.spacedBy(Dimens.itemSpacing), Alignments.rowVertical, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val modifier = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE)
                    val factory = androidx.compose.ui.node.k.b
                    // The node steps run in a fixed order. First the reusable node is opened, then
                    // created on first composition or reused afterwards. Next come the measure
                    // policy, locals, key hash and modifier, then the children, and finally
                    // endGroup(true) closes the node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeSupport.setNodeProperty(composer, measurePolicy, androidx.compose.ui.node.k.f)
                    ComposeSupport.setNodeProperty(composer, locals, androidx.compose.ui.node.k.e)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    // The key hash step runs only on first insertion or when the remembered value
                    // differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeSupport.setNodeProperty(composer, modifier, androidx.compose.ui.node.k.d)
                    // This replace group wraps the option loop. It is closed by endGroup(false)
                    // after the loop, before the node's own endGroup(true).
                    composer.startReplaceGroup(-2090411027)
                    for (languageOption in options) {
                        // A click handler is rebuilt when the options list instance or this option
                        // has changed, or when its slot is still empty. Otherwise, the remembered
                        // handler is reused.
                        val invalid = composer.changedInstance(options) or composer.changed(languageOption)
                        var remembered = composer.rememberedValue()
                        if (invalid || remembered == SlotMarkers.EMPTY) {
                            remembered = androidx.compose.material3.internal.s(options, languageOption, selectedIndex, 10)
                            composer.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST") val onClick = remembered as Function0<Unit>
                        val label = StringResources.stringResource(languageOption.labelRes(), composer)
                        // Selection compares against the option's first index in the list.
                        // Example: options [A, B, C] with selectedIndex 1 select B. If A appeared
                        // twice, both copies would report index 0, so selectedIndex 0 would mark
                        // both.
                        val selected = selectedIndex.intValue() == options.indexOf(languageOption)
                        val baseline = androidx.compose.ui.layout.d_2.a
                        LanguageViews.OptionRow(onClick, label, selected, WithAlignmentLineElement(baseline), composer, 0)
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val option = first as LanguageOption
                @Suppress("UNCHECKED_CAST") val action = second as Function1<Any?, Unit>
                val composer = p1 as NodeComposer
                LanguageViews.Picker(option, action, composer, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            17 -> {
                val state = first as IntroState
                val callbacks = second as IntroCallbacks
                val composer = p1 as NodeComposer
                IntroViews.Intro(state, callbacks, composer, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            /**
             * Kind 18 draws a content card as a box whose child depends on the content state.
             * Loaded shows the article, Failed shows a retry button, Loading calls m7_2.a with
             * defaults, and Empty shows two lines of text.
             */
            18 -> {
                val contentState = first as ContentState
                @Suppress("UNCHECKED_CAST") val onRetry = second as Function0<Unit>
                val composer = p1 as NodeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val boxAlignment = Alignments.boxContent
                    // The box background takes the theme's cardBackground colour and a shape
                    // rounded by Dimens.cornerRadius. Padding from Dimens and
                    // LanguageDimens.rowMinHeight are added around it below.
                    val background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.e(EmptyModifier.INSTANCE, 1.0f), (composer.consume(ThemeLocals.colors) as ThemeColors).cardBackground, ShapeFactory.rounded(Dimens.cornerRadius))
                    val dimensLocal = ThemeLocals.dimens
                    composer.consume(dimensLocal)
                    val horizontalPadding = Dimens.horizontalPadding
                    composer.consume(dimensLocal)
                    val modifier = androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.a_2.o(background, horizontalPadding, Dimens.verticalPadding), 0.0f, LanguageDimens.rowMinHeight, 1)
                    val measurePolicy = BoxPolicy.measurePolicy(boxAlignment, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = androidx.compose.ui.node.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.k.f
                    ComposeSupport.setNodeProperty(composer, measurePolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.k.e
                    ComposeSupport.setNodeProperty(composer, locals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.k.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        kotlin.collections.unsigned.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.k.d
                    ComposeSupport.setNodeProperty(composer, materialized, setModifier)
                    // Each state branch opens a replace group with its own key and closes it with
                    // endGroup(false). A change of state therefore swaps the box's child rather
                    // than reusing the previous child's slots.
                    if (contentState is Loaded) {
                        composer.startReplaceGroup(1162104321)
                        val article = contentState.content
                        val zero = 0f
                        // The article gets zero padding on all four sides.
                        val padding = PaddingSpec(zero, zero, zero, zero)
                        val articleStable = Article.stable
                        android.support.v4.media.session.a_2.p(article, null, padding, composer, 384)
                        composer.endGroup(false)
                    } else if (contentState == Failed.INSTANCE) {
                        composer.startReplaceGroup(1162111351)
                        FailureViews.Retry(onRetry, composer, 0)
                        composer.endGroup(false)
                    } else if (contentState == Loading.INSTANCE) {
                        composer.startReplaceGroup(1162114680)
                        m7_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
                        composer.endGroup(false)
                    } else {
                        // Any state other than the four handled ones throws from
                        // ComposeErrors.unexpectedBranch, so a new ContentState subtype needs its
                        // own branch here.
                        if (contentState != Empty.INSTANCE) {
                            throw ComposeErrors.unexpectedBranch(1162102717, composer, false)
                        }
                        // The empty branch builds a column node inside the box, reusing the
                        // factory and property setters read for the box. The column's
                        // endGroup(true) comes before the replace group's endGroup(false).
                        composer.startReplaceGroup(1665896973)
                        val columnAlignment = Alignments.columnHorizontal
                        val columnPolicy = ColumnPolicy.measurePolicy(Arrangements.columnArrangement, columnAlignment, composer, 48)
                        val columnKeyHash = composer.compoundKeyHash.hashCode()
                        val columnLocals = composer.currentLocals()
                        val columnModifier = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposeSupport.setNodeProperty(composer, columnPolicy, setMeasurePolicy)
                        ComposeSupport.setNodeProperty(composer, columnLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                            kotlin.collections.unsigned.a_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
                        }
                        ComposeSupport.setNodeProperty(composer, columnModifier, setModifier)
                        // The two string resources are read by id and passed in column order,
                        // first line above second.
                        ua_2.d(StringResources.stringResource(2131952835, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                        ua_2.d(StringResources.stringResource(2131953581, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                        composer.endGroup(true)
                        composer.endGroup(false)
                    }
                    // This closes the box node opened by startReusableNode, after whichever state
                    // branch ran.
                    composer.endGroup(true)
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val items = first as List<*>
                val modifier = second as UiModifier
                val composer = p1 as NodeComposer
                ListViews.ItemList(items, modifier, composer, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            20 -> {
                val libraryItem = first as LibraryItem
                val callbacks = second as ItemDetailCallbacks
                val composer = p1 as NodeComposer
                ItemDetailViews.ItemDetails(libraryItem, callbacks, composer, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            /**
             * Kind 21 shows a play button only when the player state asks for it.
             */
            21 -> {
                val playerState = first as PlayerState
                @Suppress("UNCHECKED_CAST") val onPlay = second as Function0<Unit>
                val composer = p1 as NodeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (playerState.showPlayButton) {
                        composer.startReplaceGroup(1492891519)
                        // The icon is sized to PlayerDimens.playButtonSize, and onPlay is passed
                        // along with that sized modifier.
                        val painter = Painters.load(R.drawable.ic_play_button_sound_chart, 0, composer)
                        val size = androidx.compose.foundation.layout.d_2.o(EmptyModifier.INSTANCE, PlayerDimens.playButtonSize)
                        val clickable = androidx.compose.foundation.c_2.d(size, false, null, null, onPlay, 15)
                        m4_2.a(painter, null, clickable, 0L, composer, 48, 8)
                    }
                    else {
                        // The hidden case still opens a replace group under its own key. That way
                        // the shared endGroup below always has a group to close, and the two cases
                        // keep separate slots.
                        composer.startReplaceGroup(1487835233)
                    }
                    composer.endGroup(false)
                }
                else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            /**
             * Kind 22 updates one segment's progress from its elapsed time and collects the
             * segments that have finished.
             */
            22 -> {
                val timingPair = first as TaggedPair
                @Suppress("UNCHECKED_CAST") val completed = second as ArrayList<Any?>
                val segment = p1 as Segment
                val elapsed = p2 as Float
                val progress = segment.progress
                progress.elapsed = elapsed
                // The fraction is capped at 1. Example: duration 4 and elapsed 3 give 0.75, while
                // elapsed 5 gives 1.25, which is capped to 1.0, so the segment counts as finished.
                // A zero duration with a positive elapsed time gives infinity, which is also
                // capped to 1.
                val fraction = min(elapsed / (timingPair.second as SegmentTiming).duration(), 1.0f)
                progress.fraction = fraction
                if (fraction >= 1.0f) {
                    // The list is not searched first. Each call that reaches a fraction of 1
                    // appends the segment, even if it is already in the list.
                    completed.add(segment)
                }
                Unit
            }
            23 -> {
                val selectionState = first as androidx.compose.foundation.text.selection.s1_2
                val geometry = second as HandleGeometry
                val composer = p1 as NodeComposer
                // This branch passes updateChangedFlags(49) instead of the 1 used by the plain
                // delegating branches.
                SelectionViews.Handle(selectionState, geometry, composer, ComposeSupport.updateChangedFlags(49))
                Unit
            }
            24 -> {
                val section = first as Section
                val sectionModel = second as SectionModel
                val composer = p1 as NodeComposer
                section.Content(sectionModel, composer, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            25 -> {
                val actionItem = first as ActionItem
                @Suppress("UNCHECKED_CAST") val onClick = second as Function0<Unit>
                val composer = p1 as NodeComposer
                CardViews.ActionCard(actionItem, onClick, composer, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            26 -> {
                val uiState = first as UiState
                val modifier = second as UiModifier
                val composer = p1 as NodeComposer
                // This uses the same StateCard as kind 9, but with a caller-supplied modifier and
                // updateChangedFlags(9).
                CardViews.StateCard(uiState, modifier, composer, ComposeSupport.updateChangedFlags(9))
                Unit
            }
            27 -> {
                val timerState = first as TimerState
                val callbacks = second as TimerCallbacks
                val composer = p1 as NodeComposer
                TimerViews.Timer(timerState, callbacks, composer, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            28 -> {
                val detailModel = first as DetailModel
                val callbacks = second as TabCallbacks
                val composer = p1 as NodeComposer
                TabViews.Tabs(detailModel, callbacks, composer, ComposeSupport.updateChangedFlags(1))
                Unit
            }
            else -> {
                // Every kind not matched above ends here, such as 6, negative values or values
                // above 28. Such a call must carry a Summary and SummaryCallbacks, or the casts
                // throw.
                val summary = first as Summary
                val callbacks = second as SummaryCallbacks
                val composer = p1 as NodeComposer
                SummaryViews.SummaryCard(summary, callbacks, composer, ComposeSupport.updateChangedFlags(1))
                Unit
            }
