package com.google.firebase.firestore

/**
 * Stand-in for Firestore's document snapshot (firebase-firestore is served by no registry here): a
 * document's id and its fields.
 */
class DocumentSnapshot(val id: String, private val data: Map<String, Any?>, private val exists: Boolean = true) {
    fun get(field: String): Any? = data[field]

    fun exists(): Boolean = exists

    /**
     * The document as an instance of valueType, made with its no-argument constructor and given
     * each field of the same name; null while the document does not exist.
     */
    fun <T> toObject(valueType: Class<T>): T? {
        if (!exists) return null
        val instance = valueType.getDeclaredConstructor().newInstance()
        for (field in valueType.declaredFields) {
            if (!data.containsKey(field.name) || java.lang.reflect.Modifier.isStatic(field.modifiers)) continue
            val value = data[field.name]
            if (value == null && field.type.isPrimitive) continue
            if (value != null && !field.type.isPrimitive && !field.type.isInstance(value)) continue
            field.isAccessible = true
            field.set(instance, value)
        }
        return instance
    }

    override fun toString(): String = "DocumentSnapshot(id=$id, data=$data)"
}
