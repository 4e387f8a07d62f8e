package app.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

class JsonFactory {
    val json: Json

    init {
        json = Json {
            prettyPrint = false
            useArrayPolymorphism = false
            // Input fields with no matching property are skipped instead of failing the decode.
            ignoreUnknownKeys = true
        }
    }

    /** Decodes [text] with T's serializer, looked up at run time (Java classes too); null when the text holds JSON null. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> fromJson(text: String): T? = json.decodeFromString(serializer(T::class.java) as KSerializer<T>, text)
}
