/*
 * Downloads two fixed JSON files as bytes, each wrapped in a Result, and builds references below
 * the insights folder.
 */
package app.alarm4

import com.google.firebase.storage.StorageReference
import results.awaitResult

class ContentStorageSource(private val firebaseStorage: StorageReference) {

    @JvmName("fetchFacts")
    suspend fun fetchFacts(): Result<ByteArray> =
        firebaseStorage.child("factsAndWisdoms/factsAndWisdoms.json").getBytes(Long.MAX_VALUE).awaitResult()

    @JvmName("fetchInsights")
    suspend fun fetchInsights(): Result<ByteArray> =
        firebaseStorage.child("insights/insights.json").getBytes(Long.MAX_VALUE).awaitResult()

    fun insightsRef(pathPart: String): StorageReference = firebaseStorage.child("insights/$pathPart")
}
