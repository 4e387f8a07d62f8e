/*
 * Shows lifetime sleep statistics in a Compose screen fed by LifetimeStatsViewModel's state
 * holder. The composition reads two mutable states, the lifetime aggregate and the period figures.
 * It draws each group of rows only once its state is non-null, so the screen starts with just the
 * title and fills in as values arrive. Loading of the period figures starts after the view is
 * created, off the main thread.
 */
package com.dorbenor.app.ui.profile.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import app.base.BaseAudioFragment
import app.stats.LifetimeStatsViewModel
import app.stats.model.PeriodStats
import app.stats.model.SessionStatsAggregate
import app.theme3.LocalAppDimens
import com.dorbenor.app.R
import com.dorbenor.app.stats.StatsPeriod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.LocalColors
import theme.LocalTextStyles

/**
 * The lifetime statistics screen (the Me tab's progress banner): the lifetime figures and those of
 * the period that the statistics screen sums up.
 */
class StatsFragment : BaseAudioFragment(0) {

    override val logTag = "lifetime_stats"

    /**
     * Koin view model scoped to this fragment; it is created on its first read, in onCreateView.
     */
    val viewModel by viewModel<LifetimeStatsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resolved before the composition, so that its states don't belong to the composition's snapshot.
        val states = viewModel.stateHolder
        // The states are read inside content, so a write to either one recomposes the screen. The
        // casts assume the holder exposes MutableState of these types and fail at run time
        // otherwise.
        return content {
            @Suppress("UNCHECKED_CAST")
            val lifetime = (states.lifetimeStatsState as MutableState<SessionStatsAggregate?>).value
            @Suppress("UNCHECKED_CAST")
            val period = (states.periodStatsState as MutableState<PeriodStats?>).value
            // Its texts read light on the dark page.
            CompositionLocalProvider(LocalContentColor provides LocalColors.current.textPrimary) { Column(
                Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(LocalAppDimens.current.screenPadding)
            ) {
                Text(stringResource(R.string.stats_lifetime_title), style = LocalTextStyles.current.pageTitle)
                // The lifetime counts are wrapped as AnnotatedString so they can share StatRow
                // with the period values, which arrive already as AnnotatedString.
                if (lifetime != null) {
                    StatRow(R.string.stats_sessions, AnnotatedString(lifetime.sessions))
                    StatRow(R.string.stats_nights, AnnotatedString(lifetime.nights))
                    StatRow(R.string.stats_good_nights, AnnotatedString(lifetime.goodNights))
                }
                // The six period rows appear together or not at all; while no period is loaded,
                // only the lifetime block shows.
                if (period != null) {
                    StatRow(R.string.stats_fell_asleep, period.fellAsleep)
                    StatRow(R.string.stats_time_in_bed, period.timeInBed)
                    StatRow(R.string.stats_woke_up, period.wokeUp)
                    StatRow(R.string.stats_onset, period.onset)
                    StatRow(R.string.stats_time_asleep, period.timeAsleep)
                    StatRow(R.string.stats_awake, period.awakeDuration)
                }
            } }
        }
    }

    /**
     * Loading runs on Dispatchers.Default in the view lifecycle's scope. It is cancelled if the
     * view is destroyed first, and it runs again each time the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // StatsPeriod holds one span, every dated session, so that is the period shown.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) { viewModel.loadPeriodStats(StatsPeriod.Lifetime) }
    }
}

/**
 * One label and value row: weight(1f) gives the label all the remaining width, which pushes the
 * value to the row's end.
 */
@Composable
private fun StatRow(label: Int, value: AnnotatedString) {
    Row(Modifier.fillMaxWidth().padding(vertical = LocalAppDimens.current.itemSpacing)) {
        Text(stringResource(label), modifier = Modifier.weight(1f), style = LocalTextStyles.current.body)
        Text(value, style = LocalTextStyles.current.title)
    }
}
