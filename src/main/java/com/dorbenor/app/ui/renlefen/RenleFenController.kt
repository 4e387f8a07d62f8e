package com.dorbenor.app.ui.renlefen

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * What the notes models ask of the sheet's view model: the id of the session whose notes are
 * shown. The models hold it as a function reference (CallbackAdapter kinds 1 and 2).
 */
interface RenleFenController {

    suspend fun getSleepSessionId(): Long

    companion object {
        /** Runs [RenleFenController.getSleepSessionId] on [continuation]; COROUTINE_SUSPENDED while it waits. */
        @JvmStatic
        fun fetchSleepSessionId(controller: RenleFenController, continuation: Continuation<Long>): Any? =
            suspend { controller.getSleepSessionId() }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
