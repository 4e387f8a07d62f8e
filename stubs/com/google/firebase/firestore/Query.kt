package com.google.firebase.firestore

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Stand-in for Firestore's query (see FirebaseFirestore): the existing documents directly under a
 * collection path that pass the filters, at most limit of them, read from this process's documents.
 */
open class Query internal constructor(
    private val store: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<Filter> = emptyList(),
    private val limit: Long = Long.MAX_VALUE,
) {
    fun where(filter: Filter): Query = Query(store, collectionPath, filters + filter, limit)

    fun limit(limit: Long): Query = Query(store, collectionPath, filters, limit)

    /** The matching documents now, then after each write to the collection. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun snapshots(metadataChanges: MetadataChanges = MetadataChanges.EXCLUDE): Flow<QuerySnapshot> =
        store.paths
            .map { paths -> paths.filter { it.substringBeforeLast('/') == collectionPath }.sorted() }
            .distinctUntilChanged()
            .flatMapLatest { paths ->
                if (paths.isEmpty()) flowOf(emptyList())
                else combine(paths.map { path -> store.documentState(path).map { path to it } }) { it.toList() }
            }
            .map { docs ->
                val matched = docs.mapNotNull { (path, fields) ->
                    fields?.let { DocumentSnapshot(path.substringAfterLast('/'), it) }
                }.filter { doc -> filters.all { it.matches(doc) } }.take(minOf(limit, Int.MAX_VALUE.toLong()).toInt())
                QuerySnapshot(matched, SnapshotMetadata(pendingWrites = false, fromCache = false))
            }
}
