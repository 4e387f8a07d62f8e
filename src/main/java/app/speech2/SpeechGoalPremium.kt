package app.speech2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The premium flag as the speech goal screen's lastUpdate takes it: premium gives Long.MAX_VALUE,
 * as a goal that already has a start does, and free gives 0, so that ViewModelState.repository,
 * which counts only a positive value, is false.
 */
internal fun Flow<Boolean>.sessionSync(): Flow<Long> = map { if (it) Long.MAX_VALUE else 0L }
