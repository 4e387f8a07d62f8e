package com.google.firebase.firestore

/** Stand-in for Firestore's collection reference (see FirebaseFirestore): a path of documents. */
class CollectionReference internal constructor(val firestore: FirebaseFirestore, val path: String) : Query(firestore, path) {

    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$path/$documentPath")
}
