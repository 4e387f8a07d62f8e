package dispatchers

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The IO dispatcher, as the code names it for launch contexts. */
val IoDispatcher: CoroutineContext get() = Dispatchers.IO
