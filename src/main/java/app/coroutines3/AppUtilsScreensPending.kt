// Members of AppUtilsScreens that no file calls and that wait on classes not built yet; kept out of the build
// (not-built.txt). Moved verbatim from AppUtilsScreens.kt, with the imports that only they use; they go back into
// AppUtilsScreens when a caller needs them.
package app.coroutines3

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.text.selection.Direction
import androidx.compose.foundation.text.selection.c0_2
import androidx.compose.foundation.text.selection.d1
import androidx.compose.foundation.text.selection.f1_2
import androidx.compose.material3.j1_2
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.v_2
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import app.analytics.AnalyticsParam
import app.binding.FactoryBinding
import app.continuations.BaseContinuation
import app.convert.BooleanConversions
import app.db.WrappedDatabase
import app.image.ImageMeasurePolicy
import app.intrinsics.CoroutineIntrinsics
import app.jobs.FailedState
import app.jobs.JobStates
import app.lambda.DispatchLambda
import app.math.MathUtils
import app.scope.ScopeHandle
import app.settings3.SettingsRowContent
import app.text.PixelMath
import app.ui.render.MultiHolder
import app.util3.ChartUtils
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Holds static helpers for layout constraints, required Bundle values, database wrapping, argument
 * checks, undispatched coroutine completion, image drawing and selection direction.
 */
object AppUtilsScreensPending {

        @JvmStatic
        fun resolveLayoutConstraints(
            verticalAlignment: Float,
            contentAlignment: Int,
            unpacked: Constraints,
            fallbackToZero: Boolean
        ): Constraints {
            // The width bound from the incoming constraints is kept only when fallbackToZero is
            // set or contentAlignment is 2, 4 or 5, and the width is bounded. In every other case
            // the upper bound becomes Int.MAX_VALUE.
            val maxWidth = if ((fallbackToZero || contentAlignment == 2 || contentAlignment == 4 || contentAlignment == 5)
                && unpacked.hasBoundedWidth
            ) {
                unpacked.maxWidth
            } else {
                Int.MAX_VALUE
            }

            // When minWidth equals the chosen bound, the width is that bound. Otherwise
            // verticalAlignment is rounded up through ceilToIntPx and passed to clamp with
            // minWidth and the bound.
            val width = if (unpacked.minWidth != maxWidth) {
                MathUtils.clamp(PixelMath.ceilToIntPx(verticalAlignment), unpacked.minWidth, maxWidth)
            } else {
                maxWidth
            }

            // Compose's Constraints takes (minWidth, maxWidth, minHeight, maxHeight). The result
            // allows any width from 0 to the computed width and any height from 0 to the incoming
            // maxHeight, so the incoming minimums are dropped.
            return Constraints(
                0,
                width,
                0,
                unpacked.maxHeight
            )
        }

        @JvmStatic
        fun getRequiredInt(bundle: Bundle, key: String): Int {
            // getInt returns the default for an absent key. A stored Int.MIN_VALUE fails the first
            // test but passes the second, and a stored Int.MAX_VALUE passes the first, so every
            // stored int comes back. Only an absent key reaches throwMissingKey.
            val intValue = bundle.getInt(key, Int.MIN_VALUE).takeUnless { it == Int.MIN_VALUE }
                ?: bundle.getInt(key, Int.MAX_VALUE).takeUnless { it == Int.MAX_VALUE }
                ?: ChartUtils.throwMissingKey(key)
            return intValue
        }

        /**
         * getBundle gives null both for an absent key and for a value that is not a Bundle, and
         * either case goes to throwMissingKey.
         */
        @JvmStatic
        fun getRequiredBundle(bundle: Bundle, key: String): Bundle =
            bundle.getBundle(key)
                ?: ChartUtils.throwMissingKey(key)

        @JvmStatic
        fun getRequiredParcelableList(bundle: Bundle, key: String): ArrayList<Bundle> {
            val javaClass = Bundle::class.java

            val sdkInt = Build.VERSION.SDK_INT
            // From API 34 the typed overload is used, with Bundle as the element class. Older
            // versions use the deprecated untyped call. A null from either goes to
            // throwMissingKey.
            val parcelableList = if (34 <= sdkInt) {
                bundle.getParcelableArrayList(key, javaClass)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<Bundle>(key)
            }

            return parcelableList ?: ChartUtils.throwMissingKey(key)
        }

        @JvmStatic
        fun getOrCreateDatabaseHolder(
            refHolder: MultiHolder<WrappedDatabase>,
            sqLiteDatabase: SQLiteDatabase
        ): WrappedDatabase {
            val existing = refHolder.delegate
            // The holder's wrapper is reused only while it wraps the same database. Otherwise a
            // new WrappedDatabase replaces it in the holder, and later calls reuse that one.
            if (existing != null && existing.database == sqLiteDatabase) return existing

            val wrapper = WrappedDatabase(sqLiteDatabase)
            refHolder.delegate = wrapper
            return wrapper
        }

        @JvmStatic
        fun applyOptionalClip(modifier: Modifier, optionEnabled: Boolean): Modifier {
            val alpha = BooleanConversions.toFloat(!optionEnabled)
            // optionEnabled feeds both the alpha, through its negation, and the SettingsRowContent
            // that is combined with the modifier.
            return v_2.k(modifier.alpha(alpha), SettingsRowContent(optionEnabled, 4))
        }

