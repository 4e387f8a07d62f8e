// Branches of FunctionDispatcher whose creators are not built yet; kept out of the build (not-built.txt); move each back when its creator compiles.
// 1: app/ui/textfield/TextFieldWithLabel.kt
// 5: app/sleep2/ShortDateParser.java
// 6: app/sleep2/LongDateParser.java
// 8: app/callbacks/ComposableSingletons.java
// 12: app/theme/ThemeShapes.java
// 21: app/dorbenor/jobs/ComposeTokens.java
// Their bodies need classes that exist nowhere yet (vector builders, CommonUtils, AppInfo, ValuePairs, ThreadViews...).
package app.debug

import androidx.compose.material3.m4_2
import androidx.compose.material3.ua_2
import androidx.compose.ui.unit.LayoutDirection
import app.cache.reset.CacheTokenBus
import app.color.PathBuilder
import androidx.compose.runtime.Composer
import app.sleep2.ParserBase
import appinfo.AppInfo
import com.dorbenor.app.ui.sounds.DefaultValueProvider
import common.CommonUtils
import coordinator.Coordinator
import core.CoreService
import diagnostics.ThreadViews
import graphics.ColorValues
import androidx.compose.ui.graphics.SolidColor
import iconpack.IconPack
import icons.IconVectors
import injection.DependencyScope
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import layout.DensityValue
import manager.StorageManager
import parameters.DefinitionParameters
import repository.StorageRepository
import resources.StringResources
import runtime.RuntimeEnvironment
import services.BoundService
import services.BoundServiceImpl
import storage.StorageProvider
import strings.Strings
import theme.ThemeColors
import theme.ThemeLocals
import org.threeten.bp.LocalDateTime as DateTime
import time.LocalTime
import androidx.compose.ui.unit.Density
import values.ValuePairs
import vector.CurveTo
import vector.ImageVectorBuilder
import vector.VectorDefaults
import widgets.IconWidgets

/**
 * Runs one of several two-argument bodies chosen by caseId, which is fixed at construction. Each
 * call first casts first and second to the types its branch expects, so an argument of the wrong
 * type fails with ClassCastException before any work is done.
 */
