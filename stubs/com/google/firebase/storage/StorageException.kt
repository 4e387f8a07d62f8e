package com.google.firebase.storage

import com.google.firebase.FirebaseException

/**
 * Stand-in for Firebase Storage's error (see FirebaseStorage): a failed storage operation.
 */
class StorageException(message: String) : FirebaseException(message)
