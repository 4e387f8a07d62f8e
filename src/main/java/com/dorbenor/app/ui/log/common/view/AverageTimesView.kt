/*
 * Shows average time asleep and average time in bed as hours and minutes, each with a coloured dot
 * graded against the user's sleep-duration goal tier. The constructor inflates the layout and
 * gathers its four child views into a binding. It then reads that tier once from the injected goal
 * repository, so the view keeps the tier it saw when built. Callers pass either a Span or a
 * collection of sleep sessions to setData, which formats both values and picks both dots through
 * getDotDrawable.
 */
package com.dorbenor.app.ui.log.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import bindings.AverageTimesBinding
import com.dorbenor.app.R
import com.dorbenor.app.ui.log.personalisation.PersonalGoalConfigType
import database.SleepSession
import app.logview.PersonalGoalConfigTier
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.prirovel.PersonalGoalRepository
import app.span.Span
import stats.toSpan

class AverageTimesView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    KoinComponent {
    private val personalisationRepository: PersonalGoalRepository by inject()

    private lateinit var binding: AverageTimesBinding

    private lateinit var sleepDurationTier: PersonalGoalConfigTier

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root = inflater.inflate(R.layout.view_chart_average_times, this, false)
        addView(root)
        // Each required child is looked up in the inflated root, and a missing one fails
        // construction with a NullPointerException naming the resource.
        val averageTimeAsleep = ViewBindings.findChildViewById<TextView>(root, R.id.averageTimeAsleep)
            ?: throw missingViewError(root, R.id.averageTimeAsleep)
        val averageTimeInBed = ViewBindings.findChildViewById<TextView>(root, R.id.averageTimeInBed)
            ?: throw missingViewError(root, R.id.averageTimeInBed)
        val layout = root as LinearLayout
        val sleepDurationDot = ViewBindings.findChildViewById<ImageView>(root, R.id.sleepDurationDot)
            ?: throw missingViewError(root, R.id.sleepDurationDot)
        val timeInBedDot = ViewBindings.findChildViewById<ImageView>(root, R.id.timeInBedDot)
            ?: throw missingViewError(root, R.id.timeInBedDot)
        binding = AverageTimesBinding(layout, averageTimeAsleep, averageTimeInBed, sleepDurationDot, timeInBedDot, 16)

        val type = PersonalGoalConfigType.SLEEP_DURATION
        val personalisationConfig = personalisationRepository.configFor(type)
        // The config's tiers are indexed by the id of the tier the repository reports as selected
        // for sleep duration.
        sleepDurationTier = personalisationConfig.tiers[personalisationRepository.readTier(type).id]
    }

    private fun missingViewError(root: View, id: Int) =
        NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

    fun getDotDrawable(seconds: Int, filled: Boolean): Int {
        // Seconds become fractional hours before matching, e.g. 27000 s is 7.5 h. Ranges are tried
        // good, okay, bad in that order, so the first range that contains the value wins. A value
        // in none of them falls back to the solid good dot, whatever filled says.
        val hours = seconds.toDouble() / 3600
        return if (sleepDurationTier.good.contains(hours)) {
            if (filled) R.drawable.good_dot_solid else R.drawable.good_dot_outline
        } else if (sleepDurationTier.okay.contains(hours)) {
            if (filled) R.drawable.medium_dot_solid else R.drawable.medium_dot_outline
        } else if (sleepDurationTier.bad.contains(hours)) {
            if (filled) R.drawable.bad_dot_solid else R.drawable.bad_dot_outline
        } else {
            R.drawable.good_dot_solid
        }
    }

    fun setData(data: Span) = with(binding) {
        // The Span is read as seconds, with start as the sleep duration and end as the time in
        // bed.
        val duration = data.start
        val timeInBed = data.end

        // Whole hours and zero-padded minutes fill the two placeholders of hrs_min, e.g. 27900 s
        // gives "7" and "45".
        val timeAsleep = String.format(
            resources.getString(R.string.hrs_min),
            (duration / 3600).toString(),
            String.format("%02d", (duration % 3600) / 60)
        )
        val averageTimeAwakeInBed = String.format(
            resources.getString(R.string.hrs_min),
            (timeInBed / 3600).toString(),
            String.format("%02d", (timeInBed % 3600) / 60)
        )
        (averageTimeAsleepView as TextView).text = timeAsleep
        (averageTimeInBed as TextView).text = averageTimeAwakeInBed
        (sleepDurationDot as ImageView).setImageResource(getDotDrawable(duration, false))
        (timeInBedDot as ImageView).setImageResource(getDotDrawable(timeInBed, true))
    }

    fun setData(sessions: Collection<SleepSession>) {
        setData(sessions.toSpan())
    }
}
