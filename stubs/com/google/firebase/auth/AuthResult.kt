package com.google.firebase.auth

/**
 * Stand-in for Firebase Authentication's sign-in result (see FirebaseAuth): the signed-in user.
 */
interface AuthResult {
    val user: FirebaseUser?
}
