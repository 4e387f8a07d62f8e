package app.json

import kotlinx.serialization.json.Json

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
}
