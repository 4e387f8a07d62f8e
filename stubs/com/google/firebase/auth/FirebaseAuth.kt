package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Stand-in for Firebase Authentication (firebase-auth), which no registry serves here. No account
 * service answers, so no user is signed in: currentUser stays null and each listener hears that
 * state once, when it registers.
 */
class FirebaseAuth private constructor() {

    val currentUser: FirebaseUser? get() = null

    /**
     * No account service answers here, so anonymous sign-in fails with an auth error, as it does
     * when the service refuses the request.
     */
    fun signInAnonymously(): Task<AuthResult> =
        Tasks.forException(FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED", "No account service is served"))

    fun addAuthStateListener(listener: AuthStateListener) {
        listener.onAuthStateChanged(this)
    }

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
