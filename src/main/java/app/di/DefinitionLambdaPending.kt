/*
 * Dispatches one two-argument callback on its index, and the meaning of both arguments changes
 * with the branch. Index 7 treats the first argument as a Koin scope and returns a new AppUtils.
 * The Composer branches treat the first argument as the Compose Composer and the second as an Int;
 * they run their content only when shouldRender allows it, otherwise they skip the group, and they
 * return Unit. Indexes 13 and 24 turn a scroll state into a two-item list, 23 returns a fixed
 * GridSpan, and 26 snapshots a SaveableRegistry. Callers must pass arguments of the types the
 * chosen branch casts to, or the cast throws.
 */
package app.di

import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.m4_2
import androidx.compose.material3.ua_2
import androidx.compose.ui.layout.k
import app.chart.ChartUtils
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.sleep2.SleepCsvExporter
import app.util5.AppUtils
import app.theme3.TextStyles
import app.theme3.ThemeColorsAdapter
import app.theme3.ThemeUtils
import app.me.MeScreenDefaults
import app.ui.res.StringResources
import app.ui.util2.ViewUtils
import app.ui.compose.ComposeHelpers
import com.dorbenor.app.R
import com.google.firebase.storage.FirebaseStorage
import org.koin.core.scope.Scope as DependencyScope
import kotlin.jvm.internal.Reflection
import ui.grid.GridScrollState
import ui.grid.GridSpan
import ui.image.Images
import ui.list.ListScrollState
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import androidx.compose.runtime.Composer as ComposerContext
import ui.saveable.SaveableRegistry
import i1.consumeLocal
import i1.shouldRender
import i1.skipGroup

/*
 * Branches of DefinitionLambda whose classes are not built yet; kept out of the build (not-built.txt); move back as they
 * compile.
 */