        @JvmStatic
        fun getMissingArguments(
            arguments: Map<String, DispatchLambda<*>?>,
            isArgumentMissing: (String) -> Boolean
        ): ArrayList<String> {
            val argumentsWithoutDefaults = LinkedHashMap<String, DispatchLambda<*>?>()
            for (entry in arguments.entries) {
                val value = entry.value
                // A null value in the map makes `!!` throw NullPointerException. Otherwise only
                // arguments that are neither nullable nor have a default value are kept.
                val isNullable = value?.isNullable!!
                if (!isNullable && !value.isDefaultValuePresent) argumentsWithoutDefaults[entry.key] = entry.value
            }

            // LinkedHashMap keeps the map's iteration order, so the missing names come back in
            // that order after the isArgumentMissing filter.
            return ArrayList(argumentsWithoutDefaults.keys.filter(isArgumentMissing))
        }

        // Intentionally empty
        @JvmStatic
        fun FactoryBinding.checkReceiver() {
        }

        @JvmStatic
        fun runSafelyInScope(
            scope: ScopeHandle,
            throwOnFailure: Boolean,
            receiver: ScopeHandle,
            block: Function2<Any?, Any?, Any?>
        ): Any? {
            // The block runs at once on the caller's thread. A BaseContinuation is invoked
            // directly; any other block goes through startUninterceptedOrReturn.
            val blockResult: Any? = try {
                if (block !is BaseContinuation) {
                    CoroutineIntrinsics.startUninterceptedOrReturn(block, receiver, scope)
                } else {
                    block.invoke(receiver, scope)
                }
            } catch (e: DispatchException) {
                // On a DispatchException the scope is first told of the failure as a FailedState,
                // and then the cause is rethrown.
                val cause = e.a
                scope.handleDispatchFailure(FailedState(false, cause))
                throw cause
            } catch (e: Throwable) {
                // Any other exception is not rethrown here. It becomes a FailedState result, which
                // passes through the completion steps below like a normal result.
                FailedState(false, e)
            }
            if (blockResult !== COROUTINE_SUSPENDED) {
                // When the scope is still waiting for children, the call falls through and returns
                // COROUTINE_SUSPENDED, the same as when the block itself suspended.
                val state = scope.makeCompletingOnce(blockResult)
                if (state !== JobStates.COMPLETING_WAITING_CHILDREN) {
                    scope.afterCompletionUndispatched()
                    if (state is FailedState) {
                        if (!throwOnFailure) {
                            val cause = state.cause
                            // A timeout of this very scope returns the block's own result
                            if (cause is TimeoutCancellationException && cause.a === scope) {
                                if (blockResult is FailedState) {
                                    throw blockResult.cause
                                }
                                return blockResult
                            }
                        }
                        throw state.cause
                    }
                    // A scope that completed without failure returns its state unboxed through
                    // JobStates.unboxState.
                    return JobStates.unboxState(state)
                }
            }
            return COROUTINE_SUSPENDED
        }

        @JvmStatic
        fun createNamedEntity(name: String): AnalyticsParam = AnalyticsParam(name)

        @Composable
        @JvmStatic
        fun DrawContentBox(
            painter: Painter,
            contentDescription: String?,
            modifier: Modifier = Modifier,
            alignment: Alignment = Alignment.Center,
            maxWidth: ContentScale = ContentScale.Fit,
            swipedAmount: Float = 1.0f,
            requestFocus: ColorFilter? = null
        ) {
            // Semantics are added only when a content description is given, with mergeDescendants
            // set to false. Without one, plain Modifier adds nothing.
            val semanticsModifier = if (contentDescription != null) {
                Modifier.semantics(mergeDescendants = false, properties = j1_2(contentDescription, 12))
            } else {
                Modifier
            }
            // remember keeps the same measure policy object across recompositions.
            val measurePolicy = remember { ImageMeasurePolicy }
            // The caller's modifier comes first, then semantics, then clipToBounds, then paint, so
            // the painter is clipped to the layout's bounds. maxWidth is used as the content
            // scale, swipedAmount as the alpha, and requestFocus as the color filter.
            Layout(
                modifier = modifier.then(semanticsModifier).clipToBounds().paint(
                    painter,
                    alignment = alignment,
                    contentScale = maxWidth,
                    alpha = swipedAmount,
                    colorFilter = requestFocus
                ),
                measurePolicy = measurePolicy
            )
        }

        @Composable
        @JvmStatic
        fun DrawContentBoxWithDefaults(
            imageVector: ImageVector,
            contentDescription: String?,
            modifier: Modifier = Modifier,
            maxWidth: ContentScale = ContentScale.Fit,
            requestFocus: ColorFilter? = null
        ) {
            // The vector is turned into a remembered painter and drawn centred at full alpha;
            // scale and filter come from the caller.
            DrawContentBox(
                rememberVectorPainter(imageVector),
                contentDescription,
                modifier,
                Alignment.Center,
                maxWidth,
                1.0f,
                requestFocus
            )
        }

        @JvmStatic
        fun getDirectionRelativeToAnchor(
            start: Direction,
            end: Direction,
            selectionAdjustment: d1,
            anchor: Long,
            startFrame: c0_2?
        ): Direction = if (startFrame != null) {
            // With a start frame, the comparator's sign decides the direction: negative gives
            // BEFORE, positive gives AFTER, and zero gives ON. Without one, the result comes from
            // f1_2.a(start, end).
            val compare = selectionAdjustment.f.compare(startFrame.c, anchor)
            when {
                compare < 0 -> Direction.BEFORE
                compare > 0 -> Direction.AFTER
                else -> Direction.ON
            }
        } else f1_2.a(start, end)
}
