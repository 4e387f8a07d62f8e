/*
 * Builds a RecordingSummaryPresenter by hand from stub collaborators, without Koin, and checks how
 * it turns recordings paired with categories into filter tabs. The ResourceProvider stub answers
 * every string request with "res-" plus the resource id, so each expected label is written from
 * the id it should come from. The settings source is a dynamic proxy that answers every call with
 * null. The classification parser yields an empty list.
 */
package app.recording2

import android.app.Application
import android.content.Context
import app.database.SoundRecording
import app.date.TimeFormatter
import app.recording.SoundClassification
import app.recording.SoundClassificationManager
import app.resources.ResourceProvider
import app.settings.SleepSoundSource
import app.shared.ClassificationParser
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.R
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordingSummaryPresenterTest {

    // Labels name their resource id, so the test sees which label each tab got.
    private val resources = object : ResourceProvider {
        override fun getString(resId: Int) = "res-$resId"
        override fun getFormattedString(resId: Int, vararg args: Any) = "res-$resId"
        override fun getPluralString(args: Array<out Any?>, resId: Int, quantity: Int) = "res-$resId"
        override fun is24HourFormat() = true
        override fun getLocale(): Locale = Locale.UK
    }

    /**
     * Each call makes a fresh presenter, and the only thing shared between calls is the resources
     * stub.
     */
    private fun presenter(): RecordingSummaryPresenter {
        val context = RuntimeEnvironment.getApplication()
        val settings = Proxy.newProxyInstance(
            SleepSoundSource::class.java.classLoader, arrayOf(SleepSoundSource::class.java)
        ) { _, _, _ -> null } as SleepSoundSource
        return RecordingSummaryPresenter(
            SoundClassificationManager(context, object : ClassificationParser {
                override fun parse(context: Context) = emptyList<SoundClassification>()
            }),
            TimeFormatter(resources, context),
            resources,
            settings,
        )
    }

    /**
     * Both the file name and the time come from the id, so id 3 gives night_3.m4a at 3000 ms. The
     * row is paired with the category it counts under.
     */
    private fun recording(id: Long, category: SoundClassificationCategory) =
        SoundRecording(id, "night_$id.m4a", 1_000L * id, "", null) to category

    @Test
    fun categoryTabsPutAllFirstThenSortByCountAndDropEmptyOnes() {
        val recordings = listOf(
            recording(1, SoundClassificationCategory.SNORING),
            recording(2, SoundClassificationCategory.VOICE),
            recording(3, SoundClassificationCategory.VOICE),
        )

        // One snore and two voice recordings go in. includeAll adds an All tab counting all 3,
        // VOICE (2) sorts before SNORING (1), and keepEmpty = false leaves out every category that
        // has no recordings.
        val tabs = presenter().buildCategoryTabs(recordings, includeAll = true, keepEmpty = false)

        // Tab equality covers the label, the category and the count, so a wrong label resource
        // fails here just as a wrong count does.
        assertEquals(
            listOf(
                AllCategoryTab("res-${R.string.recording_filter_all}", 3),
                CategoryTab("res-${categoryLabelRes(SoundClassificationCategory.VOICE)}", SoundClassificationCategory.VOICE, 2),
                CategoryTab("res-${categoryLabelRes(SoundClassificationCategory.SNORING)}", SoundClassificationCategory.SNORING, 1),
            ),
            tabs.toList(),
        )
    }
}
