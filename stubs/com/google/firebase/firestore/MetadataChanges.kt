package com.google.firebase.firestore

/** Stand-in for Firestore's listener option (see FirebaseFirestore); local documents have no metadata-only changes. */
enum class MetadataChanges {
    EXCLUDE,
    INCLUDE,
}
