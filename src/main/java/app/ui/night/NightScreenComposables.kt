package app.ui.night

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import app.chartui.MorningDetailScreen
import app.core.InAppReviewRequester
import com.dorbenor.app.R
import com.dorbenor.app.ui.night.NightScreenActivity
import com.dorbenor.app.ui.night.NightScreenUiState.Screen
import theme.LocalAppColors

object NightScreenComposables {
    /**
     * The night screen: NightScreen's surface (the clock, the warning, the chevron panel, the sleep-aid player) with the
     * night's context, the alarm line and the page the state is on over it; its controls go to NightScreenHandler.
     * [attachController] runs once when the content starts, [requestLocation] once when the morning page shows (the
     * weather asks for the location), and [onEvent] gets each night event of the view model.
     */
    @Composable
    @JvmStatic
    fun NightScreenContent(
        state: NightScreenState,
        viewModel: NightScreenViewModel,
        requestLocation: () -> Unit,
        attachController: () -> Unit,
        onEvent: (Any?) -> Unit,
    ) {
        LaunchedEffect(Unit) { attachController() }
        val owner = LocalLifecycleOwner.current
        DisposableEffect(viewModel, owner) {
            val observer = Observer<Any?> { onEvent(it) }
            viewModel.nightEvents.observe(owner, observer)
            // The event holder wraps each observer, so the owner's observers are removed as a whole.
            onDispose { viewModel.nightEvents.removeObservers(owner) }
        }
        val screen = state.currentScreen()
        val context = LocalContext.current
        val handler = remember(viewModel) { NightScreenHandler(context, viewModel) }
        // The night's dark background under light text, as the surface's own content colour (onBackground) expects.
        Box(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
          CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.onBackground) {
            // The clock, the warning, the chevron panel and the sleep-aid player.
            NightScreen.renderSurface(state, handler)
            Column(
                modifier = Modifier.align(Alignment.Center).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                NightButtonContent(2, state)(Unit)
                // The snooze button fades in while the alarm is active (the first commit's NightScreenLambda).
                val snoozeAlpha by animateFloatAsState(if (state.alarmActive.value as Boolean) 1f else 0f, tween(600), label = "SnoozeButton")
                if (state.description.value.isNotEmpty()) Text(text = state.description.value)
                when (screen) {
                    Screen.GoodNight -> Text(text = stringResource(R.string.night_screen_good_night))
                    Screen.Sleep -> Text(text = stringResource(R.string.night_screen_sleep))
                    Screen.Alarm -> {
                        Text(text = stringResource(R.string.night_screen_alarm))
                        Button(onClick = handler::onSnoozeClicked, modifier = Modifier.alpha(snoozeAlpha), enabled = state.alarmActive.value as Boolean) {
                            Text(text = stringResource(R.string.general_snooze))
                        }
                        Button(onClick = { viewModel.alarmHandler.stopAlarm(false) }) {
                            Text(text = stringResource(R.string.night_screen_stop_alarm))
                        }
                    }
                    Screen.Morning -> {
                        LaunchedEffect(Unit) { requestLocation() }
                        // The morning screen: its sleep stats button opens the track tab, its close button the sleep
                        // tab; the store's rating prompt comes from the activity's InAppReviewRequester (provider 1).
                        MorningDetailScreen(
                            requestLocationPermission = requestLocation,
                            onFinish = { stats -> viewModel.selectPage(if (stats) R.id.navigation_track else R.id.navigation_sleep) },
                            requestGooglePlayRating = {
                                val activity = context as NightScreenActivity
                                (NightViewModelProvider(activity, 1).invoke() as InAppReviewRequester).requestReview(activity)
                            },
                            scrollState = rememberScrollState(),
                        )
                    }
                    Screen.Detail -> {}
                }
            }
          }
        }
    }
}
