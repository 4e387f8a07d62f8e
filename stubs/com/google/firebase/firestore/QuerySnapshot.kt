package com.google.firebase.firestore

/**
 * Stand-in for Firestore's query result (firebase-firestore is served by no registry here): the
 * documents that a query matched and the snapshot's metadata.
 */
class QuerySnapshot(val documents: List<DocumentSnapshot>, val metadata: SnapshotMetadata) {
    val isEmpty: Boolean get() = documents.isEmpty()
}
