package com.google.firebase.auth

/**
 * Stand-in for Firebase Authentication (firebase-auth), which no registry serves here. No account
 * service answers, so no user is signed in: currentUser stays null and each listener hears that
 * state once, when it registers.
 */
class FirebaseAuth private constructor() {

    val currentUser: FirebaseUser? get() = null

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
