package com.google.firebase.firestore

/** Stand-in for Firestore's field path (see FirebaseFirestore): a field's name, or the document's id. */
class FieldPath private constructor(internal val isDocumentId: Boolean, internal val field: String) {
    companion object {
        private val DOCUMENT_ID = FieldPath(true, "__name__")

        @JvmStatic
        fun documentId(): FieldPath = DOCUMENT_ID
    }
}
