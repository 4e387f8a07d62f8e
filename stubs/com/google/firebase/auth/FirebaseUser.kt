package com.google.firebase.auth

/**
 * Stand-in for Firebase Authentication's signed-in user (see FirebaseAuth): the user's id.
 */
abstract class FirebaseUser {
    abstract fun getUid(): String
}
