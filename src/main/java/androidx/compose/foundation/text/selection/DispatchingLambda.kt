/*
 * Runs one of seven bodies, picked by caseIndex, behind a single four-argument invoke. The bodies
 * clamp a position and pass it to the captured object, lay out a titled page in a scrolling
 * column, resolve a Typeface through a font loader, draw a weekday label, draw a chart or error
 * box for one of two states, bind SQLite arguments and return a cursor, and draw one row of a list
 * of items. Each constructor sets caseIndex and captured together, and invoke casts both captured
 * and p0 to p3 to the types its branch expects. The Compose branches must open and close their
 * groups or nodes in balance on the Composer they are given.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.ui.layout.*
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.ui.layout.LayoutCoordinates
import ui.scroll.NoOpFlingBehavior
import app.compose.callbacks.ComposeFunction4
import app.chart.SleepChartRenderer
import com.google.firebase.messaging.h_2
import com.dorbenor.app.ui.model.UpgradeFeatureUiItem
import com.dorbenor.app.ui.profile.howtouse.HelpInfoType
import q1.g_2 as ComposableLambdaFactory
import font.FontFamilyImpl
import font.FontLoaded
import font.FontMatcher
import font.FontStyleSpec
import font.FontSynthesisSpec
import font.FontWeightSpec
import androidx.compose.ui.unit.Constraints
import focus.GestureUtils
import helpers.AppHelpers
import items.ItemList
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import layout.ColumnLayout
import layout.ContentBoxes
import layout.UnusedScope
import lists.IndexedList
import app.logview.WeekDay
import androidx.compose.foundation.pager.PagerScope
import panels.PanelHelpers
import app.lambda.PendingResult
import app.coroutines.PathEffectWrapper
import app.resources.StringResources
import androidx.compose.runtime.Composer
import i1.*
import app.holder.ComposerUpdater
import androidx.compose.runtime.MutableState
import app.ui.screens.FileStore
import app.sleep.ui.ChartDefaults
import app.sleep.ui.ContentLambda
import sleepstats.ChartLabelsPair
import sleepstats.ChartState
import sleepstats.ErrorState
import statement.SqliteStatementAdapter
import textlayout.FontLoader
import app.theme3.AppDimens
import app.theme3.ThemeColorsAdapter
import theme.ThemeLocals
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import v1.a_2 as ModifierMaterializer
import app.upgrade.StatusContent
import app.coroutines3.AppUtils
import widgets.ChartUtils

// Several four-argument lambdas merged into one class; caseIndex selects the body that runs.
class DispatchingLambda : ComposeFunction4 {

    /**
     * Picks the branch in invoke. Values 0 to 5 each have their own branch, and any other value
     * falls through to the last one.
     */
    @JvmField
    val caseIndex: Int
    /**
     * Branch-specific receiver, cast on every call to the type its branch expects. A mismatch
     * between caseIndex and this object's type throws ClassCastException.
     */
    @JvmField
    val captured: Any?

    constructor(fileStore: FileStore) {
        // Any index outside 0 to 5 reaches the else branch, which reads captured as a FileStore.
        caseIndex = 6
        val unused = StatusContent
        captured = fileStore
    }

    constructor(state: MutableState<*>) {
        // Branch 4 reads this state's value as a ChartLabelsPair each time it runs, so changes to
        // the state show up on the next invoke.
        caseIndex = 4
        val unused = ChartDefaults
        captured = state
    }

    /**
     * No check ties caseIndex to the type of captured, so the caller must pass a pair that matches
     * a branch.
     */
    constructor(captured: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured = captured
    }

    /**
     * The return is Unit for the drawing and position branches, a Typeface for branch 2 and an
     * SQLiteCursor for branch 5.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any {
        when (caseIndex) {
            0 -> {
                val manager = captured as s1_2
                val enabled = p0 as Boolean
                val coords = p1 as LayoutCoordinates
                val constraints = p2 as Constraints
                val events = p3 as e0_2
                // The size comes back packed into one Long, with the width in the high 32 bits and
                // the height in the low 32 bits, both as ints.
                val size = coords.o()
                val width = (size shr 32).toInt().toFloat()
                val height = (size and 4294967295L).toInt().toFloat()
                // The position is packed as two raw float bit patterns, with x in the high half
                // and y in the low half.
                var position = constraints.value
                // Clamp the position into the layout's bounds when it lies outside them
                run block@{
                    val v = position
                    // A position already inside the box from 0 to width and 0 to height is left
                    // unchanged.
                    if (0.0f <= Float.fromBits((v shr 32).toInt()) && Float.fromBits((v shr 32).toInt()) <= width &&
                        0.0f <= Float.fromBits((v and 4294967295L).toInt()) && Float.fromBits((v and 4294967295L).toInt()) <= height) {
                        return@block
                    }
                    // Each axis is clamped on its own. For example, with width 100 and height 50,
                    // the point (120, -5) becomes (100, 0).
                    val maxW = if (Float.fromBits((v shr 32).toInt()) < 0.0f) 0.0f
                    else if (Float.fromBits((v shr 32).toInt()) > width) width
                    else Float.fromBits((v shr 32).toInt())
                    val maxH = if (Float.fromBits((v and 4294967295L).toInt()) < 0.0f) 0.0f
                    else if (Float.fromBits((v and 4294967295L).toInt()) > height) height
                    else Float.fromBits((v and 4294967295L).toInt())
                    // Repacks the clamped floats the same way they were unpacked. The mask stops
                    // the sign bits of y from spilling into the x half.
                    position = maxW.toRawBits().toLong() shl 32 or (maxH.toRawBits().toLong() and 4294967295L)
                }
                // Clamping must happen before this call, so the conversion only ever sees a point
                // inside the layout.
                val offset = manager.b(coords, position)
                // Both halves being NaN marks an unspecified position
                if (offset and 9223372034707292159L != 9205357640488583168L) {
                    // These calls and field writes all run only for a specified offset, in this
                    // fixed order. An unspecified result leaves the captured object untouched.
                    manager.l(enabled)
                    manager.t = null
                    manager.o(offset, 9205357640488583168L, false, events)
                    GestureUtils.apply(manager.h)
                    manager.x = false
                    manager.p()
                    manager.u = true
                }
                return Unit
            }
            1 -> {
                val holder = captured as h_2
                val pager = p0 as PagerScope
                val page = p1 as Int
                val composer = p2 as Composer
                p3 as Int
                // The column fills its available size by a fraction of 1.0 and scrolls vertically
                // with a remembered scroll state, so the state survives recomposition.
                val modifier = ChartUtils.verticalScroll(
                    androidx.compose.foundation.layout.d_2.d(EmptyModifier, 1.0f),
                    ChartUtils.rememberScrollState(composer),
                    true
                )
                val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 0)
                val hash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val m = ModifierMaterializer.materialize(composer, modifier)
                // A node is created only on the first composition. Later passes reuse the existing
                // node and only update its properties below.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(androidx.compose.ui.node.k.b)
                } else {
                    composer.useNode()
                }
                ComposerUpdater.set(composer, measurePolicy, androidx.compose.ui.node.k.f)
                ComposerUpdater.set(composer, locals, androidx.compose.ui.node.k.e)
                val setCompositeKey = androidx.compose.ui.node.k.g
                // The composite key hash is written only when inserting or when it differs from
                // the remembered value, which avoids redundant updates.
                if (composer.inserting || composer.rememberedValue() != hash) {
                    kotlin.collections.unsigned.a_2.u(hash, composer, hash, setCompositeKey)
                }
                ComposerUpdater.set(composer, m, androidx.compose.ui.node.k.d)
                // The page number indexes the captured list directly, so every page index must be
                // within that list's range.
                val title = (holder.b as IndexedList<*>).get(page) as HelpInfoType
                val label = StringResources.stringResource(title.label, composer)
                AppHelpers.titleAndSubtitle(null, label, composer, 6)
                // Closes the node opened by startNode. The title is emitted as its only child.
                composer.end(true)
                return Unit
            }
            2 -> {
                val loader = captured as FontLoader
                val matcher = p0 as FontMatcher
                val style = p1 as FontStyleSpec
                val weight = p2 as FontWeightSpec
                val synthesis = p3 as FontSynthesisSpec
                val fontLoader = loader.loader
                val w = weight.weight
                val s = synthesis.value
                val impl = fontLoader as FontFamilyImpl
                val result = impl.load(matcher, style, w, s)
                // A loaded result is returned right away without touching the cache.
                if (result is FontLoaded) {
                    return result.value as Typeface
                } else {
                    // Any other result is wrapped together with the current cache head and becomes
                    // the new head, so pending loads form a chain with the newest first.
                    val pending = PendingResult(result, loader.cache)
                    loader.cache = pending
                    return pending.result as Typeface
                }
            }
            3 -> {
                val week = captured as WeekDay
                val boxScope = p0 as BoxScope
                val unused_scope = p1 as UnusedScope
                val composer = p2 as Composer
                val flags = p3 as Int
                var changedFlags = flags
                // When the caller gave no change information for boxScope (both bits of 6 clear),
                // it is checked here. The result sets 4 if it changed and 2 if not.
                if (flags and 6 == 0) {
                    changedFlags = changedFlags or if (composer.changed(boxScope)) 4 else 2
                }
                // If the composer reports nothing to do, the branch skips to the end of its group
                // instead of drawing.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 131) != 130)) {
                    val text = week.label
                    val theme = composer.consume(ThemeLocals.LocalColors) as ThemeColorsAdapter
                    ChartUtils.Text(
                        text,
                        boxScope.align(EmptyModifier, Alignment.Center),
                        theme.secondaryColor,
                        0L, 0L, null, 0L, 0, false, 0, 0,
                        null, null, null,
                        composer, 0, 0, 262136
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val stateHolder = captured as MutableState<*>
                val boxScope = p0 as NoOpFlingBehavior
                val index = p1 as Int
                val composer = p2 as Composer
                p3 as Int
                val currentState = stateHolder.value as ChartLabelsPair
                // Only indices 0 and 1 are valid. They pick the first and second state of the
                // pair, and any other index throws with the index in the message.
                val state = if (index == 0) {
                    currentState.first
                } else if (index == 1) {
                    currentState.second
                } else {
                    throw IllegalArgumentException(kotlin.collections.unsigned.a_2.h(index, "Invalid index:"))
                }
                when (state) {
                    is ChartState -> {
                        // Each outcome opens its own replaceable group with a distinct key, so the
                        // composer can tell the branches apart when the state type changes.
                        composer.startReplaceableGroup(457965163)
                        val chartState = state as ChartState
                        val barChart = chartState.bars
                        composer.consume(ThemeLocals.LocalDimens) as AppDimens
                        SleepChartRenderer.renderBarSegment(
                            barChart,
                            androidx.compose.foundation.layout.a_2.n(EmptyModifier, AppDimens.contentPadding),
                            null, composer, 0
                        )
                        composer.end(false)
                    }
                    is ErrorState -> {
                        composer.startReplaceableGroup(1312221279)
                        val errorState = state
                        ContentBoxes.ContentBox(
                            null,
                            null,
                            ComposableLambdaFactory.rememberLambda(1479521923,
                                ContentLambda(errorState), composer),
                            composer, 3072, 7
                        )
                        composer.end(false)
                    }
                    else -> {
                        // States of any other type still open and close an empty group, which
                        // keeps the group structure the same shape for every outcome.
                        composer.startReplaceableGroup(458024976)
                        composer.end(false)
                    }
                }
                return Unit
            }
            5 -> {
                val wrapper = captured as PathEffectWrapper
                val db = p0 as SQLiteDatabase
                val driver = p1 as SQLiteCursorDriver
                val editTable = p2 as String
                val query = p3 as SQLiteQuery
                val delegate = SqliteStatementAdapter(query)
                val bindArgs = wrapper.args as androidx.sqlite.driver.b_2
                val types = bindArgs.d
                // Binding starts at 1 because SQLite argument indices are 1-based, so slot 0 of
                // each array is never read.
                for (i in 1 until types.size) {
                    // The type code chooses which parallel array supplies the value: 1 long, 2
                    // double, 3 text, 4 blob, 5 null. Any other code leaves that argument unbound.
                    when (bindArgs.d[i]) {
                        1 -> delegate.bindLong(i, bindArgs.e[i])
                        2 -> delegate.bindDouble(i, bindArgs.f[i])
                        // Text and blob slots are force-unwrapped, so a code of 3 or 4 with a null
                        // entry throws.
                        3 -> delegate.bindText(i, bindArgs.i[i]!!)
                        4 -> delegate.bindBlob(i, bindArgs.s[i]!!)
                        5 -> delegate.bindNull(i)
                    }
                }
                // Arguments are bound on the query before the cursor is built, so the cursor runs
                // with them already in place.
                return SQLiteCursor(driver, editTable, query)
            }
            else -> {
                val store = captured as FileStore
                val unused_scope = p0 as androidx.compose.foundation.lazy.LazyItemScope
                val index = p1 as Int
                val composer = p2 as Composer
                val flags = p3 as Int
                var changedFlags = flags
                // If the caller gave no change information for the index (both bits of 48 clear),
                // it is checked here. The result sets 32 if it changed and 16 if not.
                if (flags and 48 == 0) {
                    changedFlags = changedFlags or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 145) != 144)) {
                    // The index is used directly against the store's item list, so it must be
                    // within that list's range.
                    val item = (store.items as ItemList<*>).get(index)
                    StatusContent.showItem(item as UpgradeFeatureUiItem, composer, 0)
                    // Only the row for the last index draws the extra panel after its content.
                    val isLast = AppUtils.isLastIndex(index, store.items as ItemList<*>)
                    if (isLast) {
                        // Both outcomes open a group with their own key and share the single end
                        // call below, so the open and close stay balanced whichever path runs.
                        composer.startReplaceableGroup(51870696)
                        PanelHelpers.drawPanel(null, 0L, 0.0f, 0.0f, 0.0f, null, composer, 0, 63)
                    } else {
                        composer.startReplaceableGroup(44098035)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
