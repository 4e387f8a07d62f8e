package app.coroutines

import android.content.SharedPreferences
import androidx.compose.animation.core.MutatePriority
import androidx.compose.animation.core.MutationInterruptedException
import androidx.compose.material3.b3_2
import androidx.compose.ui.input.pointer.x_2
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.EmailRequestResponded.RespondedAction
import com.dorbenor.app.analytics.AnalyticsEvents.MailingList.Source
import data.ActivityTaskCoordinator
import emailsignup.EmailFieldState
import emailsignup.EmailSignUpCompleted
import emailsignup.EmailSignUpState
import emailsignup.EmailSignUpViewModel
import app.gesture.e1
import app.gesture.m2_2
import app.gesture.r2_2
import `is`.a0_2
import `is`.d0_2
import `is`.f0_2
import `is`.h2_2
import `is`.i1_2
import java.util.concurrent.CancellationException
import androidx.compose.runtime.MutableState

// Runs every migration that asks for it, feeding each one the data produced by the previous one.
fun migrationBlock(
	migrations: List<c5.c_2>,
	cleanUps: ArrayList<Any>
): suspend (Any?) -> Any? = { startingData ->
	var data = startingData
	for (migration in migrations) {
		if (migration.a(data)) {
			// The clean-up is recorded before the migration runs, so it stays recorded even if the
			// migration throws.
			cleanUps.add(f_2(migration, null, 0))
			val migrate = migration.b
			val sharedPreferences = migration.e.value as SharedPreferences
			// The next migration's check sees this new data. If no migration applies, the starting
			// data is returned unchanged.
			data = migrate(c5.e_2(sharedPreferences, migration.f), data)
		}
	}
	data
}

fun tapGestureBlock(
	pointerScope: x_2,
	onPress: tr.l_2,
	firstCallback: Function1<*, *>?,
	secondCallback: Function1<*, *>?,
	thirdCallback: Function1<*, *>?
): suspend d0_2.() -> Unit = {
	val pressScope = e1(pointerScope)
	r2_2.c(pointerScope, m2_2(this, onPress, firstCallback, secondCallback, thirdCallback, pressScope, null))
}

// Subscribes the address; on failure the form is restored, on success the sign-up either
// finishes or moves on to the next state.
fun emailSignUpBlock(
	viewModel: EmailSignUpViewModel,
	email: String,
	state: EmailSignUpState,
	emailField: EmailFieldState
): suspend d0_2.() -> Unit = {
	val uiState = viewModel.uiState
	val result = viewModel.mailingListRepository.subscribe(email, true, viewModel.source, viewModel.origin)
	result.onFailure {
		// Only the field's status is cleared; the entered address and the rest of the state are
		// kept.
		uiState.m(null, state.copy(emailField = emailField.copy(status = null)))
	}
	result.onSuccess {
		if (!state.hasNextStep) {
			uiState.m(null, EmailSignUpCompleted)
			viewModel.analytics.emailRequestResponded(RespondedAction.SIGN_UP, Source.ONBOARDING)
		} else {
			uiState.l(viewModel.nextStateProvider.nextState())
		}
	}
}

fun timedActivityTaskBlock(
	progress: li.d_2?,
	coordinator: ActivityTaskCoordinator,
	activity: androidx.fragment.app.m0_2,
	request: kg.p_2
): suspend d0_2.() -> Boolean = {
	// Runs alongside the task and is cancelled once the task finishes or times out.
	val sideJob: i1_2 = f0_2.D(this, null, l8.h_2(progress, null, 24), 3)
	val result = h2_2.c(
		f0_2.H(ActivityTaskCoordinator.timeout),
		jn.e_2(coordinator, activity, request, null, 25)
	)
	val succeeded = result == true
	sideJob.cancel(null)
	if (progress != null) {
		// Runs on both outcomes, after the side job is cancelled.
		progress.h(false)
	}
	if (!succeeded && progress != null) {
		// Any result other than exactly true, including null, counts as failure here.
		progress.n(true)
	}
	succeeded
}

fun latestValueLauncherBlock(
	channel: ks.k,
	animation: z.b_2,
	firstState: MutableState<Any?>,
	secondState: MutableState<Any?>
): suspend d0_2.() -> Unit = {
	val iterator = channel.iterator()
	while (iterator.c()) {
		val received = iterator.d()
		// Skips ahead to the newest value already waiting in the channel.
		val latest = ks.n_2.a(channel.b()) ?: received
		// Launches each value in its own coroutine without waiting, so the loop keeps draining the
		// channel.
		f0_2.D(this, null, b3_2(latest, animation, firstState, secondState, null, 18), 3)
	}
}

// Installs a new mutator for the calling job, cancelling the previous one, and runs the block
// under the mutex, clearing the mutator again afterwards.
fun mutateBlock(
	mutatorMutex: z.m0_2,
	block: suspend () -> Any?
): suspend d0_2.() -> Any? = {
	val job = L().get(a0_2.b)!! as i1_2
	val mutator = z.l0_2(job)
	val currentMutator = mutatorMutex.a
	retry@ while (true) {
		val previous = currentMutator.get() as z.l0_2?
		if (previous != null) {
			val defaultPriority = MutatePriority.Default
			if (defaultPriority.compareTo(defaultPriority) < 0) {
				throw CancellationException("Current mutation had a higher priority")
			}
		}
		do {
			// Only the caller whose compare-and-set succeeds cancels the previous mutator. If
			// another caller swapped in first, the inner loop ends and the retry loop reads the
			// new current mutator again.
			if (currentMutator.compareAndSet(previous, mutator)) {
				if (previous != null) {
					previous.a.cancel(MutationInterruptedException())
				}
				break@retry
			}
		} while (currentMutator.get() === previous)
	}
	val mutex = mutatorMutex.b
	mutex.e()
	try {
		try {
			block()
		} finally {
			// Clears the slot only while it still holds this mutator, so a newer mutator that
			// replaced it stays installed.
			while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
			}
		}
	} finally {
		// Releases the mutex even when the block throws or is cancelled.
		mutex.i(null)
	}
}
