package app.coroutines4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Jobs of a view model under a key, each run in the view model's scope, so that one action (a
 * button tapped twice) does not run twice at once.
 */
class JobRegistry {
    private val jobs = HashMap<String, Job>()

    /** Starts block unless a job under key is still running. */
    fun launchIfAbsent(viewModel: ViewModel, key: String, block: suspend CoroutineScope.() -> Unit) {
        if (jobs[key]?.isActive == true) return
        launch(viewModel, key, block)
    }

    /** Starts block under key in place of the job that runs under it. */
    fun launch(viewModel: ViewModel, key: String, block: suspend CoroutineScope.() -> Unit) {
        jobs[key]?.cancel()
        val job = viewModel.viewModelScope.launch(block = block)
        jobs[key] = job
        job.invokeOnCompletion { if (jobs[key] === job) jobs.remove(key) }
    }
}