private class FunctionDispatcherPending(val caseId: Int) {
    /**
     * Branches 1, 8 and 21 emit UI and return Unit. Branches 5, 6 and 12 return the parsed or
     * built value. A caseId with no branch throws IllegalArgumentException.
     */
    fun invoke(first: Any?, second: Any?): Any? = when (caseId) {
        1 -> {
            val composer = first as Composer
            val changed = second as Int
            // The body runs when the low two bits of changed are not 2; otherwise the composer
            // decides, with changed and 1 as its flag. For example, changed = 3 gives 3 and 3 = 3,
            // so the body runs, while changed = 2 lets the composer skip.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The "Filled.Search" icon is built once and then cached
                var searchIcon = com.google.common.reflect.a_2.a_3
                // The vector is built only while the shared static field is null. After that,
                // every composition, from any dispatcher instance, reuses the same object.
                if (searchIcon == null) {
                    val builder = ImageVectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultPath = VectorDefaults.defaultPath
                    val fill = SolidColor(ColorValues.defaultFill)
                    val pathBuilder = PathBuilder(3)
                    pathBuilder.moveTo(15.5f, 14.0f)
                    pathBuilder.horizontalLineToRelative(-0.79f)
                    pathBuilder.lineToRelative(-0.28f, -0.27f)
                    val curve = CurveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                    // Curves are added straight to the builder's node list between builder calls.
                    // The list order is the drawing order, so these adds must stay where they are.
                    val nodes = pathBuilder.nodes
                    nodes.add(curve)
                    nodes.add(CurveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f))
                    pathBuilder.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
                    pathBuilder.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
                    pathBuilder.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                    pathBuilder.lineToRelative(0.27f, 0.28f)
                    pathBuilder.verticalLineToRelative(0.79f)
                    pathBuilder.lineToRelative(5.0f, 4.99f)
                    pathBuilder.lineTo(20.49f, 19.0f)
                    pathBuilder.lineToRelative(-4.99f, -5.0f)
                    // Closes the outer contour before a new one starts at the moveTo below.
                    pathBuilder.close()
                    pathBuilder.moveTo(9.5f, 14.0f)
                    nodes.add(CurveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f))
                    pathBuilder.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
                    pathBuilder.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
                    pathBuilder.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
                    pathBuilder.close()
                    // Both contours go into one path with a single solid fill.
                    ImageVectorBuilder.addPath(builder, nodes, fill)
                    searchIcon = builder.build()
                    // The field is set only after build returns, so a throw while building leaves
                    // it null and the next composition tries again.
                    com.google.common.reflect.a_2.a_3 = searchIcon
                }
                m4_2.b(searchIcon, null, null, 0L, composer, 48, 12)
            } else {
                // Skipping keeps what the last execution of this group emitted.
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            first as String
            val value = second as String
            // The parsers are tried in array order, so when both accept a value, the first one's
            // reading wins.
            val parsers = arrayOf(ParserBase.FullDateTimeUK, ParserBase.FullDateTimeUS)
            var parsed: DateTime? = null
            for (parser in parsers) {
                // runCatching turns any parse failure into null, so a failing parser moves the
                // loop on to the next one instead of ending the call.
                val result = runCatching {
                    DateTime.DEFAULT
                    CommonUtils.checkNotNullArgument(parser, "formatter")
                    parser.c(value, DateTime.FROM) as DateTime?
                }.getOrNull()
                if (result != null) {
                    parsed = result
                    break
                }
            }
            // Reached only when every parser threw or returned null.
            parsed ?: throw IllegalStateException("No parsing finished value:'$value', parsers:$parsers")
        }
        6 -> {
            val key = first as String
            val value = second as String
            // Any exception here, including a failed cast of the parse result, is replaced by a
            // new Exception whose message names the key rather than the value.
            val time = try {
                val formatter = ParserBase.FORMAT_TIME
                LocalTime.DEFAULT
                CommonUtils.checkNotNullArgument(formatter, "formatter")
                formatter.c(value, LocalTime.FROM) as LocalTime
            } catch (ex: Exception) {
                throw Exception(Strings.concat("Unable to get value of key:'", key))
            }
            time
        }
        8 -> {
            val composer = first as Composer
            val changed = second as Int
            // Same skip rule as branch 1; when the body runs, the string form of a fixed number
            // goes to ua_2.d with defaults for the other arguments.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                AppInfo.config
                ua_2.d(18188.toString(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Builds a ValuePairs from the two Ints, with null and 4 as fixed trailing arguments.
        12 -> ValuePairs.of(first as Int, second as Int, null, 4)
        21 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // rememberedValue returns Composer.Empty the first time this slot is reached, so
                // the provider is made and stored once. Later recompositions get back the same
                // instance, and threadRow receives an unchanged lambda.
                var mainThreadProvider = composer.rememberedValue()
                val empty = Composer.Empty
                if (mainThreadProvider === empty) {
                    mainThreadProvider = DefaultValueProvider(23)
                    composer.updateRememberedValue(mainThreadProvider)
                }
                ThreadViews.threadRow(mainThreadProvider as Function0<*>, "MainThread", false, composer, 54, 4)
                // Remembered slots are matched by their order in the group, so this read must stay
                // second; swapping the two reads would hand each row the other's stored provider.
                var workingThreadProvider = composer.rememberedValue()
                if (workingThreadProvider === empty) {
                    workingThreadProvider = DefaultValueProvider(24)
                    composer.updateRememberedValue(workingThreadProvider)
                }
                ThreadViews.threadRow(workingThreadProvider as Function0<*>, "WorkingThread", false, composer, 54, 4)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> throw IllegalArgumentException("Unknown caseId: $caseId")
    }
}
