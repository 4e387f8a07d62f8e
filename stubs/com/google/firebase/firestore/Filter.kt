package com.google.firebase.firestore

/** Stand-in for Firestore's query filter (see FirebaseFirestore): a test of one document. */
class Filter private constructor(internal val matches: (DocumentSnapshot) -> Boolean) {
    companion object {
        @JvmStatic
        fun equalTo(field: FieldPath, value: Any?): Filter =
            Filter { doc -> (if (field.isDocumentId) doc.id else doc.get(field.field)) == value }
    }
}
