package app.json

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/** [value] as JSON text, written by [serializer]. */
fun <T> Json.encode(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)

/** The value that [deserializer] reads from the JSON [text]. */
fun <T> Json.decode(text: String, deserializer: DeserializationStrategy<T>): T = decodeFromString(deserializer, text)
