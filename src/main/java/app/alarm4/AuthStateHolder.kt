/*
 * Mirrors the Firebase signed-in user into a state flow. The flow is seeded from the current user
 * when the holder is built, then replaced on each auth state change, and holds null while no one
 * is signed in.
 */
package app.alarm4

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AuthStateHolder(
    private val firebaseAuth: FirebaseAuth,
) {

    private val authStatus = MutableStateFlow(
        firebaseAuth.currentUser?.let {
            AuthStatus(
                it.getUid(),
            )
        }
    )

    val authStatusFlow = authStatus.asStateFlow()

    init {
        firebaseAuth.addAuthStateListener { auth ->
            authStatus.value = auth.currentUser?.let {
                AuthStatus(
                    uid = it.getUid()
                )
            }
        }
    }

}
