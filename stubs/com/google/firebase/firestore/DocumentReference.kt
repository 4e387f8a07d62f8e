package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.flow.update

/**
 * Stand-in for Firestore's document reference (see FirebaseFirestore): writes go to the document
 * kept in this process.
 */
class DocumentReference internal constructor(val firestore: FirebaseFirestore, val path: String) {

    val id: String get() = path.substringAfterLast('/')

    /** Writes the fields; with SetOptions.merge() the fields not given keep their values. */
    fun set(data: Map<String, Any?>, options: SetOptions): Task<Void?> {
        firestore.documentState(path).update { stored ->
            if (options.merge) (stored ?: emptyMap()) + data else data
        }
        return Tasks.forResult(null)
    }

    fun set(data: Map<String, Any?>): Task<Void?> = set(data, SetOptions.overwrite())
}