class DefinitionLambdaPending(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Every index without its own branch, such as 0, 18 or 25, takes the final branch, which casts
     * the arguments to a Composer and an Int.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            7 -> { val scope = p1 as DependencyScope
                val csvExporter = scope.resolve(Reflection.getOrCreateKotlinClass(SleepCsvExporter::class.java), null, null) as SleepCsvExporter
                // The instance bound as SleepSoundSource is later cast to SettingsStore to get its
                // storage key, so that binding must also implement SettingsStore or the cast
                // throws.
                val settingsStore = scope.resolve(Reflection.getOrCreateKotlinClass(SleepSoundSource::class.java), null, null) as SleepSoundSource
                val exporter = AppUtils(0)
                // FirebaseStorage.getInstance() returns the default app's storage instance;
                // building child references only composes a path and makes no network call.
                val storage = FirebaseStorage.getInstance()
                // Export folder reference; resolved here but not kept.
                storage.reference.child("exportmodel").child("android").child("2.14.3")
                    .child((settingsStore as SettingsStore).storageKey())
                return exporter
            }
            12 -> { val p1 = p1 as ComposerContext; val p2 = p2 as Int
                // The body runs only when the composer does not skip this group.
                if (p1.shouldRender(1 and p2, (p2 and 3) != 2)) {
                    val icon = ViewUtils.getCloseIcon()
                    val desc = StringResources.getString(R.string.common_close, p1)
                    val m = LocalMinimumInteractiveComponentSize
                    m4_2.b(
                        icon, desc, MinimumInteractiveModifier.a, 0L, p1,
                        384, 8                )
                } else {
                    // Skipping keeps the composer's group structure consistent when the body does
                    // not run; every Composer branch pairs its body with this call.
                    p1.skipGroup()
                }

                // Composer branches all return Unit, whether or not the body ran.
                return Unit
            }
            // Only the second argument is read here; the first may be anything.
            13 -> { val state = p2 as ListScrollState
                // The order is fixed: first visible index, then its offset. Whatever reads this
                // list must expect the same order; for example, [12, 40] means item 12 scrolled by
                // 40.
                return listOf(
                    state.listPosition.firstVisibleIndex.readInt(),
                    state.listPosition.firstVisibleOffset.readInt()
                )
            }
            14 -> { val p1 = p1 as ComposerContext; val p2 = p2 as Int
                if (p1.shouldRender(1 and p2, (p2 and 3) != 2)) {
                    // This branch has the same shape as index 15 and differs only in the string
                    // resource and the style: headline here, subtitle there.
                    val text = StringResources.getString(R.string.sleep_insights_title, p1)
                    p1.consumeLocal(ThemeUtils.LocalTextStyles) as TextStyles
                    ChartUtils.label(
                        text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                        TextStyles.headline, p1, 0, 0, 131070
                    )
                } else {
                    p1.skipGroup()
                }
                return Unit
            }
            15 -> { val p1 = p1 as ComposerContext; val p2 = p2 as Int
                if (p1.shouldRender(1 and p2, (p2 and 3) != 2)) {
                    val text = StringResources.getString(R.string.sleep_loading_subtitle_two, p1)
                    p1.consumeLocal(ThemeUtils.LocalTextStyles) as TextStyles
                    ChartUtils.label(
                        text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                        TextStyles.subtitle, p1, 0, 0, 131070
                    )
                } else {
                    p1.skipGroup()
                }
                return Unit
            }
            // Indexes 12, 16 and 20 have identical bodies; changing one leaves the other two as
            // they were.
            16 -> { val p1 = p1 as ComposerContext; val p2 = p2 as Int
                if (p1.shouldRender(1 and p2, (p2 and 3) != 2)) {
                    val icon = ViewUtils.getCloseIcon()
                    val desc = StringResources.getString(R.string.common_close, p1)
                    val m = LocalMinimumInteractiveComponentSize
                    m4_2.b(
                        icon, desc, MinimumInteractiveModifier.a, 0L, p1,
                        384, 8                )
                } else {
                    p1.skipGroup()
                }

                return Unit
            }
            // Indexes 17 and 22 are identical: both pass R.drawable.ic_pen through the same call
            // with the same arguments.
            17 -> { val p1 = p1 as ComposerContext; val p2 = p2 as Int
                if (p1.shouldRender(1 and p2, (p2 and 3) != 2)) {
                    Images.image(
                        ViewUtils.painterResource(R.drawable.ic_pen, 0, p1),
                        null, null, null, null, 0.0f, null, p1, 48, 124
                    )
                } else {
                    p1.skipGroup()
                }
                return Unit
            }
            19 -> { val p1 = p1 as ComposerContext; val p2 = p2 as Int
                if (p1.shouldRender(1 and p2, (p2 and 3) != 2)) {
                    val icon = ViewUtils.painterResource(R.drawable.ic_delete, 0, p1)
                    val desc = StringResources.getString(R.string.store_book_confirm_dialog_delete, p1)
                    // The tint is the destructive colour of the ThemeColorsAdapter obtained from
                    // ThemeUtils.LocalColors through the composer.
                    ComposeHelpers.tintedIcon(
                        icon,
                        null,
                        (p1.consumeLocal(ThemeUtils.LocalColors) as ThemeColorsAdapter).destructive,
                        k.e,
                        desc,
                        p1, 3072, 2
                    )
                } else {
                    p1.skipGroup()
                }
                return Unit
            }
            20 -> { val p1 = p1 as ComposerContext; val p2 = p2 as Int
                if (p1.shouldRender(1 and p2, (p2 and 3) != 2)) {
                    val icon = ViewUtils.getCloseIcon()
                    val desc = StringResources.getString(R.string.common_close, p1)
                    val m = LocalMinimumInteractiveComponentSize
                    m4_2.b(
                        icon, desc, MinimumInteractiveModifier.a, 0L, p1,
                        384, 8                )
                } else {
                    p1.skipGroup()
                }

                return Unit
            }
            // Unlike 12, 16 and 20, this branch passes no modifier, and its trailing arguments
            // differ (0, 12 instead of 384, 8).
            21 -> { val p1 = p1 as ComposerContext; val p2 = p2 as Int
                if (p1.shouldRender(1 and p2, (p2 and 3) != 2)) {
                    m4_2.b(
                        ViewUtils.getCloseIcon(),
                        StringResources.getString(R.string.common_close, p1),
                        null, 0L, p1, 0, 12
                    )
                } else {
                    p1.skipGroup()
                }
                return Unit
            }
            22 -> { val p1 = p1 as ComposerContext; val p2 = p2 as Int
                if (p1.shouldRender(1 and p2, (p2 and 3) != 2)) {
                    Images.image(
                        ViewUtils.painterResource(R.drawable.ic_pen, 0, p1),
                        null, null, null, null, 0.0f, null, p1, 48, 124
                    )
                } else {
                    p1.skipGroup()
                }
                return Unit
            }
            23 -> {
                // Returns a span of 1 whatever the arguments are; neither argument is read.
                return GridSpan(1)
            }
            // This branch uses the same two-item layout as index 13 but reads from a grid state:
            // item index first, then item offset.
            24 -> { val state = p2 as GridScrollState
                return listOf(
                    state.gridPosition.itemIndex.readInt(),
                    state.gridPosition.itemOffset.readInt()
                )
            }
            26 -> {
                // An empty snapshot is returned as null, so a caller sees null rather than an
                // empty result when the snapshot holds nothing.
                return ((p2 as SaveableRegistry)).snapshot().ifEmpty { null }
            }
            28 -> { val p1 = p1 as ComposerContext; val p2 = p2 as Int
                // This branch and the final one pass (p2 and 1) as the first argument; since and
                // is commutative, this equals the (1 and p2) used elsewhere.
                if (p1.shouldRender(p2 and 1, (p2 and 3) != 2)) {
                    m4_2.a(
                        ViewUtils.painterResource(R.drawable.ic_settings_gear_outline, 0, p1),
                        StringResources.getString(2131953194, p1),
                        d_2.o(EmptyModifier.base, MeScreenDefaults.cardPadding),
                        0L, p1,
                                            0, 8                )
                } else {
                    p1.skipGroup()
                }

                return Unit
            }
            else -> { val p1 = p1 as ComposerContext; val p2 = p2 as Int
                // Every index without its own branch reaches this branch; giving such an index its
                // own branch removes it from here.
                if (p1.shouldRender(p2 and 1, (p2 and 3) != 2)) {
                    val text = StringResources.getString(R.string.home_main_title, p1)
                    p1.consumeLocal(ThemeUtils.LocalTextStyles) as TextStyles
                    val style = TextStyles.pastelMain
                    ua_2.d(
                        text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, style, p1, 0,
                        0, 131070                )
                } else {
                    p1.skipGroup()
                }

                return Unit
            }
        }
    }
}
