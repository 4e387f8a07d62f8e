package app.installs

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

/**
 * Stand-in for Firebase Installations (it needs a configured Firebase project and its server, which
 * this build has not): an auth token can't be had, so every request fails.
 */
class InstallationsApi {

    fun getToken(forceRefresh: Boolean): Task<String> =
        Tasks.forException(IOException("No Firebase Installations server is available"))
}
