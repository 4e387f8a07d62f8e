// Branches of FunctionDispatcher for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from FunctionDispatcher.kt with the else branch (no file creates a kind above 28); the imports are FunctionDispatcher.kt's.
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
 * Dispatches on caseId like FunctionDispatcherPending, casting both arguments to each branch's
 * types. Here a caseId with no branch does not throw: it builds a new CacheTokenBus.
 */
private class FunctionDispatcherUnused(val caseId: Int) {
    fun invoke(first: Any?, second: Any?): Any? = when (caseId) {
        // Float division of the two Ints, e.g. 1 and 4 give 0.25. A second of 0 gives Infinity, or
        // NaN when first is also 0.
        2 -> (first as Int).toFloat() / (second as Int)
        // The complement of branch 2: 1 and 4 give 0.75.
        3 -> 1 - (first as Int).toFloat() / (second as Int)
        // Only checks that first is an Int and returns second as a Float.
        4 -> {
            first as Int
            second as Float
        }
        9 -> {
            val composer = first as Composer
            val changed = second as Int
            // Same skip rule as the composable branches of FunctionDispatcherPending; branches 9,
            // 11 and 20 emit the same labelled icon with its string resource.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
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
                // The tint is read from the theme's localColors at composition time, so the icon
                // follows a theme change on recomposition.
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
        15 -> {
            // Returns the Boolean unchanged; second is only checked to be a context element.
            val flag = first as Boolean
            second as CoroutineContext.Element
            flag
        }
        // CoroutineContext.plus, so an element whose key is already in first replaces the old one.
        16 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
        17 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
        18 -> {
            val size = first as Int
            // Right to left gives -1.0f * -1 = 1, so the result is (1 + 1) * size / 2 = size; left
            // to right gives 0. For example, size 100 yields 100 in RTL and 0 in LTR.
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
        22 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Unlike branches 9, 11 and 20, this icon goes out with a null second argument and
                // flags 48.
                m4_2.b(IconVectors.mainIcon(), null, null, 0L, composer, 48, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        23 -> {
            val acc = first as String
            val element = second as CoroutineContext.Element
            // A fold step for a context's text: "" and A give "A", then "A" and B give "A, B".
            if (acc.length == 0) element.toString() else acc + ", " + element
        }
        24 -> {
            // Adds an element to a context, keeping the interceptor last
            val acc = first as CoroutineContext
            val element = second as CoroutineContext.Element
            var combined: CoroutineContext = element
            // Dropping the element's own key first means a new element replaces an old one with
            // the same key. If the element is an interceptor, this also removes the old
            // interceptor, so the no-interceptor path is taken.
            val removed = acc.minusKey(element.key)
            val empty = EmptyCoroutineContext
            // When nothing is left, the element stands alone.
            if (removed !== empty) {
                val interceptorKey = ContinuationInterceptor.Key
                val interceptor = removed[interceptorKey]
                if (interceptor == null) {
                    combined = kotlin.coroutines.c_2(element, removed)
                } else {
                    val left = removed.minusKey(interceptorKey)
                    combined = if (left === empty) {
                        kotlin.coroutines.c_2(interceptor, combined)
                    } else {
                        // Example: acc of a Job and a dispatcher, element a name. The dispatcher
                        // is found and left holds the Job, so the result is c_2(dispatcher,
                        // c_2(name, Job)).
                        kotlin.coroutines.c_2(interceptor, kotlin.coroutines.c_2(element, left))
                    }
                }
            }
            combined
        }
        25 -> {
            val scope = first as DependencyScope
            // The object returned by com.google.protobuf.e1.y is passed as the key to scope.get,
            // and the result is cast to BoundService.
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
            // The DefinitionParameters are only type-checked; the repository wraps the
            // StorageProvider that the scope resolves.
            StorageRepository(scope.get(StorageProvider::class, null, null) as StorageProvider)
        }
        27 -> {
            val scope = first as DependencyScope
            second as DefinitionParameters
            // The CoreService and RuntimeEnvironment are resolved from the scope in that order.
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
            // Any caseId not listed, including 1, 5, 6, 8, 12, 14 and 21, lands here. After the
            // casts, each call returns a new CacheTokenBus rather than a shared one.
            first as DependencyScope
            second as DefinitionParameters
            CacheTokenBus()
        }
    }
}
