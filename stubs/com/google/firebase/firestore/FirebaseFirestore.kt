package com.google.firebase.firestore

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Stand-in for Cloud Firestore (firebase-firestore is served by no registry here): the documents
 * that the app writes live in this process, by path, and each document's listeners hear every
 * write. Nothing is sent to a server.
 */
class FirebaseFirestore private constructor() {

    /** Each document path's fields, null while the document does not exist. */
    internal val documents = ConcurrentHashMap<String, MutableStateFlow<Map<String, Any?>?>>()

    /** The paths of all documents seen so far, so that a query hears of documents added later. */
    internal val paths = MutableStateFlow<Set<String>>(emptySet())

    internal fun documentState(path: String): MutableStateFlow<Map<String, Any?>?> =
        documents.getOrPut(path) { MutableStateFlow(null) }.also { if (path !in paths.value) paths.update { it + path } }

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}
