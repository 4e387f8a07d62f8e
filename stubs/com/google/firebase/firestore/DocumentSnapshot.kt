package com.google.firebase.firestore

/**
 * Stand-in for Firestore's document snapshot (firebase-firestore is served by no registry here): a
 * document's id and its fields.
 */
class DocumentSnapshot(val id: String, private val data: Map<String, Any?>) {
    fun get(field: String): Any? = data[field]

    override fun toString(): String = "DocumentSnapshot(id=$id, data=$data)"
}
