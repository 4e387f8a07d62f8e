package com.google.firebase.firestore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Stand-in for firestore-ktx's snapshot flow (see FirebaseFirestore): the document now, then after
 * each write.
 */
fun DocumentReference.snapshots(metadataChanges: MetadataChanges = MetadataChanges.EXCLUDE): Flow<DocumentSnapshot> =
    firestore.documentState(path).map { fields -> DocumentSnapshot(id, fields ?: emptyMap(), fields != null) }
