package preferences

import kotlinx.coroutines.flow.Flow

/**
 * A stored on/off flag as ViewUtils reads it: read gives its current value, observe each value it
 * takes.
 */
interface FlagStore {
    fun observe(): Flow<Boolean>

    suspend fun read(): Boolean
}
