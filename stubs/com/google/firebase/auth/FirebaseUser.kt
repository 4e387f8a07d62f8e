package com.google.firebase.auth

/**
 * Stand-in for Firebase Authentication's signed-in user (see FirebaseAuth): the user's id.
 */
abstract class FirebaseUser {
    abstract fun getUid(): String

    /** The user's id, as Kotlin callers read it. */
    val uid: String
        @JvmName("uid") get() = getUid()
}
