package com.google.firebase.firestore

/** Stand-in for Firestore's write options (see FirebaseFirestore): overwrite or merge. */
class SetOptions private constructor(val merge: Boolean) {
    companion object {
        @JvmStatic
        fun merge(): SetOptions = SetOptions(true)

        internal fun overwrite(): SetOptions = SetOptions(false)
    }
}
