package com.google.firebase.auth

import com.google.firebase.FirebaseException

/**
 * Stand-in for Firebase Authentication's error (see FirebaseAuth): a failed request with its
 * error code.
 */
open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)
