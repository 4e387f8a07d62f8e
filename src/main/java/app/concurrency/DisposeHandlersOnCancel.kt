/*
 * Cancellation handler that disposes the handle of every array entry when invoked, whatever the
 * cause, null included.
 */
package app.concurrency

class DisposeHandlersOnCancel(
    val handles: Array<ChildDisposeHandle>
) : CancelHandler {
    fun disposeAll() {
        for (handle in handles) {
            handle.handle.dispose()
        }
    }

    override fun invoke(cause: Throwable?) {
        disposeAll()
    }

    override fun toString(): String = "DisposeHandlersOnCancel[$handles]"
}
