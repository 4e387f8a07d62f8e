package app.debug

import androidx.compose.material3.m4_2
import androidx.compose.material3.ua_2
import androidx.compose.ui.unit.LayoutDirection
import app.cache.reset.CacheTokenBus
import app.color.PathBuilder
import androidx.compose.runtime.Composer
import i1.m_2 as ComposerConstants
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

// Several two-argument lambdas in one class; caseId selects which one runs.
class FunctionDispatcher(val caseId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each case casts its arguments to fixed types, so passing arguments meant for another caseId
     * throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (caseId) {
        0 -> {
            val composer = first as Composer
            val changed = second as Int
            // The low two bits of changed decide whether the body runs; otherwise the group is
            // skipped to its end.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                CommonUtils.text("Days to generate", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null,
                    composer, 6, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The "Filled.Search" icon is built once and then cached
                var searchIcon = com.google.common.reflect.a_2.a_3
                if (searchIcon == null) {
                    val builder = ImageVectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultPath = VectorDefaults.defaultPath
                    val fill = SolidColor(ColorValues.defaultFill)
                    val pathBuilder = PathBuilder(3)
                    pathBuilder.moveTo(15.5f, 14.0f)
                    pathBuilder.horizontalLineToRelative(-0.79f)
                    pathBuilder.lineToRelative(-0.28f, -0.27f)
                    val curve = CurveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                    // Curves are added straight to the node list, so they fall between the
                    // builder's own calls in the order written here.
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
                    pathBuilder.close()
                    // A second subpath starts after close; both subpaths go into the one path
                    // added below.
                    pathBuilder.moveTo(9.5f, 14.0f)
                    nodes.add(CurveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f))
                    pathBuilder.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
                    pathBuilder.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
                    pathBuilder.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
                    pathBuilder.close()
                    ImageVectorBuilder.addPath(builder, nodes, fill)
                    searchIcon = builder.build()
                    com.google.common.reflect.a_2.a_3 = searchIcon
                }
                m4_2.b(searchIcon, null, null, 0L, composer, 48, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // The numerator becomes a float before dividing, so 3 and 4 give 0.75, and a zero divisor
        // gives Infinity or NaN instead of throwing.
        2 -> (first as Int).toFloat() / (second as Int)
        // The complement of case 2: 3 and 4 give 0.25.
        3 -> 1 - (first as Int).toFloat() / (second as Int)
        4 -> {
            // Only the type of the first argument is checked; the second is returned.
            first as Int
            second as Float
        }
        5 -> {
            first as String
            val value = second as String
            // The UK format is tried before the US format, so a value both accept takes the UK
            // reading.
            val parsers = arrayOf(ParserBase.FullDateTimeUK, ParserBase.FullDateTimeUS)
            var parsed: DateTime? = null
            for (parser in parsers) {
                // runCatching swallows any failure from a parser and moves on to the next one.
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
            // Only when every parser fails does this throw.
            parsed ?: throw IllegalStateException("No parsing finished value:'$value', parsers:$parsers")
        }
        6 -> {
            val key = first as String
            val value = second as String
            val time = try {
                val formatter = ParserBase.FORMAT_TIME
                LocalTime.DEFAULT
                CommonUtils.checkNotNullArgument(formatter, "formatter")
                formatter.c(value, LocalTime.FROM) as LocalTime
            } catch (ex: Exception) {
                // Any parsing failure is replaced by this exception, whose message names the key
                // and not the value.
                throw Exception(Strings.concat("Unable to get value of key:'", key))
            }
            time
        }
        7 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                ua_2.d("Override tone frequency (unoptimized):", null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                AppInfo.config
                ua_2.d(18188.toString(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Cases 9, 11, 14 and 20 render the same labeled icon; editing one leaves the
                // others as they are.
                m4_2.b(IconPack.labeledIcon(), StringResources.stringResource(2131951965, composer), null, 0L,
                    composer, 0, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Cases 10 and 13 share this body, and the tint is read from the theme colors on
                // every run.
                IconWidgets.tintedIcon(IconVectors.mainIcon(), null,
                    (composer.consume(ThemeLocals.localColors) as ThemeColors).iconColor, null, composer, 0, 26)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                m4_2.b(IconPack.labeledIcon(), StringResources.stringResource(2131951965, composer), null, 0L,
                    composer, 0, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        12 -> ValuePairs.of(first as Int, second as Int, null, 4)
        13 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                IconWidgets.tintedIcon(IconVectors.mainIcon(), null,
                    (composer.consume(ThemeLocals.localColors) as ThemeColors).iconColor, null, composer, 0, 26)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                m4_2.b(IconPack.labeledIcon(), StringResources.stringResource(2131951965, composer), null, 0L,
                    composer, 0, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            // The flag passes through unchanged, so folding a context with this case keeps the
            // starting value.
            val flag = first as Boolean
            second as CoroutineContext.Element
            flag
        }
        16 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
        17 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
        18 -> {
            val size = first as Int
            // Right-to-left gives 1 + 1 = 2 and left-to-right gives 1 - 1 = 0, so size 7 yields 7
            // or 0.
            Math.round((1 + (if ((second as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f))
                    * (size / 2.0f))
        }
        19 -> (first as DensityValue).resolve(second as Density)
        20 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                m4_2.b(IconPack.labeledIcon(), StringResources.stringResource(2131951965, composer), null, 0L,
                    composer, 0, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        21 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Remembered values are read in call order, so these two providers hold two
                // consecutive slots; swapping the blocks swaps which provider each row gets.
                var mainThreadProvider = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // EMPTY marks a slot never filled, so each provider is created on first
                // composition only and reused after that.
                if (mainThreadProvider === empty) {
                    mainThreadProvider = DefaultValueProvider(23)
                    composer.updateRememberedValue(mainThreadProvider)
                }
                ThreadViews.threadRow(mainThreadProvider as Function0<*>, "MainThread", false, composer, 54, 4)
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
        22 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                m4_2.b(IconVectors.mainIcon(), null, null, 0L, composer, 48, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        23 -> {
            val acc = first as String
            val element = second as CoroutineContext.Element
            // The first element is added without a separator: "" then A gives "A", and adding B
            // gives "A, B".
            if (acc.length == 0) element.toString() else acc + ", " + element
        }
        24 -> {
            // Adds an element to a context, keeping the interceptor last
            val acc = first as CoroutineContext
            val element = second as CoroutineContext.Element
            var combined: CoroutineContext = element
            val removed = acc.minusKey(element.key)
            val empty = EmptyCoroutineContext
            // When nothing else remains, the element alone is the result.
            if (removed !== empty) {
                val interceptorKey = ContinuationInterceptor.Key
                val interceptor = removed[interceptorKey]
                if (interceptor == null) {
                    combined = kotlin.coroutines.c_2(element, removed)
                } else {
                    val left = removed.minusKey(interceptorKey)
                    // When the interceptor was the only other element, the result holds just the
                    // interceptor and the new element.
                    combined = if (left === empty) {
                        kotlin.coroutines.c_2(interceptor, combined)
                    } else {
                        kotlin.coroutines.c_2(interceptor, kotlin.coroutines.c_2(element, left))
                    }
                }
            }
            combined
        }
        25 -> {
            val scope = first as DependencyScope
            scope.get(
                com.google.protobuf.e1.y(scope, "\$this\$single", second as DefinitionParameters, "it",
                    BoundServiceImpl::class.java),
                null,
                null
            ) as BoundService
        }
        26 -> {
            val scope = first as DependencyScope
            second as DefinitionParameters
            // Cases 26 to 28 ignore the definition parameters and resolve each dependency from the
            // scope without a qualifier.
            StorageRepository(scope.get(StorageProvider::class, null, null) as StorageProvider)
        }
        27 -> {
            val scope = first as DependencyScope
            second as DefinitionParameters
            Coordinator(
                scope.get(CoreService::class, null, null) as CoreService,
                scope.get(RuntimeEnvironment::class, null, null) as RuntimeEnvironment
            )
        }
        28 -> {
            val scope = first as DependencyScope
            second as DefinitionParameters
            StorageManager(scope.get(StorageProvider::class, null, null) as StorageProvider)
        }
        else -> {
            // Any caseId not listed above lands here and still needs a scope and parameters, or
            // the casts throw.
            first as DependencyScope
            second as DefinitionParameters
            // A new bus is created on every call.
            CacheTokenBus()
        }
    }
}
