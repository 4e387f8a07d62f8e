package app.util3

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.dorbenor.app.R
import app.flow2.LifecycleCallbacks
import com.dorbenor.app.ui.model.SoundUiItem
import app.database.SleepNote
import q1.composableAs

/**
 * Helpers that screens call under this name.
 */
object AppHelpers {
    /**
     * Forwards the resume and pause events of [lifecycle] to [observer] for as long as the
     * lifecycle lives.
     */
    @JvmStatic
    fun observeLifecycle(lifecycle: Lifecycle, observer: app.flow2.Lifecycle) {
        lifecycle.addObserver(
            LifecycleCallbacks(
                onResume = { _, _ -> observer.onResume() },
                onPause = { _, _ -> observer.onPause() },
            )
        )
    }

    /** Clears the playing flag of every sound item in [items]. */
    @JvmStatic
    fun disableAll(items: List<*>) {
        for (item in items) (item as SoundUiItem).isPlaying = false
    }

    /** Sets the playing flag of every sound item in [items]. */
    @JvmStatic
    fun enableAll(items: List<*>) {
        for (item in items) (item as SoundUiItem).isPlaying = true
    }

    /** The controller of the main navigation host, nav_host_fragment_container in activity_main. */
    @JvmStatic
    fun findNavController(activity: Activity): NavController =
        Navigation.findNavController(activity, R.id.nav_host_fragment_container)

    /** The start of [date] in the default time zone, as a java.util.Date. */
    @JvmStatic
    fun toDate(date: org.threeten.bp.LocalDate): java.util.Date =
        org.threeten.bp.DateTimeUtils.toDate(date.atStartOfDay(org.threeten.bp.ZoneId.systemDefault()).toInstant())

    /** The start of [date] in the default time zone, as a java.util.Date. */
    @JvmStatic
    fun toDate(date: java.time.LocalDate): java.util.Date =
        java.util.Date.from(date.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant())

    /** A journal section's icon and title, as JournalSectionContent's body calls it with its composer. */
    @JvmStatic
    fun SectionHeader(iconRes: Int, titleRes: Int, composer: Composer, changed: Int) =
        compose(composer) { components.SectionHeader(iconRes, titleRes) }

    /** The names of a session's sleep notes, one a line. */
    @JvmStatic
    fun SleepNoteList(notes: List<*>, modifier: Modifier?, composer: Composer, changed: Int) =
        compose(composer) {
            Column(modifier ?: Modifier) { for (note in notes) Text((note as SleepNote).name) }
        }

    /**
     * The dream journal's screen: [content] on [color], under a bar whose back arrow calls [onBack]
     * and whose add button calls [onAddNew] (the journal list's onBackClicked / onAddNewClicked).
     */
    @JvmStatic
    fun PelleRexScreen(color: Long, onBack: () -> Unit, onAddNew: () -> Unit, content: Function2<*, *, *>, modifier: Modifier?, composer: Composer, changed: Int) =
        compose(composer) {
            Column((modifier ?: Modifier).background(Color(color.toULong()))) {
                Row(Modifier.fillMaxWidth()) {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                    Spacer(Modifier.weight(1f))
                    IconButton(onClick = onAddNew) { Icon(Icons.Filled.Add, null) }
                }
                composableAs<@Composable () -> Unit>(content)()
            }
        }

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
