package jobs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs at most one job per key in a view model's scope: launching under a key cancels the job
 * still running under it.
 */
class JobLauncher {
    private val jobs = HashMap<String, Job>()

    fun ViewModel.launchReplacing(key: String, block: suspend CoroutineScope.() -> Unit): Job = synchronized(jobs) {
        jobs[key]?.cancel()
        viewModelScope.launch(block = block).also { jobs[key] = it }
    }
}
