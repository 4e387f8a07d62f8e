package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for Firebase Authentication (firebase-auth), which no registry serves here. No account
 * service answers, so anonymous sign-in makes a local user with a generated uid that lasts for the
 * process; each listener hears the state when it registers and at every sign-in.
 */
class FirebaseAuth private constructor() {

    @Volatile
    private var user: FirebaseUser? = null

    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    val currentUser: FirebaseUser? get() = user

    /** Signs in once: later calls answer the same user. */
    fun signInAnonymously(): Task<AuthResult> {
        val signedIn = synchronized(this) {
            user ?: LocalUser(generateUid()).also { user = it }
        }
        listeners.forEach { it.onAuthStateChanged(this) }
        return Tasks.forResult(object : AuthResult {
            override val user: FirebaseUser = signedIn
        })
    }

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        listener.onAuthStateChanged(this)
    }

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private class LocalUser(private val id: String) : FirebaseUser() {
        override fun getUid(): String = id
    }

    companion object {
        private val instance = FirebaseAuth()

        private const val UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

        /** 28 letters and digits, the length of a Firebase uid. */
        private fun generateUid(): String {
            val random = SecureRandom()
            return String(CharArray(28) { UID_CHARS[random.nextInt(UID_CHARS.length)] })
        }

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
