// Branches of LazyProvider for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from LazyProvider.kt.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.night

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import app.model.PolymorphicModel
import app.theme3.AppDimens
import app.theme.SleepTheme
import app.theme3.TextStyles
import app.theme3.ThemeColorsAdapter
import com.motionscape.belmenia.BelmeniaStyle
import com.dorbenor.app.model.InsightArticle
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.ui.model.MorningDetailType
import com.dorbenor.sleepanalyzer.model.PhaseType
import com.dorbenor.sleepanalyzer.model.SegmentEvent
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Builds a value for the opcode on each invoke; each serializer is created anew per call, while
 * the named values such as WaveFactory and TextStyles are returned as they are.
 */
internal class LazyProviderUnused(private val opcode: Int) : () -> Any? {
    override fun invoke(): Any? = when (opcode) {
        // Serial names pair with PhaseType.values() by position, so the six names follow the
        // enum's declaration order; the null array gives no entry any annotation.
        2 -> createAnnotatedEnumSerializer(
            "com.dorbenor.sleepanalyzer.model.PhaseType",
            PhaseType.values(),
            arrayOf(
                "DEEP_SLEEP",
                "LIGHT_SLEEP",
                "RAPID_EYE_MOVEMENT",
                "AWAKE",
                "INACTIVE_AWAKE",
                "INACTIVE_ASLEEP",
            ),
            arrayOfNulls(6)
        )
        // SegmentEvent's four constants are written under these short names, matched by position.
        3 -> createAnnotatedEnumSerializer(
            "com.dorbenor.sleepanalyzer.model.SegmentEvent",
            SegmentEvent.values(),
            arrayOf(
                "n",
                "a",
                "o",
                "i",
            ),
            arrayOfNulls(4)
        )
        5 -> WaveFactory
        // Looks up the four-argument beginTransaction by reflection on the return type of
        // SessionHolder.method; a null at any step gives null, and any thrown error, such as a
        // missing method, is caught and also gives null.
        10 -> try {
            SessionHolder.method.value?.returnType?.getDeclaredMethod(
                "beginTransaction",
                Integer.TYPE,
                SQLiteTransactionListener::class.java,
                Integer.TYPE,
                CancellationSignal::class.java
            )
        } catch (e: Throwable) {
            null
        }
        // Names may hold spaces, e.g. "Sleep advice", since they are only strings in the encoded
        // form.
        11 -> createAnnotatedEnumSerializer(
            "com.dorbenor.app.model.InsightArticle.Category",
            InsightArticle.Category.values(),
            arrayOf(
                "Lifestyle",
                "Sleep advice",
                "Sleep science",
                "Collaborations",
            ),
            arrayOfNulls(4)
        )
        // Each of these wraps one element serializer to read and write a list of that element.
        12 -> ListSerializer(InsightArticleContentSerializer)
        16 -> ListSerializer(MorningDetailGoalSerializer)
        17 -> ListSerializer(MorningDetailFactSerializer)
        18 -> ListSerializer(WisdomSerializer)
        19 -> createAnnotatedEnumSerializer(
            "com.dorbenor.app.model.SoundCategory",
            SoundCategory.values(),
            arrayOf(
                "alarm",
                "alarmLoud",
                "original",
                "custom",
                "meditations",
            ),
            arrayOfNulls(5)
        )
        // The empty array gives the polymorphic serializer no class annotations.
        21 -> PolymorphicSerializer(PolymorphicModel::class, arrayOf())
        23 -> TextStyles
        24 -> ThemeColorsAdapter(SleepTheme)
        25 -> ys.d0_2.b
        26 -> ys.v_2.b
        27 -> ys.s.b
        28 -> ys.a0_2.b
        else -> ys.f_2.b
    }
}
