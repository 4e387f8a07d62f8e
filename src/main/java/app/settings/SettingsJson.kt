package app.settings

import app.json.JsonFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.serializer

// The JSON form of the values SettingsStore keeps as strings, through the app's Json instance.

@Suppress("UNCHECKED_CAST")
fun <T> JsonFactory.fromJson(text: String, type: Class<T>): T =
    json.decodeFromString(json.serializersModule.serializer(type) as KSerializer<T>, text)

@Suppress("UNCHECKED_CAST")
fun <T> JsonFactory.fromJsonList(text: String, type: Class<T>): List<T> =
    json.decodeFromString(ListSerializer(json.serializersModule.serializer(type) as KSerializer<T>), text)

inline fun <reified T> JsonFactory.toJson(value: T): String = json.encodeToString(json.serializersModule.serializer<T>(), value)
