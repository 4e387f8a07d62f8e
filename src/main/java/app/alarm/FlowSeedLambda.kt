package app.alarm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/** Starts the flow with an empty map. */
internal fun <K, V> Flow<Map<K, V>>.startWithEmptyMap(): Flow<Map<K, V>> =
    onStart { emit(emptyMap()) }

/** Starts the flow with index 0. */
internal fun Flow<IndexedValue<Unit>>.startWithFirstIndex(): Flow<IndexedValue<Unit>> =
    onStart { emit(IndexedValue(0, Unit)) }

/** Starts the flow with an empty list. */
internal fun <T> Flow<List<T>>.startWithEmptyList(): Flow<List<T>> =
    onStart { emit(emptyList()) }
